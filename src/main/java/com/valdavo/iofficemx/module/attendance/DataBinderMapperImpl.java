/*
 * Maps this module's layout resource ids and layout tags to view-binding classes for the
 * data-binding library. getDataBinder turns a layout id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string, and builds the matching BindingImpl. getLayoutId does the reverse lookup from tag to
 * layout id through InnerLayoutIdLookup, and convertBrIdToString turns variable ids into names
 * through InnerBrLookup. collectDependencies lists the mappers of other modules so that layouts
 * not handled here can be resolved by them.
 */
package com.valdavo.iofficemx.module.attendance;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.attendance.databinding.AdapterAttendanceItemBindingImpl;
import com.valdavo.iofficemx.module.attendance.databinding.AdapterClockHeadBindingImpl;
import com.valdavo.iofficemx.module.attendance.databinding.AdapterClockInRecordBindingImpl;
import com.valdavo.iofficemx.module.attendance.databinding.AdapterClockItemBindingImpl;
import com.valdavo.iofficemx.module.attendance.databinding.SectionClockFooterBindingImpl;
import com.valdavo.iofficemx.module.attendance.databinding.SectionSummaryHeadBindingImpl;
import com.valdavo.iofficemx.module.attendance.databinding.SectionSummaryItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three other mappers are returned: one for the library's base adapters and two for other
    // modules. Their layouts are not resolved by this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    result.add(new com.elrolin.calendar.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * The local codes run from 1 to 7 because SparseIntArray.get returns 0 for a missing key, so 0
   * can stand for a layout that is not from this module.
   */
  private static final int LAYOUT_ADAPTERATTENDANCEITEM = 1;

  private static final int LAYOUT_ADAPTERCLOCKHEAD = 2;

  private static final int LAYOUT_ADAPTERCLOCKINRECORD = 3;

  private static final int LAYOUT_ADAPTERCLOCKITEM = 4;

  private static final int LAYOUT_SECTIONCLOCKFOOTER = 5;

  private static final int LAYOUT_SECTIONSUMMARYHEAD = 6;

  private static final int LAYOUT_SECTIONSUMMARYITEM = 7;

  /**
   * Keyed by R.layout id and valued by the local codes above. It is filled in the static block
   * below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_attendance_item, LAYOUT_ADAPTERATTENDANCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_clock_head, LAYOUT_ADAPTERCLOCKHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_clock_in_record, LAYOUT_ADAPTERCLOCKINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_clock_item, LAYOUT_ADAPTERCLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_clock_footer, LAYOUT_SECTIONCLOCKFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_summary_head, LAYOUT_SECTIONSUMMARYHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_summary_item, LAYOUT_SECTIONSUMMARYITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.adapter_clock_item gives 4, which selects the LAYOUT_ADAPTERCLOCKITEM
    // case; a layout from another module gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case accepts only the exact tag string for its layout. Any other non-null tag throws
      // IllegalArgumentException naming the received tag, and a null tag throws RuntimeException
      // before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADAPTERATTENDANCEITEM: {
          if ("layout/adapter_attendance_item_0".equals(tag)) {
            return new AdapterAttendanceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_attendance_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLOCKHEAD: {
          if ("layout/adapter_clock_head_0".equals(tag)) {
            return new AdapterClockHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_clock_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLOCKINRECORD: {
          if ("layout/adapter_clock_in_record_0".equals(tag)) {
            return new AdapterClockInRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_clock_in_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCLOCKITEM: {
          if ("layout/adapter_clock_item_0".equals(tag)) {
            return new AdapterClockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_clock_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCLOCKFOOTER: {
          if ("layout/section_clock_footer_0".equals(tag)) {
            return new SectionClockFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_clock_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONSUMMARYHEAD: {
          if ("layout/section_summary_head_0".equals(tag)) {
            return new SectionSummaryHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_summary_head is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONSUMMARYITEM: {
          if ("layout/section_summary_item_0".equals(tag)) {
            return new SectionSummaryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_summary_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since every case either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For the multi-root form, null or empty input yields null. For a known layout the first view
    // must carry a tag, but no binding is built here and null is returned in every case.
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
    // A null tag and a tag missing from InnerLayoutIdLookup both give 0; for example,
    // "layout/section_summary_head_0" gives R.layout.section_summary_head.
    if (tag == null) {
      return 0;
    }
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
   * Variable names keyed by BR id. Id 0 is "_all".
   */
  public static class InnerBrLookup {
    /**
     * Filled once in the static block with 25 id-to-name pairs; convertBrIdToString reads it
     * directly.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.actionSheetItem, "actionSheetItem");
      sKeys.put(BR.attachment, "attachment");
      sKeys.put(BR.attachmentItem, "attachmentItem");
      sKeys.put(BR.attendanceDetails, "attendanceDetails");
      sKeys.put(BR.bean, "bean");
      sKeys.put(BR.binder, "binder");
      sKeys.put(BR.clockFooter, "clockFooter");
      sKeys.put(BR.clockInItems, "clockInItems");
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
      sKeys.put(BR.model, "model");
      sKeys.put(BR.remindListBean, "remindListBean");
      sKeys.put(BR.summaryItems, "summaryItems");
      sKeys.put(BR.summarySectionHead, "summarySectionHead");
      sKeys.put(BR.title, "title");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps each tag string to its R.layout id. Each key is the exact "layout/<name>_0" string that
     * one case of the getDataBinder switch accepts, so a layout added in one place must be added
     * to this map, to INTERNAL_LAYOUT_ID_LOOKUP and to that switch.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/adapter_attendance_item_0", R.layout.adapter_attendance_item);
      sKeys.put("layout/adapter_clock_head_0", R.layout.adapter_clock_head);
      sKeys.put("layout/adapter_clock_in_record_0", R.layout.adapter_clock_in_record);
      sKeys.put("layout/adapter_clock_item_0", R.layout.adapter_clock_item);
      sKeys.put("layout/section_clock_footer_0", R.layout.section_clock_footer);
      sKeys.put("layout/section_summary_head_0", R.layout.section_summary_head);
      sKeys.put("layout/section_summary_item_0", R.layout.section_summary_item);
    }
  }
}
