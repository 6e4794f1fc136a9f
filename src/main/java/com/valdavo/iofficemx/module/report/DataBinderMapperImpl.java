/*
 * Maps the report module's two binding layouts to their generated binding classes.
 * INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into local constant 1 or 2. getDataBinder then
 * checks the root view's tag against the expected "layout/..._0" string before building
 * ReportFlowItemListBindingImpl or ReportItemListBindingImpl. InnerLayoutIdLookup maps the other
 * way, from tag to R.layout id. BR names come from InnerBrLookup, and lookups also continue
 * through the base adapters mapper and the common module mapper.
 */
package com.valdavo.iofficemx.module.report;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.report.databinding.ReportFlowItemListBindingImpl;
import com.valdavo.iofficemx.module.report.databinding.ReportItemListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not from this module.
   */
  private static final int LAYOUT_REPORTFLOWITEMLIST = 1;

  private static final int LAYOUT_REPORTITEMLIST = 2;

  /**
   * Capacity 2 holds the two layouts put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.report.R.layout.report_flow_item_list, LAYOUT_REPORTFLOWITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.report.R.layout.report_item_list, LAYOUT_REPORTITEMLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.report_item_list gives 2; any other id gives 0 and ends in the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag picks the layout variant, so a known layout with no tag is an error rather than a
      // null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_REPORTFLOWITEMLIST: {
          // Only the "_0" tag is accepted. Any other tag for this layout throws instead of
          // returning null.
          if ("layout/report_flow_item_list_0".equals(tag)) {
            return new ReportFlowItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_flow_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTITEMLIST: {
          if ("layout/report_item_list_0".equals(tag)) {
            return new ReportItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_item_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even for a known layout this overload then returns
      // null.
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
    // For example, "layout/report_item_list_0" gives R.layout.report_item_list; an unknown tag
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null when the id has no entry in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 for the base adapters mapper and the common module mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Nineteen entries, matching capacity 19, keyed by constants from the imported BR class.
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
      sKeys.put(BR.remindListBean, "remindListBean");
      sKeys.put(BR.title, "title");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Keys must equal the tag strings tested in getDataBinder, or the tag and layout-id lookups
      // disagree.
      sKeys.put("layout/report_flow_item_list_0", com.valdavo.iofficemx.module.report.R.layout.report_flow_item_list);
      sKeys.put("layout/report_item_list_0", com.valdavo.iofficemx.module.report.R.layout.report_item_list);
    }
  }
}
