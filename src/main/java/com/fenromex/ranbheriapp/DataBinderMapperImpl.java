/*
 * Resolves data-binding objects for the app's eleven layouts. A layout resource id is first mapped
 * through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant, and getDataBinder then checks the
 * root view's tag against the expected "layout/<name>_0" string before building the matching
 * generated binding. getLayoutId works the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString names variable ids through InnerBrLookup.
 * collectDependencies gives the data-binding runtime one further mapper, from the base adapters
 * library, to consult as well.
 */
package com.fenromex.ranbheriapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenromex.ranbheriapp.databinding.ActivityCatListBindingImpl;
import com.fenromex.ranbheriapp.databinding.ActivityMainBindingImpl;
import com.fenromex.ranbheriapp.databinding.ActivityWebviewBindingImpl;
import com.fenromex.ranbheriapp.databinding.LayoutAllNewsBindingImpl;
import com.fenromex.ranbheriapp.databinding.LayoutCategoryAdapterBindingImpl;
import com.fenromex.ranbheriapp.databinding.LayoutFullViewBindingImpl;
import com.fenromex.ranbheriapp.databinding.LayoutHeaderBindingImpl;
import com.fenromex.ranbheriapp.databinding.LayoutHeaderMainActivityBindingImpl;
import com.fenromex.ranbheriapp.databinding.LayoutHomeLatestAdapterBindingImpl;
import com.fenromex.ranbheriapp.databinding.LayoutNewsAdapterBindingImpl;
import com.fenromex.ranbheriapp.databinding.LeftDrawerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCATLIST = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 3;

  private static final int LAYOUT_LAYOUTALLNEWS = 4;

  private static final int LAYOUT_LAYOUTCATEGORYADAPTER = 5;

  private static final int LAYOUT_LAYOUTFULLVIEW = 6;

  private static final int LAYOUT_LAYOUTHEADER = 7;

  private static final int LAYOUT_LAYOUTHEADERMAINACTIVITY = 8;

  private static final int LAYOUT_LAYOUTHOMELATESTADAPTER = 9;

  private static final int LAYOUT_LAYOUTNEWSADAPTER = 10;

  private static final int LAYOUT_LEFTDRAWER = 11;

  /**
   * Keyed by R.layout id and valued by the LAYOUT_ constants, sized for the eleven entries that
   * the static block adds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenromex.ranbheriapp.R.layout.activity_cat_list, LAYOUT_ACTIVITYCATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenromex.ranbheriapp.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenromex.ranbheriapp.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenromex.ranbheriapp.R.layout.layout_all_news, LAYOUT_LAYOUTALLNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenromex.ranbheriapp.R.layout.layout_category_adapter, LAYOUT_LAYOUTCATEGORYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenromex.ranbheriapp.R.layout.layout_full_view, LAYOUT_LAYOUTFULLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenromex.ranbheriapp.R.layout.layout_header, LAYOUT_LAYOUTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenromex.ranbheriapp.R.layout.layout_header_main_activity, LAYOUT_LAYOUTHEADERMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenromex.ranbheriapp.R.layout.layout_home_latest_adapter, LAYOUT_LAYOUTHOMELATESTADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenromex.ranbheriapp.R.layout.layout_news_adapter, LAYOUT_LAYOUTNEWSADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenromex.ranbheriapp.R.layout.left_drawer, LAYOUT_LEFTDRAWER);
  }

  /**
   * For a known layout the root's tag must match exactly; e.g. R.layout.activity_main maps to 2,
   * the tag must equal "layout/activity_main_0", and an ActivityMainBindingImpl is then built on
   * that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layoutId yields 0 here and falls through to the final return null.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A null tag throws RuntimeException here, while a wrong tag throws IllegalArgumentException
      // naming the received tag in its case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCATLIST: {
          if ("layout/activity_cat_list_0".equals(tag)) {
            return new ActivityCatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALLNEWS: {
          if ("layout/layout_all_news_0".equals(tag)) {
            return new LayoutAllNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_all_news is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCATEGORYADAPTER: {
          if ("layout/layout_category_adapter_0".equals(tag)) {
            return new LayoutCategoryAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_category_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFULLVIEW: {
          if ("layout/layout_full_view_0".equals(tag)) {
            return new LayoutFullViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_full_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADER: {
          if ("layout/layout_header_0".equals(tag)) {
            return new LayoutHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERMAINACTIVITY: {
          if ("layout/layout_header_main_activity_0".equals(tag)) {
            return new LayoutHeaderMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMELATESTADAPTER: {
          if ("layout/layout_home_latest_adapter_0".equals(tag)) {
            return new LayoutHomeLatestAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_latest_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNEWSADAPTER: {
          if ("layout/layout_news_adapter_0".equals(tag)) {
            return new LayoutNewsAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_news_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LEFTDRAWER: {
          if ("layout/left_drawer_0".equals(tag)) {
            return new LeftDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for left_drawer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the lookup, since every case above either returns or
    // throws.
    return null;
  }

  /**
   * Overload for a layout inflated as several root views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout here has a multi-view case, so after the tag check every path ends in null, and a
    // known layout whose first view has no tag throws instead.
    return null;
  }

  /**
   * Maps a root tag string to its R.layout id, e.g. "layout/left_drawer_0" gives
   * R.layout.left_drawer.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is tested before unboxing, because unboxing a null Integer would throw
    // NullPointerException; unknown tags therefore return 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids it lacks, so only 0 maps to a name, "_all", and any other
    // id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper object is created on each call, and the list holds just that one dependency.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, this holder builds its table on the first use of
   * convertBrIdToString, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The same lazy holder for getLayoutId; its keys are the same tag strings that getDataBinder
   * compares, one per layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_cat_list_0", com.fenromex.ranbheriapp.R.layout.activity_cat_list);
      sKeys.put("layout/activity_main_0", com.fenromex.ranbheriapp.R.layout.activity_main);
      sKeys.put("layout/activity_webview_0", com.fenromex.ranbheriapp.R.layout.activity_webview);
      sKeys.put("layout/layout_all_news_0", com.fenromex.ranbheriapp.R.layout.layout_all_news);
      sKeys.put("layout/layout_category_adapter_0", com.fenromex.ranbheriapp.R.layout.layout_category_adapter);
      sKeys.put("layout/layout_full_view_0", com.fenromex.ranbheriapp.R.layout.layout_full_view);
      sKeys.put("layout/layout_header_0", com.fenromex.ranbheriapp.R.layout.layout_header);
      sKeys.put("layout/layout_header_main_activity_0", com.fenromex.ranbheriapp.R.layout.layout_header_main_activity);
      sKeys.put("layout/layout_home_latest_adapter_0", com.fenromex.ranbheriapp.R.layout.layout_home_latest_adapter);
      sKeys.put("layout/layout_news_adapter_0", com.fenromex.ranbheriapp.R.layout.layout_news_adapter);
      sKeys.put("layout/left_drawer_0", com.fenromex.ranbheriapp.R.layout.left_drawer);
    }
  }
}
