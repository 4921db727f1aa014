/*
 * Chooses the data binding class for three layouts: fragment_app_detail, fragment_search and
 * item_apps. A layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then equal the expected string before the
 * binding is built. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString turns bindable ids into names. collectDependencies adds the base-adapters
 * mapper from the data binding library.
 */
package com.quanotix.redstorev2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTAPPDETAIL = 1;

  private static final int LAYOUT_FRAGMENTSEARCH = 2;

  private static final int LAYOUT_ITEMAPPS = 3;

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, and 0
   * is the value the callers treat as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanotix.redstorev2.R.layout.fragment_app_detail, LAYOUT_FRAGMENTAPPDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanotix.redstorev2.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.quanotix.redstorev2.R.layout.item_apps, LAYOUT_ITEMAPPS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a root view with no tag is an error and does not give a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }

      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTAPPDETAIL: {
          // Only the _0 tag is accepted; any other tag on a known layout throws and does not
          // return null.
          if ("layout/fragment_app_detail_0".equals(tag)) {
            return new com.quanotix.redstorev2.databinding.FragmentAppDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new com.quanotix.redstorev2.databinding.FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPS: {
          if ("layout/item_apps_0".equals(tag)) {
            return new com.quanotix.redstorev2.databinding.ItemAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apps is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the three, because lookup gave 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null in every case; its only effect is the exception when a known layout's first
    // view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; for example "layout/item_apps_0" gives
    // R.layout.item_apps.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 2 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "app");
      sKeys.put(2, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must stay equal to the tags that getDataBinder checks, or a round trip from tag to
     * layout to binding would fail.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_app_detail_0", com.quanotix.redstorev2.R.layout.fragment_app_detail);
      sKeys.put("layout/fragment_search_0", com.quanotix.redstorev2.R.layout.fragment_search);
      sKeys.put("layout/item_apps_0", com.quanotix.redstorev2.R.layout.item_apps);
    }
  }
}
