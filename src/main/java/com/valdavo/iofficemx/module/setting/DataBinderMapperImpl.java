/*
 * Maps this module's three data-bound layouts to their binding classes and back. getDataBinder
 * turns a layout resource id into a local index from 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching BindingImpl. getLayoutId goes the other way, from tag to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR variable id into its name through
 * InnerBrLookup. collectDependencies returns two further mappers: the data binding library's base
 * adapters mapper and the common module's mapper.
 */
package com.valdavo.iofficemx.module.setting;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.setting.databinding.AdapterVersionListItemBindingImpl;
import com.valdavo.iofficemx.module.setting.databinding.LicenseFormInputBindingImpl;
import com.valdavo.iofficemx.module.setting.databinding.SettingAboutSectionItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for an absent key, so local indices start at 1 and 0 means the
   * layout does not belong to this module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_version_list_item, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.license_form_input, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_about_section_item, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.license_form_input yields 2 and reaches case 2, while a layout from
    // another module yields 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant cannot be matched, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this string exactly, and any other tag for a known layout throws.
          if ("layout/adapter_version_list_item_0".equals(tag)) {
            return new AdapterVersionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_version_list_item is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/license_form_input_0".equals(tag)) {
            return new LicenseFormInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for license_form_input is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/setting_about_section_item_0".equals(tag)) {
            return new SettingAboutSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_about_section_item is invalid. Received: " + tag);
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
    // For a known layout this variant only requires the first view to carry a tag, then returns
    // null, because none of the three layouts is built from a view array here.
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
    // A null tag and an unknown tag both map to 0, the same value used for a layout that is not
    // found.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for any id without an entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keyed by BR id; id 0 is "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(20);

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
      sKeys.put(BR.remindListBean, "remindListBean");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.version, "version");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Its keys are the tag strings getDataBinder compares against, so a new layout has to be added
     * here, in INTERNAL_LAYOUT_ID_LOOKUP and in the switch together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/adapter_version_list_item_0", R.layout.adapter_version_list_item);
      sKeys.put("layout/license_form_input_0", R.layout.license_form_input);
      sKeys.put("layout/setting_about_section_item_0", R.layout.setting_about_section_item);
    }
  }
}
