/*
 * Binds the main layout, mapping eight view slots into typed fields and keeping two included
 * bindings, the header and the drawer, as children of this one. The root DrawerLayout sits in slot
 * 0. The header is included inside the LinearLayout in slot 1, and the drawer sits directly inside
 * the root. Since the layout stores no variables and observes no fields, invalidation, pending
 * checks, the lifecycle owner and rebinds are forwarded to both includes, header first and drawer
 * second.
 */
package com.fenromex.ranbheriapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The first argument of setIncludes is the slot of the parent view. left_drawer goes to slot 3
    // under the root in slot 0, and layout_header_main_activity goes to slot 2 under the
    // LinearLayout in slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0,
        new String[] {"left_drawer"},
        new int[] {3},
        new int[] {com.fenromex.ranbheriapp.R.layout.left_drawer});
    sIncludes.setIncludes(1,
        new String[] {"layout_header_main_activity"},
        new int[] {2},
        new int[] {com.fenromex.ranbheriapp.R.layout.layout_header_main_activity});
    sViewsWithIds = new android.util.SparseIntArray();
    // Views found by id take slots 4 to 7. Slot numbers need not follow field order, as the
    // constructor shows.
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.category_recycler_view, 4);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.viewPager, 5);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.im_latest_forward, 6);
    sViewsWithIds.put(com.fenromex.ranbheriapp.R.id.recl_latest_news, 7);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public ActivityMainBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed by position: reclLatestNews reads slot 7 and viewPager reads slot 5,
    // matching R.id.recl_latest_news and R.id.viewPager in the table above.
    super(bindingComponent, root, 0
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (com.fenromex.ranbheriapp.databinding.LayoutHeaderMainActivityBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (com.fenromex.ranbheriapp.databinding.LeftDrawerBinding) bindings[3]
        );
    // Clears the tag mapBindings used to find the root, leaving the view's tag free.
    this.drawer.setTag(null);
    // Both includes become children here, so their rebind requests route through this binding.
    setContainedBinding(this.head);
    setContainedBinding(this.inclDrawer);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single flag after the all-ones initializer, then invalidates both includes so
      // their views are refreshed in the same pass.
      mDirtyFlags = 0x1L;
    }
    head.invalidateAll();
    inclDrawer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags are checked first, and pending work in either include also counts.
    if (head.hasPendingBindings()) {
      return true;
    }
    if (inclDrawer.hasPendingBindings()) {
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
    head.setLifecycleOwner(lifecycleOwner);
    inclDrawer.setLifecycleOwner(lifecycleOwner);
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
    executeBindingsOn(head);
    // The drawer runs after the header. Both run inside this binding's pass rather than scheduling
    // separately.
    executeBindingsOn(inclDrawer);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
