/*
 * Maps this module's layouts to their data-binding classes for Android data binding. Each layout
 * resource id is mapped to a small local index in layoutIndexes, and getDataBinder switches on
 * that index, checks the root view's tag against the expected "layout/<name>_0" string and builds
 * the matching binding. getLayoutId does the reverse lookup from tag to layout id,
 * convertBrIdToString turns BR ids into property names, and collectDependencies returns the
 * mappers of the libraries this module relies on.
 */
package com.valdavo.iofficemx.module.topic;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.topic.databinding.AdapterTopicAgreeListBindingImpl;
import com.valdavo.iofficemx.module.topic.databinding.AdapterTopicDetailPersonBindingImpl;
import com.valdavo.iofficemx.module.topic.databinding.AdapterTopicMeetingListBindingImpl;
import com.valdavo.iofficemx.module.topic.databinding.AdapterTopicParticipantsBindingImpl;
import com.valdavo.iofficemx.module.topic.databinding.ItemTopicItemBindingImpl;
import com.valdavo.iofficemx.module.topic.databinding.ItemTopicMeetingDetailsBindingImpl;
import com.valdavo.iofficemx.module.topic.databinding.ItemTopicMeetingItemBindingImpl;
import com.valdavo.iofficemx.module.topic.databinding.ItemTopicMeetingSelectItemBindingImpl;
import com.valdavo.iofficemx.module.topic.databinding.SectionMeetingSmsItemBindingImpl;
import com.valdavo.iofficemx.module.topic.databinding.SectionTopicDetalParticipantsHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "not a layout of this module".
   */
  private static final int LAYOUT_ADAPTERTOPICAGREELIST = 1;

  private static final int LAYOUT_ADAPTERTOPICDETAILPERSON = 2;

  private static final int LAYOUT_ADAPTERTOPICMEETINGLIST = 3;

  private static final int LAYOUT_ADAPTERTOPICPARTICIPANTS = 4;

  private static final int LAYOUT_ITEMTOPICITEM = 5;

  private static final int LAYOUT_ITEMTOPICMEETINGDETAILS = 6;

  private static final int LAYOUT_ITEMTOPICMEETINGITEM = 7;

  private static final int LAYOUT_ITEMTOPICMEETINGSELECTITEM = 8;

  private static final int LAYOUT_SECTIONMEETINGSMSITEM = 9;

  private static final int LAYOUT_SECTIONTOPICDETALPARTICIPANTSHEADER = 10;

  /**
   * Keyed by R.layout id with the local index as value; capacity 10 matches the ten layouts put
   * into it below.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(10);

  static {
    // Each index stored here must match the switch case in getDataBinder that builds that layout's
    // binding, or the wrong binding class is created.
    layoutIndexes.put(R.layout.adapter_topic_agree_list, LAYOUT_ADAPTERTOPICAGREELIST);
    layoutIndexes.put(R.layout.adapter_topic_detail_person, LAYOUT_ADAPTERTOPICDETAILPERSON);
    layoutIndexes.put(R.layout.adapter_topic_meeting_list, LAYOUT_ADAPTERTOPICMEETINGLIST);
    layoutIndexes.put(R.layout.adapter_topic_participants, LAYOUT_ADAPTERTOPICPARTICIPANTS);
    layoutIndexes.put(R.layout.item_topic_item, LAYOUT_ITEMTOPICITEM);
    layoutIndexes.put(R.layout.item_topic_meeting_details, LAYOUT_ITEMTOPICMEETINGDETAILS);
    layoutIndexes.put(R.layout.item_topic_meeting_item, LAYOUT_ITEMTOPICMEETINGITEM);
    layoutIndexes.put(R.layout.item_topic_meeting_select_item, LAYOUT_ITEMTOPICMEETINGSELECTITEM);
    layoutIndexes.put(R.layout.section_meeting_sms_item, LAYOUT_SECTIONMEETINGSMSITEM);
    layoutIndexes.put(R.layout.section_topic_detal_participants_header, LAYOUT_SECTIONTOPICDETALPARTICIPANTSHEADER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the mapper for the base adapters library and the mapper for the common module, so
    // layouts and BR ids from those modules resolve next to this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_topic_item gives 5 and reaches the LAYOUT_ITEMTOPICITEM case; a
    // layout id from another module gives 0 and falls through to return null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant it was inflated from; without it the layout
      // cannot be checked, so a missing tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERTOPICAGREELIST: {
          // Only the "_0" variant of each layout is accepted; any other tag, such as one left by a
          // different layout, throws with the received value in the message.
          if ("layout/adapter_topic_agree_list_0".equals(tag)) {
            return new AdapterTopicAgreeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_topic_agree_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTOPICDETAILPERSON: {
          if ("layout/adapter_topic_detail_person_0".equals(tag)) {
            return new AdapterTopicDetailPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_topic_detail_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTOPICMEETINGLIST: {
          if ("layout/adapter_topic_meeting_list_0".equals(tag)) {
            return new AdapterTopicMeetingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_topic_meeting_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERTOPICPARTICIPANTS: {
          if ("layout/adapter_topic_participants_0".equals(tag)) {
            return new AdapterTopicParticipantsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_topic_participants is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICITEM: {
          if ("layout/item_topic_item_0".equals(tag)) {
            return new ItemTopicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICMEETINGDETAILS: {
          if ("layout/item_topic_meeting_details_0".equals(tag)) {
            return new ItemTopicMeetingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_meeting_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICMEETINGITEM: {
          if ("layout/item_topic_meeting_item_0".equals(tag)) {
            return new ItemTopicMeetingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_meeting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICMEETINGSELECTITEM: {
          if ("layout/item_topic_meeting_select_item_0".equals(tag)) {
            return new ItemTopicMeetingSelectItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_meeting_select_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONMEETINGSMSITEM: {
          if ("layout/section_meeting_sms_item_0".equals(tag)) {
            return new SectionMeetingSmsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_meeting_sms_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONTOPICDETALPARTICIPANTSHEADER: {
          if ("layout/section_topic_detal_participants_header_0".equals(tag)) {
            return new SectionTopicDetalParticipantsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_topic_detal_participants_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIndexes, since every mapped index has a case that
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // For a known layout the first view must carry a tag or this throws; otherwise no binding is
    // built here and the method returns null.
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
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_topic_item_0" returns R.layout.item_topic_item, while
    // "layout/item_topic_item_1" has no entry and gives 0; the null check comes before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id without an entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reverse table from BR property id to its field name, 22 entries to match its initial capacity;
   * ids come from the imported BR class, so entries must follow that class's fields.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(22);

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
      sKeys.put(BR.header, "header");
      sKeys.put(BR.headerBean, "headerBean");
      sKeys.put(BR.history, "history");
      sKeys.put(BR.inputBean, "inputBean");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.keyValueBean, "keyValueBean");
      sKeys.put(BR.mtParticipants, "mtParticipants");
      sKeys.put(BR.remindListBean, "remindListBean");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.topicListModel, "topicListModel");
    }
  }

  /**
   * Each key is the exact tag string getDataBinder accepts, mapped back to its layout id; a tag
   * added to one place needs the same entry in the other, and this nested class is only
   * initialized when sKeys is first used.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/adapter_topic_agree_list_0", R.layout.adapter_topic_agree_list);
      sKeys.put("layout/adapter_topic_detail_person_0", R.layout.adapter_topic_detail_person);
      sKeys.put("layout/adapter_topic_meeting_list_0", R.layout.adapter_topic_meeting_list);
      sKeys.put("layout/adapter_topic_participants_0", R.layout.adapter_topic_participants);
      sKeys.put("layout/item_topic_item_0", R.layout.item_topic_item);
      sKeys.put("layout/item_topic_meeting_details_0", R.layout.item_topic_meeting_details);
      sKeys.put("layout/item_topic_meeting_item_0", R.layout.item_topic_meeting_item);
      sKeys.put("layout/item_topic_meeting_select_item_0", R.layout.item_topic_meeting_select_item);
      sKeys.put("layout/section_meeting_sms_item_0", R.layout.section_meeting_sms_item);
      sKeys.put("layout/section_topic_detal_participants_header_0", R.layout.section_topic_detal_participants_header);
    }
  }
}
