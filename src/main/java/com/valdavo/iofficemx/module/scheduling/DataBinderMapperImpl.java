/*
 * Maps layout resource ids and layout tag strings to the binding classes of three list-item
 * layouts, and turns binding variable ids into their names. getDataBinder first translates a
 * layout id through INTERNAL_LAYOUT_ID_LOOKUP into a small local number from 1 to 3, and that
 * number selects the binding class. Before a binding is built, the root view's tag must also match
 * the expected "layout/<name>_0" string. getLayoutId goes the other way, from tag to layout id,
 * through InnerLayoutIdLookup. collectDependencies names two further mappers to be used alongside
 * this one.
 */
package com.valdavo.iofficemx.module.scheduling;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.scheduling.databinding.AdapterAdjustmentListItemBindingImpl;
import com.valdavo.iofficemx.module.scheduling.databinding.AdapterSchedulingItemBindingImpl;
import com.valdavo.iofficemx.module.scheduling.databinding.AdapterWeekViewItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 so that 0, which SparseIntArray.get returns for a missing key, can
   * mean "layout not handled here".
   */
  private static final int LAYOUT_ADAPTERADJUSTMENTLISTITEM = 1;

  private static final int LAYOUT_ADAPTERSCHEDULINGITEM = 2;

  private static final int LAYOUT_ADAPTERWEEKVIEWITEM = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    // Each of the three layouts is registered once. A new layout needs an entry here, a case in
    // getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_adjustment_list_item, LAYOUT_ADAPTERADJUSTMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_scheduling_item, LAYOUT_ADAPTERSCHEDULINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_week_view_item, LAYOUT_ADAPTERWEEKVIEWITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids give 0, which skips every check and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view of a known layout with no tag is treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERADJUSTMENTLISTITEM: {
          // For example, a view of adapter_adjustment_list_item must carry exactly the tag
          // "layout/adapter_adjustment_list_item_0". Any other tag throws instead of returning
          // null.
          if ("layout/adapter_adjustment_list_item_0".equals(tag)) {
            return new AdapterAdjustmentListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_adjustment_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSCHEDULINGITEM: {
          if ("layout/adapter_scheduling_item_0".equals(tag)) {
            return new AdapterSchedulingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_scheduling_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWEEKVIEWITEM: {
          if ("layout/adapter_week_view_item_0".equals(tag)) {
            return new AdapterWeekViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_week_view_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload builds no binding. After checking that the first view of a known layout has a
    // tag, it returns null for every input.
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
    // Null and unknown tags both map to 0, the same "not found" value the layout lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids with no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // For example, BR.model yields "model", as registered in InnerBrLookup.
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list keeps the order in which the mappers are added, and its capacity of 2 matches the
    // two entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds names for 22 variable ids, read by convertBrIdToString. Any id not listed here resolves
   * to null.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.actionSheetItem, "actionSheetItem");
      sKeys.put(BR.attachment, "attachment");
      sKeys.put(BR.attachmentItem, "attachmentItem");
      sKeys.put(BR.bean, "bean");
      sKeys.put(BR.binder, "binder");
      sKeys.put(BR.counterItem, "counterItem");
      sKeys.put(BR.deskMenuItem, "deskMenuItem");
      sKeys.put(BR.filterDialogItem, "filterDialogItem");
      sKeys.put(BR.filterItem, "filterItem");
      sKeys.put(BR.footer, "footer");
      sKeys.put(BR.formChoiceBean, "formChoiceBean");
      sKeys.put(BR.headerBean, "headerBean");
      sKeys.put(BR.history, "history");
      sKeys.put(BR.inputBean, "inputBean");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.keyValueBean, "keyValueBean");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.remindListBean, "remindListBean");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.userName, "userName");
      sKeys.put(BR.weekDayModel, "weekDayModel");
    }
  }

  /**
   * The inverse of the tag check in getDataBinder: each tag string maps to the layout resource
   * whose root carries that tag.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/adapter_adjustment_list_item_0", R.layout.adapter_adjustment_list_item);
      sKeys.put("layout/adapter_scheduling_item_0", R.layout.adapter_scheduling_item);
      sKeys.put("layout/adapter_week_view_item_0", R.layout.adapter_week_view_item);
    }
  }
}
