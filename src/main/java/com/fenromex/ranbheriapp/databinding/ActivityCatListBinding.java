/*
 * Typed view holder for the category list screen, with the included header and a RecyclerView.
 * ActivityCatListBindingImpl fills both final fields once, at construction.
 */
package com.fenromex.ranbheriapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCatListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutHeaderBinding inclHeader;

  @NonNull
  public final RecyclerView reclNewsCategory;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the Impl subclass
   * passes 0.
   */
  protected ActivityCatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutHeaderBinding inclHeader, RecyclerView reclNewsCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inclHeader = inclHeader;
    this.reclNewsCategory = reclNewsCategory;
  }
}
