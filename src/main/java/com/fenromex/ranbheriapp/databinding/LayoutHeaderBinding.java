/*
 * Typed holder for the shared header, with a back image and two heading texts.
 * ActivityCatListBinding and LayoutAllNewsBinding both embed it as inclHeader, so a change to its
 * fields affects both screens.
 */
package com.fenromex.ranbheriapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imBack;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHeading2;

  protected LayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imBack, TextView tvHeading, TextView tvHeading2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imBack = imBack;
    this.tvHeading = tvHeading;
    this.tvHeading2 = tvHeading2;
  }
}
