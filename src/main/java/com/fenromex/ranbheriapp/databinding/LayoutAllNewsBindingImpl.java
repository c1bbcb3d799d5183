/*
 * Binds a list layout whose root LinearLayout holds the shared header include and a RecyclerView
 * found by id. mapBindings builds a three-slot array from the static tables, and the private
 * constructor casts the slots into the typed fields. The header becomes a child binding, so
 * invalidating, checking for pending work, setting a lifecycle owner and running bindings here all
 * reach it too. The layout stores no variables and observes no fields, so the dirty mask is the
 * only state of this binding.
 */
package com.fenromex.ranbheriapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class LayoutAllNewsBindingImpl extends LayoutAllNewsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, slot 1 is layout_header included inside slot 0, and slot 2 is the view
    // with R.id.rv_content.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"layout_header"},
        new int[] {1},
        new int[] {com.fenromex.ranbheriapp.R.layout.layout_header});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.rv_content, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutAllNewsBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three matches the slot count of the include table, so every slot the tables name fits in the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutAllNewsBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.fenromex.ranbheriapp.databinding.LayoutHeaderBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // Without this, the header's own rebind requests would not go through this binding.
    setContainedBinding(this.inclHeader);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, after the fields are assigned, because it calls into inclHeader.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The field initializer set every bit; this narrows the mask to flag 0 before the header is
      // invalidated as well.
      mDirtyFlags = 0x1L;
    }
    inclHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (inclHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    inclHeader.setLifecycleOwner(lifecycleOwner);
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
    // The header's pending bindings run inside this pass.
    executeBindingsOn(inclHeader);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
