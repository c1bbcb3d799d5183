/*
 * Typed holder for a list screen made of the shared header include and a RecyclerView named
 * rvContent. Both fields are final and set once from the constructor, in parameter order.
 */
package com.fenromex.ranbheriapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutAllNewsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBinding inclHeader;

  @NonNull
  public final RecyclerView rvContent;

  protected LayoutAllNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBinding inclHeader, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inclHeader = inclHeader;
    this.rvContent = rvContent;
  }
}
