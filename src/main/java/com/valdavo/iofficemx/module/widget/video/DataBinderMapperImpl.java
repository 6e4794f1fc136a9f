package com.valdavo.iofficemx.module.widget.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This module's binding mapper maps no layouts, so both getDataBinder overloads always return
 * null.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * With no entries, get() yields 0 for any layout id and the tag check is skipped.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<>(0);
  }

  public static class BrIds {
    /**
     * The variable id is the key, and convertBrIdToString gives null for ids not in 0 to 18.
     */
    public static final SparseArray<String> brIdToName = new SparseArray<>(19);

    static {
      brIdToName.put(0, "_all");
        brIdToName.put(1, "actionSheetItem");
        brIdToName.put(2, "attachment");
        brIdToName.put(3, "attachmentItem");
        brIdToName.put(4, "bean");
        brIdToName.put(5, "binder");
        brIdToName.put(6, "counterItem");
        brIdToName.put(7, "deskMenuItem");
        brIdToName.put(8, "filterDialogItem");
        brIdToName.put(9, "filterItem");
        brIdToName.put(10, "footer");
        brIdToName.put(11, "formChoiceBean");
        brIdToName.put(12, "headerBean");
        brIdToName.put(13, "history");
        brIdToName.put(14, "inputBean");
        brIdToName.put(15, "item");
        brIdToName.put(16, "keyValueBean");
        brIdToName.put(17, "remindListBean");
        brIdToName.put(18, "title");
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
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for a null or empty array before views[0] is touched.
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
    // Null and unmapped tags both return 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIds.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These two mappers supply the bindings and variable names this module lacks.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }
}
