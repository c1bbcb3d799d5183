/*
 * Concrete binding for the news row. A static id map gives the five child views with ids slots 1
 * to 5, and mapBindings fills a 6-slot array from the inflated row. The private constructor passes
 * those slots up in the abstract class's parameter order. One dirty bit drives invalidateAll,
 * hasPendingBindings and executeBindings, which binds nothing.
 */
package com.fenromex.ranbheriapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class LayoutNewsAdapterBindingImpl extends LayoutNewsAdapterBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow the order of this map, not constructor order; slot 0 is reserved for the
    // root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.im_banner_image, 1);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.tv_date_time, 2);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.tv_title, 3);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.tv_content, 4);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.tv_view, 5);
  }

  public LayoutNewsAdapterBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutNewsAdapterBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the constructor: title is slot 3, content 4, view 5 and
    // date-time 2, so bindings[2] becomes tvDateTime. Editing the id map means editing these
    // indices with it.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // RLItem is slot 0, the root itself, so its binding tag is cleared here before setRootTag
    // stores this binding on root.
    this.RLItem.setTag(null);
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
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
