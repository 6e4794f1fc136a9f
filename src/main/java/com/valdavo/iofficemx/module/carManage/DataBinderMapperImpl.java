/*
 * Turns an inflated root view and a layout resource id into the matching data binding class for
 * the car management item and section layouts. It also maps binding tags and BR ids back to names
 * for the data binding runtime. getDataBinder first turns the resource id into a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view's tag to equal
 * "layout/<name>_0" before constructing the binding. getLayoutId and convertBrIdToString read the
 * two static lookup classes, and collectDependencies names the other mappers that cover layouts
 * and ids not held here.
 */
package com.valdavo.iofficemx.module.carManage;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.carManage.databinding.ItemCarInfoBindingImpl;
import com.valdavo.iofficemx.module.carManage.databinding.ItemCarMaintenanceBindingImpl;
import com.valdavo.iofficemx.module.carManage.databinding.ItemCarManageBindingImpl;
import com.valdavo.iofficemx.module.carManage.databinding.ItemCarManageLeaderBindingImpl;
import com.valdavo.iofficemx.module.carManage.databinding.ItemCarManageUserBindingImpl;
import com.valdavo.iofficemx.module.carManage.databinding.ItemCarManagementListCoordinationBindingImpl;
import com.valdavo.iofficemx.module.carManage.databinding.ItemCarManagementListFaultBindingImpl;
import com.valdavo.iofficemx.module.carManage.databinding.ItemCarManagementListMaintenanceBindingImpl;
import com.valdavo.iofficemx.module.carManage.databinding.ItemCarManagementListPaymentBindingImpl;
import com.valdavo.iofficemx.module.carManage.databinding.ItemCarManagementListRepairBindingImpl;
import com.valdavo.iofficemx.module.carManage.databinding.ItemCarManagementListScrapBindingImpl;
import com.valdavo.iofficemx.module.carManage.databinding.ItemCarRecordBindingImpl;
import com.valdavo.iofficemx.module.carManage.databinding.SectionCarManageLeaderHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys run from 1 to 13 and none is 0, because 0 is what the lookup returns for an
   * unknown resource id.
   */
  private static final int LAYOUT_ITEMCARINFO = 1;

  private static final int LAYOUT_ITEMCARMAINTENANCE = 2;

  private static final int LAYOUT_ITEMCARMANAGE = 3;

  private static final int LAYOUT_ITEMCARMANAGELEADER = 4;

  private static final int LAYOUT_ITEMCARMANAGEUSER = 5;

  private static final int LAYOUT_ITEMCARMANAGEMENTLISTCOORDINATION = 6;

  private static final int LAYOUT_ITEMCARMANAGEMENTLISTFAULT = 7;

  private static final int LAYOUT_ITEMCARMANAGEMENTLISTMAINTENANCE = 8;

  private static final int LAYOUT_ITEMCARMANAGEMENTLISTPAYMENT = 9;

  private static final int LAYOUT_ITEMCARMANAGEMENTLISTREPAIR = 10;

  private static final int LAYOUT_ITEMCARMANAGEMENTLISTSCRAP = 11;

  private static final int LAYOUT_ITEMCARRECORD = 12;

  private static final int LAYOUT_SECTIONCARMANAGELEADERHEADER = 13;

  /**
   * Sized for the 13 layouts registered in the static block below; keys are resource ids and
   * values are the local constants above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_info, LAYOUT_ITEMCARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_maintenance, LAYOUT_ITEMCARMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_manage, LAYOUT_ITEMCARMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_manage_leader, LAYOUT_ITEMCARMANAGELEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_manage_user, LAYOUT_ITEMCARMANAGEUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_management_list_coordination, LAYOUT_ITEMCARMANAGEMENTLISTCOORDINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_management_list_fault, LAYOUT_ITEMCARMANAGEMENTLISTFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_management_list_maintenance, LAYOUT_ITEMCARMANAGEMENTLISTMAINTENANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_management_list_payment, LAYOUT_ITEMCARMANAGEMENTLISTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_management_list_repair, LAYOUT_ITEMCARMANAGEMENTLISTREPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_management_list_scrap, LAYOUT_ITEMCARMANAGEMENTLISTSCRAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_record, LAYOUT_ITEMCARRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_car_manage_leader_header, LAYOUT_SECTIONCARMANAGELEADERHEADER);
  }

  /**
   * Binds a single root view; layoutId is the R.layout id used at inflation, not one of the local
   * constants.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, so a layout id from another module skips the
    // switch and reaches the null at the end, leaving it to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag carries the layout name the binding expects; without it the view cannot be
      // matched, and the call fails instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns its binding or throws, so no case falls through. For example,
      // R.layout.item_car_record maps to 12, and a view tagged "layout/item_car_record_0" yields
      // an ItemCarRecordBindingImpl, while any other tag raises IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCARINFO: {
          if ("layout/item_car_info_0".equals(tag)) {
            return new ItemCarInfoBindingImpl(component, view);
          }
          // The message includes the received tag, so a tag that lacks the _0 suffix or names
          // another layout shows up in the exception.
          throw new IllegalArgumentException("The tag for item_car_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARMAINTENANCE: {
          if ("layout/item_car_maintenance_0".equals(tag)) {
            return new ItemCarMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARMANAGE: {
          if ("layout/item_car_manage_0".equals(tag)) {
            return new ItemCarManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARMANAGELEADER: {
          if ("layout/item_car_manage_leader_0".equals(tag)) {
            return new ItemCarManageLeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_manage_leader is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARMANAGEUSER: {
          if ("layout/item_car_manage_user_0".equals(tag)) {
            return new ItemCarManageUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_manage_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARMANAGEMENTLISTCOORDINATION: {
          if ("layout/item_car_management_list_coordination_0".equals(tag)) {
            return new ItemCarManagementListCoordinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_management_list_coordination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARMANAGEMENTLISTFAULT: {
          if ("layout/item_car_management_list_fault_0".equals(tag)) {
            return new ItemCarManagementListFaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_management_list_fault is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARMANAGEMENTLISTMAINTENANCE: {
          if ("layout/item_car_management_list_maintenance_0".equals(tag)) {
            return new ItemCarManagementListMaintenanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_management_list_maintenance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARMANAGEMENTLISTPAYMENT: {
          if ("layout/item_car_management_list_payment_0".equals(tag)) {
            return new ItemCarManagementListPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_management_list_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARMANAGEMENTLISTREPAIR: {
          if ("layout/item_car_management_list_repair_0".equals(tag)) {
            return new ItemCarManagementListRepairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_management_list_repair is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARMANAGEMENTLISTSCRAP: {
          if ("layout/item_car_management_list_scrap_0".equals(tag)) {
            return new ItemCarManagementListScrapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_management_list_scrap is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARRECORD: {
          if ("layout/item_car_record_0".equals(tag)) {
            return new ItemCarRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_record is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCARMANAGELEADERHEADER: {
          if ("layout/section_car_manage_leader_header_0".equals(tag)) {
            return new SectionCarManageLeaderHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_car_manage_leader_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, since all 13 local values have a case above.
    return null;
  }

  /**
   * Counterpart for layouts inflated into several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for this module's layouts; every path of
      // this overload returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so 0 means "not a layout of this
    // module".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Guards the unboxing: the map gives null for a missing key such as "layout/item_car_info_1",
    // which becomes 0, while "layout/item_car_info_0" gives R.layout.item_car_info.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id back to its variable name through InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id without an entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on every call, with capacity 3 for the three mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // These mappers cover the base adapters, the common module and the calendar library, whose
    // layouts and BR ids this class does not hold.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    result.add(new com.elrolin.calendar.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Backs convertBrIdToString with ids from the imported BR class, each mapped to its variable
   * name.
   */
  public static class InnerBrLookup {
    /**
     * Variable names keyed by BR id: 22 entries, with 0 as "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Each stored name equals its constant's field name, so BR.carInfo reads back as "carInfo".
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.actionSheetItem, "actionSheetItem");
      sKeys.put(BR.attachment, "attachment");
      sKeys.put(BR.attachmentItem, "attachmentItem");
      sKeys.put(BR.bean, "bean");
      sKeys.put(BR.binder, "binder");
      sKeys.put(BR.carInfo, "carInfo");
      sKeys.put(BR.carMaintenance, "carMaintenance");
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
      sKeys.put(BR.title, "title");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: the same 13 "layout/<name>_0" strings, each keyed
   * to its resource id and read by getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // The fully qualified R here is the same R of this package that INTERNAL_LAYOUT_ID_LOOKUP is
      // keyed on, so a tag and its layout id round-trip between the two tables.
      sKeys.put("layout/item_car_info_0", com.valdavo.iofficemx.module.carManage.R.layout.item_car_info);
      sKeys.put("layout/item_car_maintenance_0", com.valdavo.iofficemx.module.carManage.R.layout.item_car_maintenance);
      sKeys.put("layout/item_car_manage_0", com.valdavo.iofficemx.module.carManage.R.layout.item_car_manage);
      sKeys.put("layout/item_car_manage_leader_0", com.valdavo.iofficemx.module.carManage.R.layout.item_car_manage_leader);
      sKeys.put("layout/item_car_manage_user_0", com.valdavo.iofficemx.module.carManage.R.layout.item_car_manage_user);
      sKeys.put("layout/item_car_management_list_coordination_0", com.valdavo.iofficemx.module.carManage.R.layout.item_car_management_list_coordination);
      sKeys.put("layout/item_car_management_list_fault_0", com.valdavo.iofficemx.module.carManage.R.layout.item_car_management_list_fault);
      sKeys.put("layout/item_car_management_list_maintenance_0", com.valdavo.iofficemx.module.carManage.R.layout.item_car_management_list_maintenance);
      sKeys.put("layout/item_car_management_list_payment_0", com.valdavo.iofficemx.module.carManage.R.layout.item_car_management_list_payment);
      sKeys.put("layout/item_car_management_list_repair_0", com.valdavo.iofficemx.module.carManage.R.layout.item_car_management_list_repair);
      sKeys.put("layout/item_car_management_list_scrap_0", com.valdavo.iofficemx.module.carManage.R.layout.item_car_management_list_scrap);
      sKeys.put("layout/item_car_record_0", com.valdavo.iofficemx.module.carManage.R.layout.item_car_record);
      sKeys.put("layout/section_car_manage_leader_header_0", com.valdavo.iofficemx.module.carManage.R.layout.section_car_manage_leader_header);
    }
  }
}
