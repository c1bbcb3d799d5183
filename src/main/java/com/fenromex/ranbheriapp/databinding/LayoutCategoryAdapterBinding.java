/*
 * Typed holder for a layout that exposes no views by id, so its content is reached only through
 * the root view.
 */
package com.fenromex.ranbheriapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutCategoryAdapterBinding extends ViewDataBinding {
  protected LayoutCategoryAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
