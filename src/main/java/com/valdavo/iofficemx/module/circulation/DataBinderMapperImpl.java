/*
 * Resolves data-binding requests for seven layouts of this module. getDataBinder turns a layout
 * resource id into a local index from 1 to 7. It then checks that the root view's tag is the
 * matching "layout/..._0" string and builds that layout's binding class. getLayoutId goes the
 * other way, from a tag to a resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * names binding variables through BrIdNames. Layouts that are not listed give null or 0, and
 * collectDependencies returns two further mappers, one from the androidx base adapters library and
 * one from the app's common package.
 */
package com.valdavo.iofficemx.module.circulation;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.circulation.databinding.CirculationAdapterCirculationListBindingImpl;
import com.valdavo.iofficemx.module.circulation.databinding.CirculationAdapterCirculationMemberBindingImpl;
import com.valdavo.iofficemx.module.circulation.databinding.CirculationAdapterFavoriteItemBindingImpl;
import com.valdavo.iofficemx.module.circulation.databinding.CirculationAdapterSetConfirmItemBindingImpl;
import com.valdavo.iofficemx.module.circulation.databinding.CirculationSectionCirculationAddUpBaseInfoBindingImpl;
import com.valdavo.iofficemx.module.circulation.databinding.CirculationSectionCirculationBaseInfoBindingImpl;
import com.valdavo.iofficemx.module.circulation.databinding.CirculationSectionCirculationDiscussBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The three lookup tables are filled by static initializers when the class is first loaded, so
 * they are complete before any method here reads them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to this module's binder indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Indices 1 to 7 must agree with the case labels in getDataBinder. A new layout needs a put
    // here, a case there and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circulation_adapter_circulation_list, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circulation_adapter_circulation_member, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circulation_adapter_favorite_item, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circulation_adapter_set_confirm_item, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circulation_section_circulation_add_up_base_info, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circulation_section_circulation_base_info, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.circulation_section_circulation_discuss, 7);
  }

  /**
   * Builds a new list holding fresh mapper instances on every call; the capacity of 2 matches the
   * two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get returns null for an id with no entry in BrIdNames, so an unknown id gives null
   * rather than an exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.sNames.get(localId);
  }

  /**
   * Example: R.layout.circulation_section_circulation_discuss maps to 7. A view tagged
   * "layout/circulation_section_circulation_discuss_0" then yields a
   * CirculationSectionCirculationDiscussBindingImpl, while the same layout with any other tag
   * throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layoutId that is not in the table gives 0, which skips all tag checks and ends at the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root view carries no tag counts as an error rather than a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag is compared with equals on the exact string, so a non-String tag or one with
          // another suffix falls through to the throw below.
          if ("layout/circulation_adapter_circulation_list_0".equals(tag)) {
            return new CirculationAdapterCirculationListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for circulation_adapter_circulation_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/circulation_adapter_circulation_member_0".equals(tag)) {
            return new CirculationAdapterCirculationMemberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for circulation_adapter_circulation_member is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/circulation_adapter_favorite_item_0".equals(tag)) {
            return new CirculationAdapterFavoriteItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for circulation_adapter_favorite_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/circulation_adapter_set_confirm_item_0".equals(tag)) {
            return new CirculationAdapterSetConfirmItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for circulation_adapter_set_confirm_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/circulation_section_circulation_add_up_base_info_0".equals(tag)) {
            return new CirculationSectionCirculationAddUpBaseInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for circulation_section_circulation_add_up_base_info is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/circulation_section_circulation_base_info_0".equals(tag)) {
            return new CirculationSectionCirculationBaseInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for circulation_section_circulation_base_info is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/circulation_section_circulation_discuss_0".equals(tag)) {
            return new CirculationSectionCirculationDiscussBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for circulation_section_circulation_discuss is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unlisted layouts, since each of cases 1 to 7 either returns or throws.
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: a null tag and a tag missing from sKeys both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test comes before unboxing, which would otherwise throw NullPointerException for an
    // unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * For a null or empty array, an unlisted layout, or a listed layout whose first view has a tag,
   * the result is null. The only other outcome is the RuntimeException when a listed layout's
   * first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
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

  // Maps layout tags to layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, and values are layout
     * resource ids. Each entry here therefore pairs with one key of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/circulation_adapter_circulation_list_0", R.layout.circulation_adapter_circulation_list);
      sKeys.put("layout/circulation_adapter_circulation_member_0", R.layout.circulation_adapter_circulation_member);
      sKeys.put("layout/circulation_adapter_favorite_item_0", R.layout.circulation_adapter_favorite_item);
      sKeys.put("layout/circulation_adapter_set_confirm_item_0", R.layout.circulation_adapter_set_confirm_item);
      sKeys.put("layout/circulation_section_circulation_add_up_base_info_0", R.layout.circulation_section_circulation_add_up_base_info);
      sKeys.put("layout/circulation_section_circulation_base_info_0", R.layout.circulation_section_circulation_base_info);
      sKeys.put("layout/circulation_section_circulation_discuss_0", R.layout.circulation_section_circulation_discuss);
    }
  }

  // Maps binding variable ids to their names.
  public static class BrIdNames {
    /**
     * The capacity of 24 matches the entries below, keyed by BR id.
     */
    public static final SparseArray<String> sNames = new SparseArray<String>(24);

    static {
      // Keys are BR ids, so if two names shared an id, only the later put would survive.
      sNames.put(BR._all, "_all");
      sNames.put(BR.actionSheetItem, "actionSheetItem");
      sNames.put(BR.attachment, "attachment");
      sNames.put(BR.attachmentItem, "attachmentItem");
      sNames.put(BR.bean, "bean");
      sNames.put(BR.binder, "binder");
      sNames.put(BR.cirAddUpBean, "cirAddUpBean");
      sNames.put(BR.circulationInfo, "circulationInfo");
      sNames.put(BR.circulationItem, "circulationItem");
      sNames.put(BR.counterItem, "counterItem");
      sNames.put(BR.deskMenuItem, "deskMenuItem");
      sNames.put(BR.discussionItem, "discussionItem");
      sNames.put(BR.filterDialogItem, "filterDialogItem");
      sNames.put(BR.filterItem, "filterItem");
      sNames.put(BR.footer, "footer");
      sNames.put(BR.formChoiceBean, "formChoiceBean");
      sNames.put(BR.headerBean, "headerBean");
      sNames.put(BR.history, "history");
      sNames.put(BR.inputBean, "inputBean");
      sNames.put(BR.item, "item");
      sNames.put(BR.keyValueBean, "keyValueBean");
      sNames.put(BR.label, "label");
      sNames.put(BR.remindListBean, "remindListBean");
      sNames.put(BR.title, "title");
    }
  }
}
