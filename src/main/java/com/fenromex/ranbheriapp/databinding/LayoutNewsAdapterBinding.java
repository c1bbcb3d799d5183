/*
 * Abstract binding for a news list row, holding the row's RelativeLayout, one ImageView and four
 * TextViews as final public fields. The subclass supplies each view through the protected
 * constructor, which stores them after the base setup.
 */
package com.fenromex.ranbheriapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNewsAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout RLItem;

  @NonNull
  public final ImageView imBannerImage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final TextView tvDateTime;

  /**
   * Parameter order is fixed, and the implementation passes its mapped views in exactly this
   * order.
   */
  protected LayoutNewsAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout RLItem, ImageView imBannerImage, TextView tvTitle, TextView tvContent,
      TextView tvView, TextView tvDateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RLItem = RLItem;
    this.imBannerImage = imBannerImage;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvView = tvView;
    this.tvDateTime = tvDateTime;
  }
}
