package com.valdavo.iofficemx.module.wage;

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
   * Maps this module's layout ids to the indexes 1 and 2. SparseIntArray returns 0 for an unknown
   * id, which is why callers test for a value greater than 0.
   */
  public static final SparseIntArray layoutLookup = new SparseIntArray(2);

  static {
    layoutLookup.put(R.layout.activity_wage, 1);
    layoutLookup.put(R.layout.adapter_wage_dropdown, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the modules this one depends on, so their layouts and binding ids can also be
    // resolved.
    ArrayList<DataBinderMapper> list = new ArrayList<>(2);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Null for any id outside 0..20.
    return BrIdNames.names.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutLookup.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root tag names the inflated layout. It must match the exact string, or the binding
      // would be built over a different view tree.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == 1) {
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
    // Null means the layout does not belong to this module, which leaves it to the dependency
    // mappers.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag yields 0.
    int i = 0;
    if (tag == null) {
      return 0;
    }
    Integer integer = LayoutIds.ids.get(tag);
    return integer != null ? integer.intValue() : i;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout here has multiple roots, so this only checks the tag and then always returns
    // null.
    if (views != null && views.length != 0 && layoutLookup.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> ids = new HashMap<>(2);

    static {
      ids.put("layout/activity_wage_0", R.layout.activity_wage);
      ids.put("layout/adapter_wage_dropdown_0", R.layout.adapter_wage_dropdown);
    }
  }

  public static class BrIdNames {
    /**
     * The index is the binding id. Names must stay in this order, 0 to 20, to match the ids.
     */
    public static final SparseArray<String> names = new SparseArray<>(21);

    static {
      names.put(0, "_all");
      names.put(1, "actionSheetItem");
      names.put(2, "attachment");
      names.put(3, "attachmentItem");
      names.put(4, "bean");
      names.put(5, "binder");
      names.put(6, "counterItem");
      names.put(7, "deskMenuItem");
      names.put(8, "filterDialogItem");
      names.put(9, "filterItem");
      names.put(10, "footer");
      names.put(11, "formChoiceBean");
      names.put(12, "headerBean");
      names.put(13, "history");
      names.put(14, "inputBean");
      names.put(15, "item");
      names.put(16, "keyValueBean");
      names.put(17, "remindListBean");
      names.put(18, "title");
      names.put(19, "wageDropDownModel");
      names.put(20, "wageViewModel");
    }
  }
}
