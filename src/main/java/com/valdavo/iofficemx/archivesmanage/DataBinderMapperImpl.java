/*
 * Maps this module's three layouts to their binding classes and maps BR variable ids to their
 * names. getDataBinder turns an inflated root view into a binding in two steps. First it
 * translates the layout resource id through layoutCodes into a local code from 1 to 3. Then it
 * checks the root's tag string before constructing the matching Impl. getLayoutId works the other
 * way, from a tag string to a resource id, through LayoutIdMap. collectDependencies returns the
 * mappers of two other modules, so layouts outside this module can be resolved by them.
 */
package com.valdavo.iofficemx.archivesmanage;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.archivesmanage.databinding.ArchivesFieldListItemBindingImpl;
import com.valdavo.iofficemx.archivesmanage.databinding.ArchivesListItemBindingImpl;
import com.valdavo.iofficemx.archivesmanage.databinding.ArchivesSectionWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * from layoutCodes therefore means the layout is not one of this module's three.
   */
  private static final int LAYOUT_ARCHIVESFIELDLISTITEM = 1;

  private static final int LAYOUT_ARCHIVESLISTITEM = 2;

  private static final int LAYOUT_ARCHIVESSECTIONWEB = 3;

  public static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static {
    layoutCodes.put(R.layout.archives_field_list_item, LAYOUT_ARCHIVESFIELDLISTITEM);
    layoutCodes.put(R.layout.archives_list_item, LAYOUT_ARCHIVESLISTITEM);
    layoutCodes.put(R.layout.archives_section_web, LAYOUT_ARCHIVESSECTIONWEB);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two dependency mappers added below, and the list order is the
    // order in which they are returned.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, so the switch is skipped and the method falls through to
    // return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the layout's marker string. A root without one cannot be matched to a binding
      // class, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ARCHIVESFIELDLISTITEM: {
          // Only this exact tag string is accepted. Any other tag, even on a view inflated for
          // this layout id, throws IllegalArgumentException rather than binding the wrong class.
          if ("layout/archives_field_list_item_0".equals(tag)) {
            return new ArchivesFieldListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archives_field_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ARCHIVESLISTITEM: {
          if ("layout/archives_list_item_0".equals(tag)) {
            return new ArchivesListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archives_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ARCHIVESSECTIONWEB: {
          if ("layout/archives_section_web_0".equals(tag)) {
            return new ArchivesSectionWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for archives_section_web is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup. For a known layout, the first view must
    // carry a tag or a RuntimeException is thrown. Every path through this method ends by
    // returning null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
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
    // A null tag maps to 0, the same value returned for a tag that is not in the map, so callers
    // read 0 as not found.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/archives_list_item_0" yields R.layout.archives_list_item. The null
    // check guards the unboxing, because HashMap.get returns null for a missing key.
    Integer tmpVal = LayoutIdMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids with no entry return null.
    String tmpVal = BrNameMap.brNames.get(localId);
    return tmpVal;
  }

  public static class BrNameMap {
    /**
     * Capacity 22 matches the 22 entries, keyed by BR id; "_all" is 0.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(22);

    static {
      brNames.put(BR._all, "_all");
      brNames.put(BR.actionSheetItem, "actionSheetItem");
      brNames.put(BR.archivesFieldBean, "archivesFieldBean");
      brNames.put(BR.archivesItemBean, "archivesItemBean");
      brNames.put(BR.archivesWebBean, "archivesWebBean");
      brNames.put(BR.attachment, "attachment");
      brNames.put(BR.attachmentItem, "attachmentItem");
      brNames.put(BR.bean, "bean");
      brNames.put(BR.binder, "binder");
      brNames.put(BR.counterItem, "counterItem");
      brNames.put(BR.deskMenuItem, "deskMenuItem");
      brNames.put(BR.filterDialogItem, "filterDialogItem");
      brNames.put(BR.filterItem, "filterItem");
      brNames.put(BR.footer, "footer");
      brNames.put(BR.formChoiceBean, "formChoiceBean");
      brNames.put(BR.headerBean, "headerBean");
      brNames.put(BR.history, "history");
      brNames.put(BR.inputBean, "inputBean");
      brNames.put(BR.item, "item");
      brNames.put(BR.keyValueBean, "keyValueBean");
      brNames.put(BR.remindListBean, "remindListBean");
      brNames.put(BR.title, "title");
    }
  }

  public static class LayoutIdMap {
    /**
     * The keys here must stay identical to the strings compared in getDataBinder, or getLayoutId
     * and getDataBinder will disagree about which tags are valid.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(3);

    static {
      layoutTags.put("layout/archives_field_list_item_0", R.layout.archives_field_list_item);
      layoutTags.put("layout/archives_list_item_0", R.layout.archives_list_item);
      layoutTags.put("layout/archives_section_web_0", R.layout.archives_section_web);
    }
  }
}
