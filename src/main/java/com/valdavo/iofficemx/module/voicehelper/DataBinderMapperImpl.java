/*
 * Tells the data-binding runtime which generated binding class belongs to each of seven list-item
 * layouts and how to map tags and BR ids back to names. A static table turns a layout resource id
 * into a local code from 1 to 7, and getDataBinder switches on that code. It confirms the root
 * view's tag string and constructs the matching binding. getLayoutId performs the reverse lookup
 * from tag to resource id, and convertBrIdToString names bindable property ids.
 * collectDependencies returns two further mappers for layouts this one does not know.
 */
package com.valdavo.iofficemx.module.voicehelper;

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

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes start at 1 because SparseIntArray.get returns 0 for a missing key. A lookup
   * result of 0 therefore always means "not one of these layouts".
   */
  private static final int LAYOUT_ADAPTERSEARCHRESULTITEM = 1;

  private static final int LAYOUT_ADAPTERVOICECIRCULATIONLIST = 2;

  private static final int LAYOUT_ADAPTERVOICEDIRLIST = 3;

  private static final int LAYOUT_ADAPTERVOICEDOCLIST = 4;

  private static final int LAYOUT_ADAPTERVOICEFLOWLIST = 5;

  private static final int LAYOUT_ADAPTERVOICEUSERLIST = 6;

  private static final int LAYOUT_ADAPTERVOICEHELPERCONTENT = 7;

  /**
   * Sized for exactly the seven put calls below. It is filled once when the class is loaded and
   * only read afterwards.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.common.R.layout.adapter_search_result_item, LAYOUT_ADAPTERSEARCHRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.common.R.layout.adapter_voice_circulation_list, LAYOUT_ADAPTERVOICECIRCULATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.common.R.layout.adapter_voice_dir_list, LAYOUT_ADAPTERVOICEDIRLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.common.R.layout.adapter_voice_doc_list, LAYOUT_ADAPTERVOICEDOCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.common.R.layout.adapter_voice_flow_list, LAYOUT_ADAPTERVOICEFLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.common.R.layout.adapter_voice_user_list, LAYOUT_ADAPTERVOICEUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.common.R.layout.adapter_voicehelper_content, LAYOUT_ADAPTERVOICEHELPERCONTENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table, get yields 0, the whole block is skipped and the method
    // returns null, meaning this mapper has no binding for that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as an error and throws, rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERSEARCHRESULTITEM: {
          // The tag must equal the layout name plus the "_0" suffix exactly. For a known layout, a
          // different tag throws IllegalArgumentException and does not fall through to null.
          if ("layout/adapter_search_result_item_0".equals(tag)) {
            return new com.valdavo.iofficemx.module.voicehelper.databinding.AdapterSearchResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVOICECIRCULATIONLIST: {
          if ("layout/adapter_voice_circulation_list_0".equals(tag)) {
            return new com.valdavo.iofficemx.module.voicehelper.databinding.AdapterVoiceCirculationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_voice_circulation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVOICEDIRLIST: {
          if ("layout/adapter_voice_dir_list_0".equals(tag)) {
            return new com.valdavo.iofficemx.module.voicehelper.databinding.AdapterVoiceDirListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_voice_dir_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVOICEDOCLIST: {
          if ("layout/adapter_voice_doc_list_0".equals(tag)) {
            return new com.valdavo.iofficemx.module.voicehelper.databinding.AdapterVoiceDocListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_voice_doc_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVOICEFLOWLIST: {
          if ("layout/adapter_voice_flow_list_0".equals(tag)) {
            return new com.valdavo.iofficemx.module.voicehelper.databinding.AdapterVoiceFlowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_voice_flow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVOICEUSERLIST: {
          if ("layout/adapter_voice_user_list_0".equals(tag)) {
            return new com.valdavo.iofficemx.module.voicehelper.databinding.AdapterVoiceUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_voice_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVOICEHELPERCONTENT: {
          if ("layout/adapter_voicehelper_content_0".equals(tag)) {
            return new com.valdavo.iofficemx.module.voicehelper.databinding.AdapterVoicehelperContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_voicehelper_content is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root overload never builds a binding. For a known layout it still throws if the
    // first view has no tag; otherwise, including for empty or null arrays, it returns null.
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
    // This is the inverse of the table used by getDataBinder. A tag such as
    // "layout/adapter_voice_dir_list_0" yields that layout's resource id, while a null or unknown
    // tag yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any BR id not registered in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added. The returned list is a new instance on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Holds 25 IDs, keyed by BR id. The capacity of 25 covers them all.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.actionSheetItem, "actionSheetItem");
      sKeys.put(BR.attachment, "attachment");
      sKeys.put(BR.attachmentItem, "attachmentItem");
      sKeys.put(BR.bean, "bean");
      sKeys.put(BR.binder, "binder");
      sKeys.put(BR.circulationItem, "circulationItem");
      sKeys.put(BR.counterItem, "counterItem");
      sKeys.put(BR.deskMenuItem, "deskMenuItem");
      sKeys.put(BR.documentItem, "documentItem");
      sKeys.put(BR.employee, "employee");
      sKeys.put(BR.filterDialogItem, "filterDialogItem");
      sKeys.put(BR.filterItem, "filterItem");
      sKeys.put(BR.flowItem, "flowItem");
      sKeys.put(BR.folderDocInfo, "folderDocInfo");
      sKeys.put(BR.footer, "footer");
      sKeys.put(BR.formChoiceBean, "formChoiceBean");
      sKeys.put(BR.headerBean, "headerBean");
      sKeys.put(BR.history, "history");
      sKeys.put(BR.inputBean, "inputBean");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.keyValueBean, "keyValueBean");
      sKeys.put(BR.remindListBean, "remindListBean");
      sKeys.put(BR.searchResultItem, "searchResultItem");
      sKeys.put(BR.title, "title");
    }
  }

  /**
   * Holds seven entries whose keys are the same tag strings that getDataBinder compares against. A
   * tag added to one place must be added to the other for lookups in both directions to agree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/adapter_search_result_item_0", com.valdavo.iofficemx.common.R.layout.adapter_search_result_item);
      sKeys.put("layout/adapter_voice_circulation_list_0", com.valdavo.iofficemx.common.R.layout.adapter_voice_circulation_list);
      sKeys.put("layout/adapter_voice_dir_list_0", com.valdavo.iofficemx.common.R.layout.adapter_voice_dir_list);
      sKeys.put("layout/adapter_voice_doc_list_0", com.valdavo.iofficemx.common.R.layout.adapter_voice_doc_list);
      sKeys.put("layout/adapter_voice_flow_list_0", com.valdavo.iofficemx.common.R.layout.adapter_voice_flow_list);
      sKeys.put("layout/adapter_voice_user_list_0", com.valdavo.iofficemx.common.R.layout.adapter_voice_user_list);
      sKeys.put("layout/adapter_voicehelper_content_0", com.valdavo.iofficemx.common.R.layout.adapter_voicehelper_content);
    }
  }
}
