/*
 * Resolves data-binding objects for eleven addressbook layouts. A layout resource id is first
 * mapped through layoutIds to a local number from 1 to 11. getDataBinder then checks the root
 * view's tag against the one expected string for that layout and builds the matching binding
 * class; ids outside the table give null. getLayoutId works the other way, from tag to resource id
 * through LayoutIds, and convertBrIdToString looks names up in BrIds. collectDependencies hands
 * back two further mappers, one from the data-binding base adapters library and one from the
 * common package, and the three static tables must stay in step when a layout is added or renamed.
 */
package com.valdavo.iofficemx.module.addressbook;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookActivityUpdateInfoBindingImpl;
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterContactListBindingImpl;
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterFavouriteListBindingImpl;
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterOrganizeContactBindingImpl;
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterShareDeptBindingImpl;
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterShareUserBindingImpl;
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterShareUserSearchBindingImpl;
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterShareUserTitleBindingImpl;
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterWidgetEmpSearchBindingImpl;
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookBookDetailInfoActivityBindingImpl;
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookCategoryAndUserListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as not found. For example, R.layout.addressbook_adapter_share_dept maps
   * to 5, which selects case 5 below. The capacity of 11 matches the 11 entries.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    layoutIds.put(R.layout.addressbook_activity_update_info, 1);
    layoutIds.put(R.layout.addressbook_adapter_contact_list, 2);
    layoutIds.put(R.layout.addressbook_adapter_favourite_list, 3);
    layoutIds.put(R.layout.addressbook_adapter_organize_contact, 4);
    layoutIds.put(R.layout.addressbook_adapter_share_dept, 5);
    layoutIds.put(R.layout.addressbook_adapter_share_user, 6);
    layoutIds.put(R.layout.addressbook_adapter_share_user_search, 7);
    layoutIds.put(R.layout.addressbook_adapter_share_user_title, 8);
    layoutIds.put(R.layout.addressbook_adapter_widget_emp_search, 9);
    layoutIds.put(R.layout.addressbook_book_detail_info_activity, 10);
    layoutIds.put(R.layout.addressbook_category_and_user_list, 11);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the two mappers added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not put in layoutIds yields 0 here, skips the tag check and ends at the final
    // return of null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the single root view's tag is read; a known layout whose view has no tag fails with
      // RuntimeException before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a binding or throws, so for a known layout the method never
      // reaches the null return.
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string, including the layout/ prefix and the _0 suffix;
          // any other tag, such as one belonging to a different layout, throws
          // IllegalArgumentException naming the received value. Cases 2 to 11 follow the same
          // pattern with their own strings.
          if ("layout/addressbook_activity_update_info_0".equals(tag)) {
            return new AddressbookActivityUpdateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addressbook_activity_update_info is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/addressbook_adapter_contact_list_0".equals(tag)) {
            return new AddressbookAdapterContactListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addressbook_adapter_contact_list is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/addressbook_adapter_favourite_list_0".equals(tag)) {
            return new AddressbookAdapterFavouriteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addressbook_adapter_favourite_list is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/addressbook_adapter_organize_contact_0".equals(tag)) {
            return new AddressbookAdapterOrganizeContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addressbook_adapter_organize_contact is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/addressbook_adapter_share_dept_0".equals(tag)) {
            return new AddressbookAdapterShareDeptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addressbook_adapter_share_dept is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/addressbook_adapter_share_user_0".equals(tag)) {
            return new AddressbookAdapterShareUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addressbook_adapter_share_user is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/addressbook_adapter_share_user_search_0".equals(tag)) {
            return new AddressbookAdapterShareUserSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addressbook_adapter_share_user_search is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/addressbook_adapter_share_user_title_0".equals(tag)) {
            return new AddressbookAdapterShareUserTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addressbook_adapter_share_user_title is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/addressbook_adapter_widget_emp_search_0".equals(tag)) {
            return new AddressbookAdapterWidgetEmpSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addressbook_adapter_widget_emp_search is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/addressbook_book_detail_info_activity_0".equals(tag)) {
            return new AddressbookBookDetailInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addressbook_book_detail_info_activity is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/addressbook_category_and_user_list_0".equals(tag)) {
            return new AddressbookCategoryAndUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addressbook_category_and_user_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not a key of layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null without touching layoutIds, which also keeps views[0]
    // below from failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the first view must carry a tag; a missing one throws just as in the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of the eleven layouts is built from an array of root views here, so once the tag check
    // passes the result is still null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag checks in getDataBinder: "layout/addressbook_adapter_share_dept_0" gives
    // R.layout.addressbook_adapter_share_dept, while a tag absent from the map gives null, which
    // is turned into 0 rather than unboxed.
    Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, and that null is passed back to the
    // caller unchanged.
    String tmpVal = BrIds.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Name table read by convertBrIdToString; each key is a BR constant and each value is that
   * constant's field name as text.
   */
  public static class BrIds {
    /**
     * Keyed by the BR id of each name, with "_all" at 0. The capacity of 33 matches the 33
     * entries.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(33);

    static {
      brNames.put(BR.actionSheetItem, "actionSheetItem");
      brNames.put(BR.attachment, "attachment");
      brNames.put(BR.attachmentItem, "attachmentItem");
      brNames.put(BR.bean, "bean");
      brNames.put(BR.binder, "binder");
      brNames.put(BR.buttonBean, "buttonBean");
      brNames.put(BR.contactItem, "contactItem");
      brNames.put(BR.counterItem, "counterItem");
      brNames.put(BR.deskMenuItem, "deskMenuItem");
      brNames.put(BR.employee, "employee");
      brNames.put(BR.favorItem, "favorItem");
      brNames.put(BR.filterDialogItem, "filterDialogItem");
      brNames.put(BR.filterItem, "filterItem");
      brNames.put(BR.footer, "footer");
      brNames.put(BR.formChoiceBean, "formChoiceBean");
      brNames.put(BR.headerBean, "headerBean");
      brNames.put(BR.history, "history");
      brNames.put(BR.inputBean, "inputBean");
      brNames.put(BR.isShowFullInfo, "isShowFullInfo");
      brNames.put(BR.item, "item");
      brNames.put(BR.keyValueBean, "keyValueBean");
      brNames.put(BR.loading, "loading");
      brNames.put(BR.loadingStatus, "loadingStatus");
      brNames.put(BR.model, "model");
      brNames.put(BR.officeTelBean, "officeTelBean");
      brNames.put(BR.onCall, "onCall");
      brNames.put(BR.phoneBean, "phoneBean");
      brNames.put(BR.remindListBean, "remindListBean");
      brNames.put(BR.submitListener, "submitListener");
      brNames.put(BR.title, "title");
      brNames.put(BR.visibleFullName, "visibleFullName");
      brNames.put(BR.visiblePhone, "visiblePhone");
      brNames.put(BR._all, "_all");
    }
  }

  /**
   * Tag-to-resource table read by getLayoutId; its keys must match the strings tested in
   * getDataBinder and its values the keys of layoutIds, or the two lookup directions disagree.
   */
  public static class LayoutIds {
    /**
     * The initial capacity of 11 matches the 11 entries.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(11);

    static {
      layoutIdsByTag.put("layout/addressbook_activity_update_info_0", R.layout.addressbook_activity_update_info);
      layoutIdsByTag.put("layout/addressbook_adapter_contact_list_0", R.layout.addressbook_adapter_contact_list);
      layoutIdsByTag.put("layout/addressbook_adapter_favourite_list_0", R.layout.addressbook_adapter_favourite_list);
      layoutIdsByTag.put("layout/addressbook_adapter_organize_contact_0", R.layout.addressbook_adapter_organize_contact);
      layoutIdsByTag.put("layout/addressbook_adapter_share_dept_0", R.layout.addressbook_adapter_share_dept);
      layoutIdsByTag.put("layout/addressbook_adapter_share_user_0", R.layout.addressbook_adapter_share_user);
      layoutIdsByTag.put("layout/addressbook_adapter_share_user_search_0", R.layout.addressbook_adapter_share_user_search);
      layoutIdsByTag.put("layout/addressbook_adapter_share_user_title_0", R.layout.addressbook_adapter_share_user_title);
      layoutIdsByTag.put("layout/addressbook_adapter_widget_emp_search_0", R.layout.addressbook_adapter_widget_emp_search);
      layoutIdsByTag.put("layout/addressbook_book_detail_info_activity_0", R.layout.addressbook_book_detail_info_activity);
      layoutIdsByTag.put("layout/addressbook_category_and_user_list_0", R.layout.addressbook_category_and_user_list);
    }
  }
}
