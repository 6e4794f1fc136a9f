/*
 * Maps data-binding layout ids to binding classes for 21 layouts and turns binding variable ids
 * into names. A layout id is first converted through INTERNAL_LAYOUT_ID_LOOKUP into a local index
 * from 1 to 21. The switch case for that index checks the root view's tag and constructs the
 * matching binding. Ids outside the table yield null, leaving them to other mappers; getLayoutId
 * and convertBrIdToString answer the reverse lookups through the static tables in the two nested
 * classes.
 */
package com.valdavo.iofficemx.module.flow;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.flow.databinding.AdapterBpmActionRightBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.AdapterFlowAddListBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.AdapterFlowAddUpItemBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.AdapterFlowBatchListBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.AdapterFlowListBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.AdapterFlowPreselEmployeeBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.AdapterFlowPreselListBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.AdapterFlowRelateListBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.AdapterFlowSignEmployeeBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.AdapterFlowTaskHistoryItemBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.AdapterFlowTaskRemarkHistoryItemBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.AdapterFlowTransitionNodeBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.FlowActionDialogBottomSheetItemBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.FlowAddNodeDialogBottomSheetItemBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.FlowPreGroupHeaderBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.LayoutPreuserEmpItemBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.SectionDistributionTransferTemplateBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.SectionFlowRollbackBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.SectionFlowRollbackDealPeopleBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.SectionFlowTransferFilesBindingImpl;
import com.valdavo.iofficemx.module.flow.databinding.SectionVatInvoiceItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout needs four entries kept in step: an index constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only mean
   * the layout is not in this table.
   */
  private static final int LAYOUT_ADAPTERBPMACTIONRIGHT = 1;

  private static final int LAYOUT_ADAPTERFLOWADDLIST = 2;

  private static final int LAYOUT_ADAPTERFLOWADDUPITEM = 3;

  private static final int LAYOUT_ADAPTERFLOWBATCHLIST = 4;

  private static final int LAYOUT_ADAPTERFLOWLIST = 5;

  private static final int LAYOUT_ADAPTERFLOWPRESELEMPLOYEE = 6;

  private static final int LAYOUT_ADAPTERFLOWPRESELLIST = 7;

  private static final int LAYOUT_ADAPTERFLOWRELATELIST = 8;

  private static final int LAYOUT_ADAPTERFLOWSIGNEMPLOYEE = 9;

  private static final int LAYOUT_ADAPTERFLOWTASKHISTORYITEM = 10;

  private static final int LAYOUT_ADAPTERFLOWTASKREMARKHISTORYITEM = 11;

  private static final int LAYOUT_ADAPTERFLOWTRANSITIONNODE = 12;

  private static final int LAYOUT_FLOWACTIONDIALOGBOTTOMSHEETITEM = 13;

  private static final int LAYOUT_FLOWADDNODEDIALOGBOTTOMSHEETITEM = 14;

  private static final int LAYOUT_FLOWPREGROUPHEADER = 15;

  private static final int LAYOUT_LAYOUTPREUSEREMPITEM = 16;

  private static final int LAYOUT_SECTIONDISTRIBUTIONTRANSFERTEMPLATE = 17;

  private static final int LAYOUT_SECTIONFLOWROLLBACK = 18;

  private static final int LAYOUT_SECTIONFLOWROLLBACKDEALPEOPLE = 19;

  private static final int LAYOUT_SECTIONFLOWTRANSFERFILES = 20;

  /**
   * The highest index equals the layout count, 21, so a newly added layout would take 22.
   */
  private static final int LAYOUT_SECTIONVATINVOICEITEM = 21;

  /**
   * Keyed by layout resource id, valued by local index; read by both getDataBinder overloads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Every put pairs a layout id from the document module's R class with one index, one to one,
    // so no two layouts share a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.adapter_bpm_action_right, LAYOUT_ADAPTERBPMACTIONRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.adapter_flow_add_list, LAYOUT_ADAPTERFLOWADDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.adapter_flow_add_up_item, LAYOUT_ADAPTERFLOWADDUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.adapter_flow_batch_list, LAYOUT_ADAPTERFLOWBATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.adapter_flow_list, LAYOUT_ADAPTERFLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.adapter_flow_presel_employee, LAYOUT_ADAPTERFLOWPRESELEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.adapter_flow_presel_list, LAYOUT_ADAPTERFLOWPRESELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.adapter_flow_relate_list, LAYOUT_ADAPTERFLOWRELATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.adapter_flow_sign_employee, LAYOUT_ADAPTERFLOWSIGNEMPLOYEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.adapter_flow_task_history_item, LAYOUT_ADAPTERFLOWTASKHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.adapter_flow_task_remark_history_item, LAYOUT_ADAPTERFLOWTASKREMARKHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.adapter_flow_transition_node, LAYOUT_ADAPTERFLOWTRANSITIONNODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.flow_action_dialog_bottom_sheet_item, LAYOUT_FLOWACTIONDIALOGBOTTOMSHEETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.flow_add_node_dialog_bottom_sheet_item, LAYOUT_FLOWADDNODEDIALOGBOTTOMSHEETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.flow_pre_group_header, LAYOUT_FLOWPREGROUPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.layout_preuser_emp_item, LAYOUT_LAYOUTPREUSEREMPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.section_distribution_transfer_template, LAYOUT_SECTIONDISTRIBUTIONTRANSFERTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.section_flow_rollback, LAYOUT_SECTIONFLOWROLLBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.section_flow_rollback_deal_people, LAYOUT_SECTIONFLOWROLLBACKDEALPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.section_flow_transfer_files, LAYOUT_SECTIONFLOWTRANSFERFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.document.R.layout.section_vat_invoice_item, LAYOUT_SECTIONVATINVOICEITEM);
  }

  /**
   * Lists the mappers of the base adapters, the signature pad library and the common module, so
   * layouts and variable ids from those can be resolved as well; the list is sized for these
   * three.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table reads as 0, fails the check below and falls through to the
    // null return without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout and a configuration suffix; a view with no tag can't
      // be matched to any case, so this throws RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, always ending in _0; a tag for another layout or
      // configuration throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERBPMACTIONRIGHT: {
          // Example: the adapter_bpm_action_right layout id maps to 1, lands here, and a view
          // tagged "layout/adapter_bpm_action_right_0" gets an AdapterBpmActionRightBindingImpl;
          // tagged "layout/adapter_bpm_action_right_1" it throws instead.
          if ("layout/adapter_bpm_action_right_0".equals(tag)) {
            return new AdapterBpmActionRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_bpm_action_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFLOWADDLIST: {
          if ("layout/adapter_flow_add_list_0".equals(tag)) {
            return new AdapterFlowAddListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_flow_add_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFLOWADDUPITEM: {
          if ("layout/adapter_flow_add_up_item_0".equals(tag)) {
            return new AdapterFlowAddUpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_flow_add_up_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFLOWBATCHLIST: {
          if ("layout/adapter_flow_batch_list_0".equals(tag)) {
            return new AdapterFlowBatchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_flow_batch_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFLOWLIST: {
          if ("layout/adapter_flow_list_0".equals(tag)) {
            return new AdapterFlowListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_flow_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFLOWPRESELEMPLOYEE: {
          if ("layout/adapter_flow_presel_employee_0".equals(tag)) {
            return new AdapterFlowPreselEmployeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_flow_presel_employee is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFLOWPRESELLIST: {
          if ("layout/adapter_flow_presel_list_0".equals(tag)) {
            return new AdapterFlowPreselListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_flow_presel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFLOWRELATELIST: {
          if ("layout/adapter_flow_relate_list_0".equals(tag)) {
            return new AdapterFlowRelateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_flow_relate_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFLOWSIGNEMPLOYEE: {
          if ("layout/adapter_flow_sign_employee_0".equals(tag)) {
            return new AdapterFlowSignEmployeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_flow_sign_employee is invalid. Received: " + tag);
        }
        // Each binding class name is the layout name in camel case with BindingImpl appended, as
        // with adapter_flow_task_history_item and AdapterFlowTaskHistoryItemBindingImpl here.
        case  LAYOUT_ADAPTERFLOWTASKHISTORYITEM: {
          if ("layout/adapter_flow_task_history_item_0".equals(tag)) {
            return new AdapterFlowTaskHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_flow_task_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFLOWTASKREMARKHISTORYITEM: {
          if ("layout/adapter_flow_task_remark_history_item_0".equals(tag)) {
            return new AdapterFlowTaskRemarkHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_flow_task_remark_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFLOWTRANSITIONNODE: {
          if ("layout/adapter_flow_transition_node_0".equals(tag)) {
            return new AdapterFlowTransitionNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_flow_transition_node is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWACTIONDIALOGBOTTOMSHEETITEM: {
          if ("layout/flow_action_dialog_bottom_sheet_item_0".equals(tag)) {
            return new FlowActionDialogBottomSheetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_action_dialog_bottom_sheet_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWADDNODEDIALOGBOTTOMSHEETITEM: {
          if ("layout/flow_add_node_dialog_bottom_sheet_item_0".equals(tag)) {
            return new FlowAddNodeDialogBottomSheetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_add_node_dialog_bottom_sheet_item is invalid. Received: " + tag);
        }
        // List items, group headers, bottom sheet items and sections all go through the same tag
        // test; the layout's kind changes nothing in the lookup.
        case  LAYOUT_FLOWPREGROUPHEADER: {
          if ("layout/flow_pre_group_header_0".equals(tag)) {
            return new FlowPreGroupHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_pre_group_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPREUSEREMPITEM: {
          if ("layout/layout_preuser_emp_item_0".equals(tag)) {
            return new LayoutPreuserEmpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_preuser_emp_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONDISTRIBUTIONTRANSFERTEMPLATE: {
          if ("layout/section_distribution_transfer_template_0".equals(tag)) {
            return new SectionDistributionTransferTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_distribution_transfer_template is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONFLOWROLLBACK: {
          if ("layout/section_flow_rollback_0".equals(tag)) {
            return new SectionFlowRollbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_flow_rollback is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONFLOWROLLBACKDEALPEOPLE: {
          if ("layout/section_flow_rollback_deal_people_0".equals(tag)) {
            return new SectionFlowRollbackDealPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_flow_rollback_deal_people is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONFLOWTRANSFERFILES: {
          if ("layout/section_flow_transfer_files_0".equals(tag)) {
            return new SectionFlowTransferFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_flow_transfer_files is invalid. Received: " + tag);
        }
        // Last index, 21; the cases cover 1 through 21 without gaps, so any positive index from
        // the table finds a case.
        case  LAYOUT_SECTIONVATINVOICEITEM: {
          if ("layout/section_vat_invoice_item_0".equals(tag)) {
            return new SectionVatInvoiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_vat_invoice_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, since every matched case either returns a
    // binding or throws.
    return null;
  }

  /**
   * Handles layouts inflated as several root views; none of the 21 layouts has a case here, so
   * after the tag check every input ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; for a layout in the table a null tag throws
      // RuntimeException, otherwise the method still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The boxed value is checked for null before unboxing, since HashMap.get returns null for a
    // missing tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a variable id from the imported BR class to its name through InnerBrLookup, e.g.
   * BR.item gives "item".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids with no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As a nested class its static block runs on first access to sKeys, i.e. the first
   * convertBrIdToString call, not when the outer mapper is loaded.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 33 matches the 33 entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // BR._all is the catch-all id that refers to every variable at once; it is stored like any
      // other name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.actionRight, "actionRight");
      sKeys.put(BR.actionSheetItem, "actionSheetItem");
      sKeys.put(BR.attachment, "attachment");
      sKeys.put(BR.attachmentItem, "attachmentItem");
      sKeys.put(BR.batchToDoItem, "batchToDoItem");
      sKeys.put(BR.bean, "bean");
      sKeys.put(BR.binder, "binder");
      sKeys.put(BR.counterItem, "counterItem");
      sKeys.put(BR.dealPeopleBean, "dealPeopleBean");
      sKeys.put(BR.deskMenuItem, "deskMenuItem");
      sKeys.put(BR.employee, "employee");
      sKeys.put(BR.filterDialogItem, "filterDialogItem");
      sKeys.put(BR.filterItem, "filterItem");
      sKeys.put(BR.flowItem, "flowItem");
      // Keys come from the imported BR class and names are the variable names as spelled there, so
      // a rename must change both sides.
      sKeys.put(BR.footer, "footer");
      sKeys.put(BR.formChoiceBean, "formChoiceBean");
      sKeys.put(BR.handlers, "handlers");
      sKeys.put(BR.headerBean, "headerBean");
      sKeys.put(BR.history, "history");
      sKeys.put(BR.inputBean, "inputBean");
      sKeys.put(BR.invoiceBean, "invoiceBean");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.keyValueBean, "keyValueBean");
      sKeys.put(BR.preSelectItem, "preSelectItem");
      sKeys.put(BR.preUser, "preUser");
      sKeys.put(BR.remindListBean, "remindListBean");
      sKeys.put(BR.taskHisItem, "taskHisItem");
      sKeys.put(BR.template, "template");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.transferFilesBean, "transferFilesBean");
      sKeys.put(BR.transferTemplateBean, "transferTemplateBean");
      sKeys.put(BR.transitionNode, "transitionNode");
    }
  }

  /**
   * Maps each of the 21 tag strings back to its layout id for getLayoutId; its keys must match the
   * strings tested in getDataBinder, or a tag resolved here would be rejected there.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 21 rounds up to a table of 32 with a resize threshold of 24 at the default load
     * factor, so the 21 puts never trigger a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Values are the same document-module layout ids used in INTERNAL_LAYOUT_ID_LOOKUP, so an id
      // from getLayoutId passed back to getDataBinder reaches the case whose tag it came from.
      sKeys.put("layout/adapter_bpm_action_right_0", com.valdavo.iofficemx.module.document.R.layout.adapter_bpm_action_right);
      sKeys.put("layout/adapter_flow_add_list_0", com.valdavo.iofficemx.module.document.R.layout.adapter_flow_add_list);
      sKeys.put("layout/adapter_flow_add_up_item_0", com.valdavo.iofficemx.module.document.R.layout.adapter_flow_add_up_item);
      sKeys.put("layout/adapter_flow_batch_list_0", com.valdavo.iofficemx.module.document.R.layout.adapter_flow_batch_list);
      sKeys.put("layout/adapter_flow_list_0", com.valdavo.iofficemx.module.document.R.layout.adapter_flow_list);
      sKeys.put("layout/adapter_flow_presel_employee_0", com.valdavo.iofficemx.module.document.R.layout.adapter_flow_presel_employee);
      sKeys.put("layout/adapter_flow_presel_list_0", com.valdavo.iofficemx.module.document.R.layout.adapter_flow_presel_list);
      sKeys.put("layout/adapter_flow_relate_list_0", com.valdavo.iofficemx.module.document.R.layout.adapter_flow_relate_list);
      sKeys.put("layout/adapter_flow_sign_employee_0", com.valdavo.iofficemx.module.document.R.layout.adapter_flow_sign_employee);
      sKeys.put("layout/adapter_flow_task_history_item_0", com.valdavo.iofficemx.module.document.R.layout.adapter_flow_task_history_item);
      sKeys.put("layout/adapter_flow_task_remark_history_item_0", com.valdavo.iofficemx.module.document.R.layout.adapter_flow_task_remark_history_item);
      sKeys.put("layout/adapter_flow_transition_node_0", com.valdavo.iofficemx.module.document.R.layout.adapter_flow_transition_node);
      sKeys.put("layout/flow_action_dialog_bottom_sheet_item_0", com.valdavo.iofficemx.module.document.R.layout.flow_action_dialog_bottom_sheet_item);
      sKeys.put("layout/flow_add_node_dialog_bottom_sheet_item_0", com.valdavo.iofficemx.module.document.R.layout.flow_add_node_dialog_bottom_sheet_item);
      sKeys.put("layout/flow_pre_group_header_0", com.valdavo.iofficemx.module.document.R.layout.flow_pre_group_header);
      sKeys.put("layout/layout_preuser_emp_item_0", com.valdavo.iofficemx.module.document.R.layout.layout_preuser_emp_item);
      sKeys.put("layout/section_distribution_transfer_template_0", com.valdavo.iofficemx.module.document.R.layout.section_distribution_transfer_template);
      sKeys.put("layout/section_flow_rollback_0", com.valdavo.iofficemx.module.document.R.layout.section_flow_rollback);
      sKeys.put("layout/section_flow_rollback_deal_people_0", com.valdavo.iofficemx.module.document.R.layout.section_flow_rollback_deal_people);
      sKeys.put("layout/section_flow_transfer_files_0", com.valdavo.iofficemx.module.document.R.layout.section_flow_transfer_files);
      sKeys.put("layout/section_vat_invoice_item_0", com.valdavo.iofficemx.module.document.R.layout.section_vat_invoice_item);
    }
  }
}
