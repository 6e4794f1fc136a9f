/*
 * Resolves data-binding layouts for the document module. getDataBinder maps a layout resource id
 * to a local constant, checks the root view's tag and builds the matching binding class.
 * getLayoutId and convertBrIdToString look up tags and variable ids in the two nested tables.
 * collectDependencies returns the mappers of the base adapters and the common module, which cover
 * the layouts and variables this mapper does not list.
 */
package com.valdavo.iofficemx.module.document;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.document.databinding.AdapterDocumentListBindingImpl;
import com.valdavo.iofficemx.module.document.databinding.DocumentFlowAddUpItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ADAPTERDOCUMENTLIST = 1;

  private static final int LAYOUT_DOCUMENTFLOWADDUPITEM = 2;

  /**
   * Maps a layout resource id to local constant 1 or 2; SparseIntArray.get yields 0 for an
   * unlisted id, which both getDataBinder methods treat as unknown.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_document_list, LAYOUT_ADAPTERDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.document_flow_add_up_item, LAYOUT_DOCUMENTFLOWADDUPITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.document_flow_add_up_item maps to 2, so a view tagged
    // "layout/document_flow_add_up_item_0" gets a DocumentFlowAddUpItemBindingImpl. Any other tag
    // on that layout throws, and an unlisted layout falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERDOCUMENTLIST: {
          if ("layout/adapter_document_list_0".equals(tag)) {
            return new AdapterDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_document_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DOCUMENTFLOWADDUPITEM: {
          if ("layout/document_flow_add_up_item_0".equals(tag)) {
            return new DocumentFlowAddUpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for document_flow_add_up_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array and for every layout; the only other outcome is a
    // throw when a listed layout's first view has no tag.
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
    // Null and unlisted tags both yield 0, the same value that marks an unknown layout in
    // getDataBinder.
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
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps a binding variable id to its name for the 21 BR ids listed in the static block.
   */
  public static class InnerBrLookup {
    /**
     * The key is the binding variable id (the BR value); 21 entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.actionSheetItem, "actionSheetItem");
      sKeys.put(BR.attachment, "attachment");
      sKeys.put(BR.attachmentItem, "attachmentItem");
      sKeys.put(BR.bean, "bean");
      sKeys.put(BR.binder, "binder");
      sKeys.put(BR.counterItem, "counterItem");
      sKeys.put(BR.deskMenuItem, "deskMenuItem");
      sKeys.put(BR.documentItem, "documentItem");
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
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by view tag and read by getLayoutId; only the "_0"
   * tag of each layout is listed.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/adapter_document_list_0", com.valdavo.iofficemx.module.document.R.layout.adapter_document_list);
      sKeys.put("layout/document_flow_add_up_item_0", com.valdavo.iofficemx.module.document.R.layout.document_flow_add_up_item);
    }
  }
}
