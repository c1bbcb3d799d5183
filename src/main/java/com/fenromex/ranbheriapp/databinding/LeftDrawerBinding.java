/*
 * Abstract binding for the left drawer, exposing six LinearLayout fields that the subclass
 * supplies in the order LLALLNEWS, LLCATEGORIES, LLNavAboutUs, LLNavPrivacy, LLNavRateApp,
 * LLNavShareApp. The root view is not exposed here.
 */
package com.fenromex.ranbheriapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LeftDrawerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LLALLNEWS;

  @NonNull
  public final LinearLayout LLCATEGORIES;

  @NonNull
  public final LinearLayout LLNavAboutUs;

  @NonNull
  public final LinearLayout LLNavPrivacy;

  @NonNull
  public final LinearLayout LLNavRateApp;

  @NonNull
  public final LinearLayout LLNavShareApp;

  protected LeftDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout LLALLNEWS, LinearLayout LLCATEGORIES, LinearLayout LLNavAboutUs,
      LinearLayout LLNavPrivacy, LinearLayout LLNavRateApp, LinearLayout LLNavShareApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LLALLNEWS = LLALLNEWS;
    this.LLCATEGORIES = LLCATEGORIES;
    this.LLNavAboutUs = LLNavAboutUs;
    this.LLNavPrivacy = LLNavPrivacy;
    this.LLNavRateApp = LLNavRateApp;
    this.LLNavShareApp = LLNavShareApp;
  }
}
