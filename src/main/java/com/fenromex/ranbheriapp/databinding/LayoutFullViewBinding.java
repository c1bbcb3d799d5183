/*
 * Typed holder for a layout with a collapsing toolbar over an image, title, date and description
 * texts, a share image, a card and a banner container. Each field is final and set once from the
 * constructor. The constructor takes its views in a fixed parameter order, and
 * LayoutFullViewBindingImpl follows that order positionally.
 */
package com.fenromex.ranbheriapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class LayoutFullViewBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView imNewsIm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final ImageView imShare;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llApp;

  /**
   * The capital N matches the view id R.id.NewsCard, which the Impl maps to slot 4 and passes as
   * this field.
   */
  @NonNull
  public final CardView NewsCard;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * Eleven views in all. The root CoordinatorLayout is not among them and stays private to the
   * Impl.
   */
  protected LayoutFullViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, CollapsingToolbarLayout collapsingToolbar, ImageView imNewsIm,
      TextView tvTitle, TextView tvDesc, TextView tvDateTime, ImageView imShare,
      LinearLayout llDesc, LinearLayout llApp, CardView NewsCard, LinearLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.imNewsIm = imNewsIm;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvDateTime = tvDateTime;
    this.imShare = imShare;
    this.llDesc = llDesc;
    this.llApp = llApp;
    this.NewsCard = NewsCard;
    this.bannerContainer = bannerContainer;
  }
}
