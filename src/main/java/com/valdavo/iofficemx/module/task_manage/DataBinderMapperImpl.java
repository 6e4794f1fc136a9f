/*
 * Maps the task_manage module's six data-binding layouts to their binding classes, and resolves
 * binding-variable IDs and layout tags for the data-binding runtime. getDataBinder turns an
 * R.layout ID into a local ID 1–6 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the expected "layout/..._0" string and constructs the matching BindingImpl.
 * getLayoutId works the other way, from that tag string back to the R.layout ID through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. collectDependencies supplies
 * two further mappers.
 */
package com.valdavo.iofficemx.module.task_manage;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageActivityReportTaskDetailBindingImpl;
import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageActivityTaskManageAddDetailBindingImpl;
import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageActivityTaskMoreBindingImpl;
import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageListItemBindingImpl;
import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageReportListItemBindingImpl;
import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageTaskDetailItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance state: every table is static and filled in a static initializer when the class
 * loads, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local IDs start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 has to mean
   * "not a layout of this module". Each value is a case label in getDataBinder.
   */
  private static final int LAYOUT_TASKMANAGEACTIVITYREPORTTASKDETAIL = 1;

  private static final int LAYOUT_TASKMANAGEACTIVITYTASKMANAGEADDDETAIL = 2;

  private static final int LAYOUT_TASKMANAGEACTIVITYTASKMORE = 3;

  private static final int LAYOUT_TASKMANAGELISTITEM = 4;

  private static final int LAYOUT_TASKMANAGEREPORTLISTITEM = 5;

  private static final int LAYOUT_TASKMANAGETASKDETAILITEM = 6;

  /**
   * Filled once in the static block below, with one entry per layout. A layout missing here makes
   * getDataBinder return null even though its switch case exists.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.task_manage.R.layout.task_manage_activity_report_task_detail, LAYOUT_TASKMANAGEACTIVITYREPORTTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.task_manage.R.layout.task_manage_activity_task_manage_add_detail, LAYOUT_TASKMANAGEACTIVITYTASKMANAGEADDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.task_manage.R.layout.task_manage_activity_task_more, LAYOUT_TASKMANAGEACTIVITYTASKMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.task_manage.R.layout.task_manage_list_item, LAYOUT_TASKMANAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.task_manage.R.layout.task_manage_report_list_item, LAYOUT_TASKMANAGEREPORTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valdavo.iofficemx.module.task_manage.R.layout.task_manage_task_detail_item, LAYOUT_TASKMANAGETASKDETAILITEM);
  }

  /**
   * For a layout of this module, the root view must carry that same layout's tag. Example:
   * layoutId R.layout.task_manage_list_item looks up 4. With tag "layout/task_manage_list_item_0"
   * a TaskManageListItemBindingImpl is returned; any other non-null tag throws
   * IllegalArgumentException naming the received tag; no tag throws RuntimeException. A layout ID
   * from outside this module looks up 0 and gives null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case here, and each case either
      // returns or throws, so nothing falls through to the null at the end.
      switch(localizedLayoutId) {
        case  LAYOUT_TASKMANAGEACTIVITYREPORTTASKDETAIL: {
          if ("layout/task_manage_activity_report_task_detail_0".equals(tag)) {
            return new TaskManageActivityReportTaskDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_manage_activity_report_task_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKMANAGEACTIVITYTASKMANAGEADDDETAIL: {
          if ("layout/task_manage_activity_task_manage_add_detail_0".equals(tag)) {
            return new TaskManageActivityTaskManageAddDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_manage_activity_task_manage_add_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKMANAGEACTIVITYTASKMORE: {
          if ("layout/task_manage_activity_task_more_0".equals(tag)) {
            return new TaskManageActivityTaskMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_manage_activity_task_more is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKMANAGELISTITEM: {
          if ("layout/task_manage_list_item_0".equals(tag)) {
            return new TaskManageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_manage_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKMANAGEREPORTLISTITEM: {
          if ("layout/task_manage_report_list_item_0".equals(tag)) {
            return new TaskManageReportListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_manage_report_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKMANAGETASKDETAILITEM: {
          if ("layout/task_manage_task_detail_item_0".equals(tag)) {
            return new TaskManageTaskDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_manage_task_detail_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * A null or empty array gives null at once. Otherwise only the first view's tag is checked: a
   * known layout whose first view is untagged throws. Every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Reverses getDataBinder's tag check: "layout/task_manage_list_item_0" yields
   * R.layout.task_manage_list_item. A null or unknown tag yields 0, the same "not found" value
   * INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for an ID without an entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with two new mapper instances on each call: the library's base-adapters
   * mapper and the common module's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * In this class only convertBrIdToString reads this table.
   */
  public static class InnerBrLookup {
    /**
     * The 36 names keyed by BR id, with "_all" at 0. Each ID must map to exactly one name.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.actionSheetItem, "actionSheetItem");
      sKeys.put(BR.attachment, "attachment");
      sKeys.put(BR.attachmentItem, "attachmentItem");
      sKeys.put(BR.bean, "bean");
      sKeys.put(BR.binder, "binder");
      sKeys.put(BR.completeTime, "completeTime");
      sKeys.put(BR.contractor, "contractor");
      sKeys.put(BR.counterItem, "counterItem");
      sKeys.put(BR.deleteButtonBean, "deleteButtonBean");
      sKeys.put(BR.deskMenuItem, "deskMenuItem");
      sKeys.put(BR.endTime, "endTime");
      sKeys.put(BR.executive, "executive");
      sKeys.put(BR.filterDialogItem, "filterDialogItem");
      sKeys.put(BR.filterItem, "filterItem");
      sKeys.put(BR.footer, "footer");
      sKeys.put(BR.formChoiceBean, "formChoiceBean");
      sKeys.put(BR.headerBean, "headerBean");
      sKeys.put(BR.history, "history");
      sKeys.put(BR.informSelect, "informSelect");
      sKeys.put(BR.inputBean, "inputBean");
      sKeys.put(BR.isComplete, "isComplete");
      sKeys.put(BR.isImportant, "isImportant");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.keyValueBean, "keyValueBean");
      sKeys.put(BR.loadingStatus, "loadingStatus");
      sKeys.put(BR.masterDept, "masterDept");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.remindListBean, "remindListBean");
      sKeys.put(BR.startTime, "startTime");
      sKeys.put(BR.submitButtonBean, "submitButtonBean");
      sKeys.put(BR.taskManageItem, "taskManageItem");
      sKeys.put(BR.taskManageReportItem, "taskManageReportItem");
      sKeys.put(BR.theWorkloadUnits, "theWorkloadUnits");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.workloadUnits, "workloadUnits");
    }
  }

  /**
   * Its keys are the same tag strings getDataBinder compares against, so the two must be edited
   * together. A tag renamed in only one place would resolve to a layout ID here but be rejected
   * there with IllegalArgumentException.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/task_manage_activity_report_task_detail_0", com.valdavo.iofficemx.module.task_manage.R.layout.task_manage_activity_report_task_detail);
      sKeys.put("layout/task_manage_activity_task_manage_add_detail_0", com.valdavo.iofficemx.module.task_manage.R.layout.task_manage_activity_task_manage_add_detail);
      sKeys.put("layout/task_manage_activity_task_more_0", com.valdavo.iofficemx.module.task_manage.R.layout.task_manage_activity_task_more);
      sKeys.put("layout/task_manage_list_item_0", com.valdavo.iofficemx.module.task_manage.R.layout.task_manage_list_item);
      sKeys.put("layout/task_manage_report_list_item_0", com.valdavo.iofficemx.module.task_manage.R.layout.task_manage_report_list_item);
      sKeys.put("layout/task_manage_task_detail_item_0", com.valdavo.iofficemx.module.task_manage.R.layout.task_manage_task_detail_item);
    }
  }
}
