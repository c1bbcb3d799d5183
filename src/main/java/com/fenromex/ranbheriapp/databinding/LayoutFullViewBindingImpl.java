/*
 * Binds a layout rooted at a CoordinatorLayout by finding eleven views by id and passing them to
 * the typed fields. There are no includes, variables or observed fields. mapBindings fills a
 * twelve-slot array, with slot 0 holding the root and slots 1 to 11 holding the ids listed in the
 * static table, and the constructor casts each slot to its view type. After that only the dirty
 * mask changes: invalidateAll sets it and schedules a rebind, and executeBindings clears it with
 * nothing else to evaluate.
 */
package com.fenromex.ranbheriapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class LayoutFullViewBindingImpl extends LayoutFullViewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow the order of this table, not the field order: collapsing_toolbar is slot
    // 1 while toolbar is slot 3.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.collapsing_toolbar, 1);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.im_news_im, 2);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.toolbar, 3);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.NewsCard, 4);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.tv_title, 5);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.tv_date_time, 6);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.ll_desc, 7);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.tv_desc, 8);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.ll_app, 9);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.im_share, 10);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.banner_container, 11);
  }

  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public LayoutFullViewBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve is the eleven id slots plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LayoutFullViewBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed by position. The toolbar parameter comes first but reads slot 3, tvDesc
    // reads slot 8 from R.id.tv_desc, and bannerContainer reads the last slot, 11.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.LinearLayout) bindings[11]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the root's tag once mapBindings has used it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the mask is cleared under the lock, a concurrent invalidateAll either lands before
      // the read or leaves its flag set for the next pass.
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
