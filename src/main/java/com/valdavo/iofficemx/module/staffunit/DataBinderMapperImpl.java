/*
 * Turns a layout id plus its inflated root view into the binding object for one of five duty list
 * layouts, and turns a root tag string back into a layout id. getDataBinder first maps the
 * R.layout id to a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view's
 * tag to equal the expected "layout/<name>_0" string before constructing the matching Impl.
 * getLayoutId uses InnerLayoutIdLookup for the reverse direction, so both tables must list the
 * same five layouts and tags. Ids and tags outside them yield null or 0 rather than an exception.
 */
package com.valdavo.iofficemx.module.staffunit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.staffunit.databinding.ItemAllDutyBindingImpl;
import com.valdavo.iofficemx.module.staffunit.databinding.ItemAllDutyRecyclerviewBindingImpl;
import com.valdavo.iofficemx.module.staffunit.databinding.ItemDutyRecordListBindingImpl;
import com.valdavo.iofficemx.module.staffunit.databinding.ItemDutyStatisticsBindingImpl;
import com.valdavo.iofficemx.module.staffunit.databinding.ItemMyDutyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the duty module's layout ids to their binding classes, as the other module mappers do; the app
 * mapper lists this one among its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 5. Code 0 is never used because SparseIntArray.get returns 0 for a
   * missing key, which getDataBinder treats as not found.
   */
  private static final int LAYOUT_ITEMALLDUTY = 1;

  private static final int LAYOUT_ITEMALLDUTYRECYCLERVIEW = 2;

  private static final int LAYOUT_ITEMDUTYRECORDLIST = 3;

  private static final int LAYOUT_ITEMDUTYSTATISTICS = 4;

  private static final int LAYOUT_ITEMMYDUTY = 5;

  /**
   * Keyed by generated R.layout ids, which are neither small nor contiguous, so a sparse array
   * maps them onto the switch cases below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_duty, LAYOUT_ITEMALLDUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_duty_recyclerview, LAYOUT_ITEMALLDUTYRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_duty_record_list, LAYOUT_ITEMDUTYRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_duty_statistics, LAYOUT_ITEMDUTYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_duty, LAYOUT_ITEMMYDUTY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout from another module is absent here, so get returns 0, the if is skipped and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagless view cannot be checked against the expected tag, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMALLDUTY: {
          // The tag must equal this exact string; any other non-null tag reaches the throw below,
          // which reports the tag it received.
          if ("layout/item_all_duty_0".equals(tag)) {
            return new ItemAllDutyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_duty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLDUTYRECYCLERVIEW: {
          if ("layout/item_all_duty_recyclerview_0".equals(tag)) {
            return new ItemAllDutyRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_duty_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDUTYRECORDLIST: {
          if ("layout/item_duty_record_list_0".equals(tag)) {
            return new ItemDutyRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_duty_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDUTYSTATISTICS: {
          if ("layout/item_duty_statistics_0".equals(tag)) {
            return new ItemDutyStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_duty_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYDUTY: {
          if ("layout/item_my_duty_0".equals(tag)) {
            return new ItemMyDutyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_duty is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // None of the five layouts has a multi-root binding here, so a known id only gets its first
    // view's tag checked and still ends at null.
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives a null Integer, which is mapped to 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Binding variable names are resolved by the app mapper.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependencies added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * The static block, and so the map, runs only on the first getLayoutId lookup, under the JVM's
   * class initialization guarantee.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/item_all_duty_0", R.layout.item_all_duty);
      sKeys.put("layout/item_all_duty_recyclerview_0", R.layout.item_all_duty_recyclerview);
      sKeys.put("layout/item_duty_record_list_0", R.layout.item_duty_record_list);
      sKeys.put("layout/item_duty_statistics_0", R.layout.item_duty_statistics);
      sKeys.put("layout/item_my_duty_0", R.layout.item_my_duty);
    }
  }
}
