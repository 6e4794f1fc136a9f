/*
 * Resolves layout ids, layout tags and binding variable ids for data binding, reading every answer
 * from the static tables below. Each getDataBinder overload consults INTERNAL_LAYOUT_ID_LOOKUP
 * only to require a view tag when the layout has a positive entry, and returns null whenever it
 * does not throw. getLayoutId reads LayoutIds.layoutIdMap, convertBrIdToString reads
 * BrIds.brIdToName, and collectDependencies hands back two further mappers.
 */
package com.valdavo.iofficemx.module.widget;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Maps a layout id to a positive value when that layout needs a tag check; SparseIntArray.get
   * yields 0 for absent keys, which skips the check.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public static class LayoutIds {
    /**
     * Tag string to layout id; getLayoutId turns an absent tag into 0 rather than null.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
  }

  public static class BrIds {
    /**
     * Key is the binding variable id. Ids with no entry return null from convertBrIdToString.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<>(19);

    static {
      // Nineteen entries, matching the initial capacity of 19; if two BR constants held the same
      // value, the later put would overwrite the earlier name.
      brIdToName.put(BR._all, "_all");
        brIdToName.put(BR.actionSheetItem, "actionSheetItem");
        brIdToName.put(BR.attachment, "attachment");
        brIdToName.put(BR.attachmentItem, "attachmentItem");
        brIdToName.put(BR.bean, "bean");
        brIdToName.put(BR.binder, "binder");
        brIdToName.put(BR.counterItem, "counterItem");
        brIdToName.put(BR.deskMenuItem, "deskMenuItem");
        brIdToName.put(BR.filterDialogItem, "filterDialogItem");
        brIdToName.put(BR.filterItem, "filterItem");
        brIdToName.put(BR.footer, "footer");
        brIdToName.put(BR.formChoiceBean, "formChoiceBean");
        brIdToName.put(BR.headerBean, "headerBean");
        brIdToName.put(BR.history, "history");
        brIdToName.put(BR.inputBean, "inputBean");
        brIdToName.put(BR.item, "item");
        brIdToName.put(BR.keyValueBean, "keyValueBean");
        brIdToName.put(BR.remindListBean, "remindListBean");
        brIdToName.put(BR.title, "title");
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned even after the tag check passes.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early here keeps views[0] below from throwing on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked when several root views are passed.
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
    Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    // Mapping null to 0 avoids a NullPointerException from unboxing a missing entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIds.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 fits exactly the two mappers added, base adapters first, then the common
    // module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }
}
