/*
 * Turns inflated layout roots into data-binding objects for the 24 layouts listed here and answers
 * reverse lookups for the data-binding framework. A layout resource id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. The switch on that constant checks the root
 * view's tag against the expected "layout/<name>_0" string, and only then builds the matching
 * BindingImpl. getLayoutId goes the other way, from tag string to resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR variable id into its name through
 * InnerBrLookup. Ids and tags not listed here yield null or 0, and collectDependencies returns a
 * further mapper.
 */
package com.valdavo.iofficemx.common;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.databinding.AdapterAttachmentBindingImpl;
import com.valdavo.iofficemx.common.databinding.AdapterAttachmentItemBindingImpl;
import com.valdavo.iofficemx.common.databinding.AdapterDeskPopupMenuBindingImpl;
import com.valdavo.iofficemx.common.databinding.AdapterSearchBaseHistoryBindingImpl;
import com.valdavo.iofficemx.common.databinding.CommonAdapterFilterPopupBindingImpl;
import com.valdavo.iofficemx.common.databinding.CommonAdapterListMenuPopupBindingImpl;
import com.valdavo.iofficemx.common.databinding.CommonWidgetFormInputBindingImpl;
import com.valdavo.iofficemx.common.databinding.SectionAttachmentAddUpBindingImpl;
import com.valdavo.iofficemx.common.databinding.SectionAttachmentFooterBindingImpl;
import com.valdavo.iofficemx.common.databinding.SectionAttachmentHeaderBindingImpl;
import com.valdavo.iofficemx.common.databinding.SectionCommonFooterBindingImpl;
import com.valdavo.iofficemx.common.databinding.SectionCommonHeaderBindingImpl;
import com.valdavo.iofficemx.common.databinding.SectionCommonKeyValueType1BindingImpl;
import com.valdavo.iofficemx.common.databinding.SectionOperationBtnBindingImpl;
import com.valdavo.iofficemx.common.databinding.SectionTitleTextBindingImpl;
import com.valdavo.iofficemx.common.databinding.WidgetActionSheetDialogItemBindingImpl;
import com.valdavo.iofficemx.common.databinding.WidgetDialogFilterItemBindingImpl;
import com.valdavo.iofficemx.common.databinding.WidgetFormChoiceBindingImpl;
import com.valdavo.iofficemx.common.databinding.WidgetFormChoiceItemBindingImpl;
import com.valdavo.iofficemx.common.databinding.WidgetFormComponentButtonBindingImpl;
import com.valdavo.iofficemx.common.databinding.WidgetFormCounterViewBindingImpl;
import com.valdavo.iofficemx.common.databinding.WidgetFormInputBindingImpl;
import com.valdavo.iofficemx.common.databinding.WidgetFormMultipleInputBindingImpl;
import com.valdavo.iofficemx.common.databinding.WidgetFormSingleSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key, so 0 means the layout is not one of these. Each value must stay unique and have its own
   * case in getDataBinder.
   */
  private static final int LAYOUT_ADAPTERATTACHMENT = 1;

  private static final int LAYOUT_ADAPTERATTACHMENTITEM = 2;

  private static final int LAYOUT_ADAPTERDESKPOPUPMENU = 3;

  private static final int LAYOUT_ADAPTERSEARCHBASEHISTORY = 4;

  private static final int LAYOUT_COMMONADAPTERFILTERPOPUP = 5;

  private static final int LAYOUT_COMMONADAPTERLISTMENUPOPUP = 6;

  private static final int LAYOUT_COMMONWIDGETFORMINPUT = 7;

  private static final int LAYOUT_SECTIONATTACHMENTADDUP = 8;

  private static final int LAYOUT_SECTIONATTACHMENTFOOTER = 9;

  private static final int LAYOUT_SECTIONATTACHMENTHEADER = 10;

  private static final int LAYOUT_SECTIONCOMMONFOOTER = 11;

  private static final int LAYOUT_SECTIONCOMMONHEADER = 12;

  private static final int LAYOUT_SECTIONCOMMONKEYVALUETYPE1 = 13;

  private static final int LAYOUT_SECTIONOPERATIONBTN = 14;

  private static final int LAYOUT_SECTIONTITLETEXT = 15;

  private static final int LAYOUT_WIDGETACTIONSHEETDIALOGITEM = 16;

  private static final int LAYOUT_WIDGETDIALOGFILTERITEM = 17;

  private static final int LAYOUT_WIDGETFORMCHOICE = 18;

  private static final int LAYOUT_WIDGETFORMCHOICEITEM = 19;

  private static final int LAYOUT_WIDGETFORMCOMPONENTBUTTON = 20;

  private static final int LAYOUT_WIDGETFORMCOUNTERVIEW = 21;

  private static final int LAYOUT_WIDGETFORMINPUT = 22;

  private static final int LAYOUT_WIDGETFORMMULTIPLEINPUT = 23;

  private static final int LAYOUT_WIDGETFORMSINGLESELECT = 24;

  /**
   * Capacity 24 matches the 24 puts in the static block below, each from an R.layout resource id
   * to one of the local constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Adding a layout needs a new constant, an entry here, a case in getDataBinder and a tag entry
    // in InnerLayoutIdLookup; without the entry here getDataBinder returns null, and without the
    // tag entry getLayoutId returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_attachment, LAYOUT_ADAPTERATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_attachment_item, LAYOUT_ADAPTERATTACHMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_desk_popup_menu, LAYOUT_ADAPTERDESKPOPUPMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_search_base_history, LAYOUT_ADAPTERSEARCHBASEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_adapter_filter_popup, LAYOUT_COMMONADAPTERFILTERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_adapter_list_menu_popup, LAYOUT_COMMONADAPTERLISTMENUPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_widget_form_input, LAYOUT_COMMONWIDGETFORMINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_attachment_add_up, LAYOUT_SECTIONATTACHMENTADDUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_attachment_footer, LAYOUT_SECTIONATTACHMENTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_attachment_header, LAYOUT_SECTIONATTACHMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_common_footer, LAYOUT_SECTIONCOMMONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_common_header, LAYOUT_SECTIONCOMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_common_key_value_type1, LAYOUT_SECTIONCOMMONKEYVALUETYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_operation_btn, LAYOUT_SECTIONOPERATIONBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_title_text, LAYOUT_SECTIONTITLETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_action_sheet_dialog_item, LAYOUT_WIDGETACTIONSHEETDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_dialog_filter_item, LAYOUT_WIDGETDIALOGFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_form_choice, LAYOUT_WIDGETFORMCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_form_choice_item, LAYOUT_WIDGETFORMCHOICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_form_component_button, LAYOUT_WIDGETFORMCOMPONENTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_form_counter_view, LAYOUT_WIDGETFORMCOUNTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_form_input, LAYOUT_WIDGETFORMINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_form_multiple_input, LAYOUT_WIDGETFORMMULTIPLEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_form_single_select, LAYOUT_WIDGETFORMSINGLESELECT);
  }

  /**
   * Builds the binding for a layout with a single root view, in three steps: resource id to local
   * constant, tag check, then construction.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.widget_form_input gives 22 (LAYOUT_WIDGETFORMINPUT), while a resource
    // id not put in the lookup gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only listed layouts get a tag check; for any other id the method returns null without
    // reading the view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root view has no tag cannot be matched to any case, so it throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string; equals is called on the literal, so a
      // tag that is not a String fails the match and reaches the IllegalArgumentException instead
      // of a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERATTACHMENT: {
          // The "_0" suffix is part of the expected tag; a tag for the same layout with any other
          // suffix is rejected and throws.
          if ("layout/adapter_attachment_0".equals(tag)) {
            return new AdapterAttachmentBindingImpl(component, view);
          }
          // The message names the expected layout and the tag actually found, which shows when the
          // view came from a different layout than the id passed in.
          throw new IllegalArgumentException("The tag for adapter_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERATTACHMENTITEM: {
          if ("layout/adapter_attachment_item_0".equals(tag)) {
            return new AdapterAttachmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_attachment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDESKPOPUPMENU: {
          if ("layout/adapter_desk_popup_menu_0".equals(tag)) {
            return new AdapterDeskPopupMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_desk_popup_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSEARCHBASEHISTORY: {
          if ("layout/adapter_search_base_history_0".equals(tag)) {
            return new AdapterSearchBaseHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_base_history is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONADAPTERFILTERPOPUP: {
          if ("layout/common_adapter_filter_popup_0".equals(tag)) {
            return new CommonAdapterFilterPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_adapter_filter_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONADAPTERLISTMENUPOPUP: {
          if ("layout/common_adapter_list_menu_popup_0".equals(tag)) {
            return new CommonAdapterListMenuPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_adapter_list_menu_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONWIDGETFORMINPUT: {
          if ("layout/common_widget_form_input_0".equals(tag)) {
            return new CommonWidgetFormInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_widget_form_input is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONATTACHMENTADDUP: {
          if ("layout/section_attachment_add_up_0".equals(tag)) {
            return new SectionAttachmentAddUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_attachment_add_up is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONATTACHMENTFOOTER: {
          if ("layout/section_attachment_footer_0".equals(tag)) {
            return new SectionAttachmentFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_attachment_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONATTACHMENTHEADER: {
          if ("layout/section_attachment_header_0".equals(tag)) {
            return new SectionAttachmentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_attachment_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCOMMONFOOTER: {
          if ("layout/section_common_footer_0".equals(tag)) {
            return new SectionCommonFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_common_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCOMMONHEADER: {
          if ("layout/section_common_header_0".equals(tag)) {
            return new SectionCommonHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_common_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCOMMONKEYVALUETYPE1: {
          if ("layout/section_common_key_value_type1_0".equals(tag)) {
            return new SectionCommonKeyValueType1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_common_key_value_type1 is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONOPERATIONBTN: {
          if ("layout/section_operation_btn_0".equals(tag)) {
            return new SectionOperationBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_operation_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONTITLETEXT: {
          if ("layout/section_title_text_0".equals(tag)) {
            return new SectionTitleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_title_text is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETACTIONSHEETDIALOGITEM: {
          if ("layout/widget_action_sheet_dialog_item_0".equals(tag)) {
            return new WidgetActionSheetDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_action_sheet_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETDIALOGFILTERITEM: {
          if ("layout/widget_dialog_filter_item_0".equals(tag)) {
            return new WidgetDialogFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETFORMCHOICE: {
          if ("layout/widget_form_choice_0".equals(tag)) {
            return new WidgetFormChoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_form_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETFORMCHOICEITEM: {
          if ("layout/widget_form_choice_item_0".equals(tag)) {
            return new WidgetFormChoiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_form_choice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETFORMCOMPONENTBUTTON: {
          if ("layout/widget_form_component_button_0".equals(tag)) {
            return new WidgetFormComponentButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_form_component_button is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETFORMCOUNTERVIEW: {
          if ("layout/widget_form_counter_view_0".equals(tag)) {
            return new WidgetFormCounterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_form_counter_view is invalid. Received: " + tag);
        }
        // Trace: R.layout.widget_form_input maps to 22 and lands here; the tag
        // "layout/widget_form_input_0" yields a WidgetFormInputBindingImpl, while any other tag,
        // such as the one for common_widget_form_input, throws.
        case  LAYOUT_WIDGETFORMINPUT: {
          if ("layout/widget_form_input_0".equals(tag)) {
            return new WidgetFormInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_form_input is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETFORMMULTIPLEINPUT: {
          if ("layout/widget_form_multiple_input_0".equals(tag)) {
            return new WidgetFormMultipleInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_form_multiple_input is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETFORMSINGLESELECT: {
          if ("layout/widget_form_single_select_0".equals(tag)) {
            return new WidgetFormSingleSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_form_single_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids missing from INTERNAL_LAYOUT_ID_LOOKUP, and also for a local constant that
    // has no case in the switch.
    return null;
  }

  /**
   * Overload for bindings built from several root views; it checks tags but builds nothing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so there is no index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a listed layout only the first view's tag is checked and a missing tag throws; with a
    // tag present the method still ends in null, since no case here builds a binding from several
    // views.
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
    // A null tag maps to 0, the same value as an unknown tag, so callers see a single "not found"
    // result.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/section_title_text_0" returns R.layout.section_title_text, while
    // "layout/section_title_text_1" is not a key, so tmpVal is null and 0 is returned; the value
    // is unboxed only when it is not null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in InnerBrLookup, so an unknown id gives null,
    // not an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added; the list holds further mappers that the
    // data-binding framework can consult for layouts and ids that this class does not list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps data-binding variable ids (the BR values) to variable names.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 19 matches the 19 entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Keys are the BR constants and values are their names, so convertBrIdToString(BR.item)
      // returns "item"; a second put with an id already present would replace the earlier name.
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
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is the exact tag string a switch case
   * compares with, mapped to that layout's resource id; capacity 24 matches the 24 entries.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Keys must match the getDataBinder strings character for character, because HashMap lookup
      // needs an exact match; a misspelled key makes getLayoutId return 0 for that tag.
      sKeys.put("layout/adapter_attachment_0", R.layout.adapter_attachment);
      sKeys.put("layout/adapter_attachment_item_0", R.layout.adapter_attachment_item);
      sKeys.put("layout/adapter_desk_popup_menu_0", R.layout.adapter_desk_popup_menu);
      sKeys.put("layout/adapter_search_base_history_0", R.layout.adapter_search_base_history);
      sKeys.put("layout/common_adapter_filter_popup_0", R.layout.common_adapter_filter_popup);
      sKeys.put("layout/common_adapter_list_menu_popup_0", R.layout.common_adapter_list_menu_popup);
      sKeys.put("layout/common_widget_form_input_0", R.layout.common_widget_form_input);
      sKeys.put("layout/section_attachment_add_up_0", R.layout.section_attachment_add_up);
      sKeys.put("layout/section_attachment_footer_0", R.layout.section_attachment_footer);
      sKeys.put("layout/section_attachment_header_0", R.layout.section_attachment_header);
      sKeys.put("layout/section_common_footer_0", R.layout.section_common_footer);
      sKeys.put("layout/section_common_header_0", R.layout.section_common_header);
      sKeys.put("layout/section_common_key_value_type1_0", R.layout.section_common_key_value_type1);
      sKeys.put("layout/section_operation_btn_0", R.layout.section_operation_btn);
      sKeys.put("layout/section_title_text_0", R.layout.section_title_text);
      sKeys.put("layout/widget_action_sheet_dialog_item_0", R.layout.widget_action_sheet_dialog_item);
      sKeys.put("layout/widget_dialog_filter_item_0", R.layout.widget_dialog_filter_item);
      sKeys.put("layout/widget_form_choice_0", R.layout.widget_form_choice);
      sKeys.put("layout/widget_form_choice_item_0", R.layout.widget_form_choice_item);
      sKeys.put("layout/widget_form_component_button_0", R.layout.widget_form_component_button);
      sKeys.put("layout/widget_form_counter_view_0", R.layout.widget_form_counter_view);
      sKeys.put("layout/widget_form_input_0", R.layout.widget_form_input);
      sKeys.put("layout/widget_form_multiple_input_0", R.layout.widget_form_multiple_input);
      sKeys.put("layout/widget_form_single_select_0", R.layout.widget_form_single_select);
    }
  }
}
