/*
 * Typed view holder for the main screen, which has a DrawerLayout at its root. Besides plain views
 * it exposes two nested bindings, the header and the left drawer, whose own fields reach their
 * inner views. Every field is final and assigned once from the constructor arguments.
 */
package com.fenromex.ranbheriapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LayoutHeaderMainActivityBinding head;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final RecyclerView reclLatestNews;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView imLatestForward;

  @NonNull
  public final LeftDrawerBinding inclDrawer;

  /**
   * The Impl passes slots to this constructor by position, so reordering parameters here without
   * changing the Impl would put views into the wrong fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawer, LayoutHeaderMainActivityBinding head, RecyclerView categoryRecyclerView,
      RecyclerView reclLatestNews, ViewPager viewPager, ImageView imLatestForward,
      LeftDrawerBinding inclDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawer = drawer;
    this.head = head;
    this.categoryRecyclerView = categoryRecyclerView;
    this.reclLatestNews = reclLatestNews;
    this.viewPager = viewPager;
    this.imLatestForward = imLatestForward;
    this.inclDrawer = inclDrawer;
  }
}
