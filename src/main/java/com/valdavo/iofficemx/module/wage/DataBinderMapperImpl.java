/*
 * Maps the wage module's two data-binding layouts to their binding classes, and maps binding
 * variable ids to names. getDataBinder looks the layout id up in layoutLookup, checks the root
 * view's tag against the tag that layout expects, then builds either ActivityWageBindingImpl or
 * AdapterWageDropdownBindingImpl. getLayoutId goes the other way, from tag to layout id, through
 * LayoutIds. collectDependencies returns the base adapters mapper and the common module's mapper,
 * which handle layouts outside this module.
 */
package com.valdavo.iofficemx.module.wage;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.wage.databinding.ActivityWageBindingImpl;
import com.valdavo.iofficemx.module.wage.databinding.AdapterWageDropdownBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values 1 and 2 are local indexes that getDataBinder switches on. SparseIntArray.get returns 0
   * for any layout not listed, and the > 0 check treats that as not handled here.
   */
  public static final SparseIntArray layoutLookup = new SparseIntArray(2);

  static {
    layoutLookup.put(R.layout.activity_wage, 1);
    layoutLookup.put(R.layout.adapter_wage_dropdown, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> list = new ArrayList<>(2);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Null for any id without an entry.
    return BrIdNames.names.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutLookup.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A view with no tag cannot be matched to its layout, so the method throws here instead of
      // returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == 1) {
        // The tag must match exactly. Any other tag throws IllegalArgumentException instead of
        // building a binding for the wrong view tree.
        if (!"layout/activity_wage_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_wage is invalid. Received: " + tag);
        }
        return new ActivityWageBindingImpl(component, view);
      }
      if (localizedLayoutId == 2) {
        if (!"layout/adapter_wage_dropdown_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for adapter_wage_dropdown is invalid. Received: " + tag);
        }
        return new AdapterWageDropdownBindingImpl(component, view);
      }
    }
    // Null means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    int i = 0;
    if (tag == null) {
      // A null tag returns 0, the same result as a tag that is not listed.
      return 0;
    }
    Integer integer = LayoutIds.ids.get(tag);
    return integer != null ? integer.intValue() : i;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout here binds several root views, so this overload only checks for a missing tag
    // on a known layout. In every other case it returns null.
    if (views != null && views.length != 0 && layoutLookup.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse of layoutLookup, keyed by view tag. Each tag ends in _0 and maps to its layout
   * resource id.
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> ids = new HashMap<>(2);

    static {
      ids.put("layout/activity_wage_0", R.layout.activity_wage);
      ids.put("layout/adapter_wage_dropdown_0", R.layout.adapter_wage_dropdown);
    }
  }

  /**
   * Backs convertBrIdToString with 21 binding variable names.
   */
  public static class BrIdNames {
    /**
     * The key is the binding id (the BR value of the name).
     */
    public static final SparseArray<String> names = new SparseArray<>(21);

    static {
      names.put(BR._all, "_all");
      names.put(BR.actionSheetItem, "actionSheetItem");
      names.put(BR.attachment, "attachment");
      names.put(BR.attachmentItem, "attachmentItem");
      names.put(BR.bean, "bean");
      names.put(BR.binder, "binder");
      names.put(BR.counterItem, "counterItem");
      names.put(BR.deskMenuItem, "deskMenuItem");
      names.put(BR.filterDialogItem, "filterDialogItem");
      names.put(BR.filterItem, "filterItem");
      names.put(BR.footer, "footer");
      names.put(BR.formChoiceBean, "formChoiceBean");
      names.put(BR.headerBean, "headerBean");
      names.put(BR.history, "history");
      names.put(BR.inputBean, "inputBean");
      names.put(BR.item, "item");
      names.put(BR.keyValueBean, "keyValueBean");
      names.put(BR.remindListBean, "remindListBean");
      names.put(BR.title, "title");
      names.put(BR.wageDropDownModel, "wageDropDownModel");
      names.put(BR.wageViewModel, "wageViewModel");
    }
  }
}
