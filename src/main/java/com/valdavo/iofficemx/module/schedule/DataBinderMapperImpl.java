/*
 * Maps this module's layouts to their binding classes. A layout resource id is first turned into a
 * small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against
 * the expected tag string before the matching binding is built. getLayoutId goes the other way,
 * from tag string to layout id, and convertBrIdToString turns a bindable id into its name.
 * collectDependencies lists the mappers of the libraries this module relies on, so their layouts
 * are resolved by those mappers.
 */
package com.valdavo.iofficemx.module.schedule;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.schedule.databinding.AdapterScheduleCreatEmpBindingImpl;
import com.valdavo.iofficemx.module.schedule.databinding.AdapterScheduleItemBindingImpl;
import com.valdavo.iofficemx.module.schedule.databinding.LayoutScheduleContentHeadBindingImpl;
import com.valdavo.iofficemx.module.schedule.databinding.SectionCheduleCreatEmpGoOutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder takes 0 to mean the layout does not belong to this module.
   */
  private static final int LAYOUT_ADAPTERSCHEDULECREATEMP = 1;

  private static final int LAYOUT_ADAPTERSCHEDULEITEM = 2;

  private static final int LAYOUT_LAYOUTSCHEDULECONTENTHEAD = 3;

  private static final int LAYOUT_SECTIONCHEDULECREATEMPGOOUT = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_schedule_creat_emp, LAYOUT_ADAPTERSCHEDULECREATEMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_schedule_item, LAYOUT_ADAPTERSCHEDULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_schedule_content_head, LAYOUT_LAYOUTSCHEDULECONTENTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_chedule_creat_emp_go_out, LAYOUT_SECTIONCHEDULECREATEMPGOOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module is absent here and yields 0. The switch is
    // skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to a layout variant, so this throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERSCHEDULECREATEMP: {
          // The tag must name this exact layout with the suffix _0. Any other tag on a known
          // layout throws rather than falling through to null.
          if ("layout/adapter_schedule_creat_emp_0".equals(tag)) {
            return new AdapterScheduleCreatEmpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_schedule_creat_emp is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSCHEDULEITEM: {
          if ("layout/adapter_schedule_item_0".equals(tag)) {
            return new AdapterScheduleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_schedule_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSCHEDULECONTENTHEAD: {
          if ("layout/layout_schedule_content_head_0".equals(tag)) {
            return new LayoutScheduleContentHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_schedule_content_head is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCHEDULECREATEMPGOOUT: {
          if ("layout/section_chedule_creat_emp_go_out_0".equals(tag)) {
            return new SectionCheduleCreatEmpGoOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_chedule_creat_emp_go_out is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case here builds a binding from several roots, so
      // a known layout with a tag still reaches the null return below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id that is not in the table yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    result.add(new com.elrolin.calendar.library.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * The key is the BR id: 22 names, with 0 as "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.ScheduleListBean, "ScheduleListBean");
      sKeys.put(BR.actionSheetItem, "actionSheetItem");
      sKeys.put(BR.attachment, "attachment");
      sKeys.put(BR.attachmentItem, "attachmentItem");
      sKeys.put(BR.bean, "bean");
      sKeys.put(BR.binder, "binder");
      sKeys.put(BR.counterItem, "counterItem");
      sKeys.put(BR.deskMenuItem, "deskMenuItem");
      sKeys.put(BR.employee, "employee");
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
      sKeys.put(BR.time, "time");
      sKeys.put(BR.title, "title");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: each string here is the tag that method expects
     * for the same layout id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/adapter_schedule_creat_emp_0", R.layout.adapter_schedule_creat_emp);
      sKeys.put("layout/adapter_schedule_item_0", R.layout.adapter_schedule_item);
      sKeys.put("layout/layout_schedule_content_head_0", R.layout.layout_schedule_content_head);
      sKeys.put("layout/section_chedule_creat_emp_go_out_0", R.layout.section_chedule_creat_emp_go_out);
    }
  }
}
