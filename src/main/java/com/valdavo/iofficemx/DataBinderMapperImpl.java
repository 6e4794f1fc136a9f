/*
 * Maps this module's Android layout resource ids and root-view tags to its generated binding
 * classes, and lists the mappers of the other modules. getDataBinder turns a resource id into a
 * local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the exact
 * tag strings for that layout and builds the matching binding. getLayoutId goes from a tag string
 * back to a resource id through InnerLayoutIdLookup.sKeys, and convertBrIdToString reads
 * binding-variable names from BrIdNames. The tables must stay in step: each layout needs a local
 * id, a lookup entry, a switch case and a tag entry.
 */
package com.valdavo.iofficemx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.databinding.ActivityDocTrackBindingImpl;
import com.valdavo.iofficemx.databinding.ActivityLoginBindingImpl;
import com.valdavo.iofficemx.databinding.ActivityLoginBindingLandImpl;
import com.valdavo.iofficemx.databinding.AdapterAddressBookListBindingImpl;
import com.valdavo.iofficemx.databinding.AdapterDocTrackHandoutItemBindingImpl;
import com.valdavo.iofficemx.databinding.AdapterDocTrackSectionLocusBindingImpl;
import com.valdavo.iofficemx.databinding.AdapterIndexAppSettingBindingImpl;
import com.valdavo.iofficemx.databinding.AdapterIndexWorkItemBindingImpl;
import com.valdavo.iofficemx.databinding.AdapterLoginTestLoginAccountBindingImpl;
import com.valdavo.iofficemx.databinding.AdapterSearchHistoryBindingImpl;
import com.valdavo.iofficemx.databinding.AdapterWorkAddUpItemBindingImpl;
import com.valdavo.iofficemx.databinding.AdapterWorkLatticeItemBindingImpl;
import com.valdavo.iofficemx.databinding.ItemIndexWorkAppBindingImpl;
import com.valdavo.iofficemx.databinding.ItemSelectGroupBindingImpl;
import com.valdavo.iofficemx.databinding.ItemSelectGroupEditBindingImpl;
import com.valdavo.iofficemx.databinding.ItemSelectGroupUserBindingImpl;
import com.valdavo.iofficemx.databinding.ItemSelectGroupUserEditBindingImpl;
import com.valdavo.iofficemx.databinding.ItemServerAddressBindingImpl;
import com.valdavo.iofficemx.databinding.ItemServerAddressHistoryBindingImpl;
import com.valdavo.iofficemx.databinding.ItemUpcomingListBindingImpl;
import com.valdavo.iofficemx.databinding.ItemUpcomingMessageBindingImpl;
import com.valdavo.iofficemx.databinding.ItemUpcomingPicBindingImpl;
import com.valdavo.iofficemx.databinding.ItemUpcomingScheduleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A null result from either getDataBinder means the layout is not one of this module's 22; the
 * androidx data binding library then asks the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 22 with no gaps and serve only as switch labels in getDataBinder. They
   * start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must never name a
   * layout; the check localizedLayoutId > 0 relies on this.
   */
  private static final int LAYOUT_ACTIVITYDOCTRACK = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ADAPTERADDRESSBOOKLIST = 3;

  private static final int LAYOUT_ADAPTERDOCTRACKHANDOUTITEM = 4;

  private static final int LAYOUT_ADAPTERDOCTRACKSECTIONLOCUS = 5;

  private static final int LAYOUT_ADAPTERINDEXAPPSETTING = 6;

  private static final int LAYOUT_ADAPTERINDEXWORKITEM = 7;

  private static final int LAYOUT_ADAPTERLOGINTESTLOGINACCOUNT = 8;

  private static final int LAYOUT_ADAPTERSEARCHHISTORY = 9;

  private static final int LAYOUT_ADAPTERWORKADDUPITEM = 10;

  private static final int LAYOUT_ADAPTERWORKLATTICEITEM = 11;

  private static final int LAYOUT_ITEMINDEXWORKAPP = 12;

  private static final int LAYOUT_ITEMSELECTGROUP = 13;

  private static final int LAYOUT_ITEMSELECTGROUPEDIT = 14;

  private static final int LAYOUT_ITEMSELECTGROUPUSER = 15;

  private static final int LAYOUT_ITEMSELECTGROUPUSEREDIT = 16;

  private static final int LAYOUT_ITEMSERVERADDRESS = 17;

  private static final int LAYOUT_ITEMSERVERADDRESSHISTORY = 18;

  private static final int LAYOUT_ITEMUPCOMINGLIST = 19;

  private static final int LAYOUT_ITEMUPCOMINGMESSAGE = 20;

  private static final int LAYOUT_ITEMUPCOMINGPIC = 21;

  private static final int LAYOUT_ITEMUPCOMINGSCHEDULE = 22;

  /**
   * Keyed by R.layout resource id, valued by local id; capacity 22 is the number of layouts put
   * below. The static block runs when the class is initialized, so the table is full before any
   * instance method can read it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Example: R.layout.activity_doc_track maps to 1, so getDataBinder takes the
    // LAYOUT_ACTIVITYDOCTRACK case for that resource id. activity_login has a single entry here
    // even though it has two tag variants; the variant is chosen later by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doc_track, LAYOUT_ACTIVITYDOCTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_address_book_list, LAYOUT_ADAPTERADDRESSBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_doc_track_handout_item, LAYOUT_ADAPTERDOCTRACKHANDOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_doc_track_section_locus, LAYOUT_ADAPTERDOCTRACKSECTIONLOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_index_app_setting, LAYOUT_ADAPTERINDEXAPPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_index_work_item, LAYOUT_ADAPTERINDEXWORKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_login_test_login_account, LAYOUT_ADAPTERLOGINTESTLOGINACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_search_history, LAYOUT_ADAPTERSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_work_add_up_item, LAYOUT_ADAPTERWORKADDUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_work_lattice_item, LAYOUT_ADAPTERWORKLATTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_work_app, LAYOUT_ITEMINDEXWORKAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_group, LAYOUT_ITEMSELECTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_group_edit, LAYOUT_ITEMSELECTGROUPEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_group_user, LAYOUT_ITEMSELECTGROUPUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_group_user_edit, LAYOUT_ITEMSELECTGROUPUSEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_server_address, LAYOUT_ITEMSERVERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_server_address_history, LAYOUT_ITEMSERVERADDRESSHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_list, LAYOUT_ITEMUPCOMINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_message, LAYOUT_ITEMUPCOMINGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_pic, LAYOUT_ITEMUPCOMINGPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upcoming_schedule, LAYOUT_ITEMUPCOMINGSCHEDULE);
  }

  /**
   * Builds the binding for a single root view. Unknown resource ids fall through to null. Known
   * ids require a tag, and the tag must equal one of the strings listed for that layout, or an
   * exception is thrown instead of building a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not put in the static block yields 0 here, the SparseIntArray default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Resource ids from other modules give 0 and go straight to return null without the tag being
    // read.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view from a foreign layout may have no tag
      // without error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A tagless root view for a known layout gets a RuntimeException, distinct from the
        // IllegalArgumentException thrown below when a tag is present but does not match.
        throw new RuntimeException("view must have a tag");
      }
      // Each local id from 1 to 22 has its own case, and each case either returns or throws. No
      // case falls through, so the final return is reached only for unknown ids.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDOCTRACK: {
          // Tags have the form resource folder, slash, layout name, then "_0". equals is called on
          // the literal, so a tag that is not a String simply fails to match and leads to the
          // throw below.
          if ("layout/activity_doc_track_0".equals(tag)) {
            return new ActivityDocTrackBindingImpl(component, view);
          }
          // The message names the layout and echoes the received tag, so a mismatch can be traced
          // to the resource the view was inflated from.
          throw new IllegalArgumentException("The tag for activity_doc_track is invalid. Received: " + tag);
        }
        // activity_login is the only layout with two variants; both share local id 2 and are told
        // apart only by the tag.
        case  LAYOUT_ACTIVITYLOGIN: {
          // Example: a view inflated from the landscape resource carries
          // "layout-land/activity_login_0" and gets ActivityLoginBindingLandImpl; one from the
          // default folder carries "layout/activity_login_0" and gets ActivityLoginBindingImpl.
          // The two tags differ, so the order of the checks does not change the result.
          if ("layout-land/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingLandImpl(component, view);
          }
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // Reached when the tag is neither login variant, for example a tag from another layout.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERADDRESSBOOKLIST: {
          if ("layout/adapter_address_book_list_0".equals(tag)) {
            return new AdapterAddressBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_address_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOCTRACKHANDOUTITEM: {
          if ("layout/adapter_doc_track_handout_item_0".equals(tag)) {
            return new AdapterDocTrackHandoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_doc_track_handout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDOCTRACKSECTIONLOCUS: {
          if ("layout/adapter_doc_track_section_locus_0".equals(tag)) {
            return new AdapterDocTrackSectionLocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_doc_track_section_locus is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERINDEXAPPSETTING: {
          if ("layout/adapter_index_app_setting_0".equals(tag)) {
            return new AdapterIndexAppSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_index_app_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERINDEXWORKITEM: {
          if ("layout/adapter_index_work_item_0".equals(tag)) {
            return new AdapterIndexWorkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_index_work_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLOGINTESTLOGINACCOUNT: {
          if ("layout/adapter_login_test_login_account_0".equals(tag)) {
            return new AdapterLoginTestLoginAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_login_test_login_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSEARCHHISTORY: {
          if ("layout/adapter_search_history_0".equals(tag)) {
            return new AdapterSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWORKADDUPITEM: {
          if ("layout/adapter_work_add_up_item_0".equals(tag)) {
            return new AdapterWorkAddUpItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_work_add_up_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWORKLATTICEITEM: {
          if ("layout/adapter_work_lattice_item_0".equals(tag)) {
            return new AdapterWorkLatticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_work_lattice_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDEXWORKAPP: {
          if ("layout/item_index_work_app_0".equals(tag)) {
            return new ItemIndexWorkAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_work_app is invalid. Received: " + tag);
        }
        // item_select_group and item_select_group_edit are separate layouts with separate local
        // ids and tags, so a view from one is never bound as the other.
        case  LAYOUT_ITEMSELECTGROUP: {
          if ("layout/item_select_group_0".equals(tag)) {
            return new ItemSelectGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTGROUPEDIT: {
          if ("layout/item_select_group_edit_0".equals(tag)) {
            return new ItemSelectGroupEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_group_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTGROUPUSER: {
          if ("layout/item_select_group_user_0".equals(tag)) {
            return new ItemSelectGroupUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_group_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTGROUPUSEREDIT: {
          if ("layout/item_select_group_user_edit_0".equals(tag)) {
            return new ItemSelectGroupUserEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_group_user_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVERADDRESS: {
          if ("layout/item_server_address_0".equals(tag)) {
            return new ItemServerAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_server_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVERADDRESSHISTORY: {
          if ("layout/item_server_address_history_0".equals(tag)) {
            return new ItemServerAddressHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_server_address_history is invalid. Received: " + tag);
        }
        // Example: R.layout.item_upcoming_list looks up 19, and a binding is built only if the tag
        // equals "layout/item_upcoming_list_0".
        case  LAYOUT_ITEMUPCOMINGLIST: {
          if ("layout/item_upcoming_list_0".equals(tag)) {
            return new ItemUpcomingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upcoming_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPCOMINGMESSAGE: {
          if ("layout/item_upcoming_message_0".equals(tag)) {
            return new ItemUpcomingMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upcoming_message is invalid. Received: " + tag);
        }
        // Worked case: getDataBinder(component, view, R.layout.item_upcoming_pic) looks up 21 and
        // succeeds only if view.getTag() equals "layout/item_upcoming_pic_0".
        case  LAYOUT_ITEMUPCOMINGPIC: {
          if ("layout/item_upcoming_pic_0".equals(tag)) {
            return new ItemUpcomingPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upcoming_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUPCOMINGSCHEDULE: {
          if ("layout/item_upcoming_schedule_0".equals(tag)) {
            return new ItemUpcomingScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upcoming_schedule is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: takes a root-view tag string and returns the
   * R.layout id, or 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Both login tags map to the same R.layout.activity_login, so this method cannot tell the
    // variants apart; only getDataBinder does that.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps auto-unboxing from throwing for a tag with no entry; such tags give 0,
    // the same value as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose root consists of several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view method; unknown ids skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // No merged layouts here; only the tag of the first view is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For a known layout with an untagged first view the method throws like the single-view one.
    // Every path that does not throw returns null.
    return null;
  }

  /**
   * Returns a new list on each call. The base adapters mapper from androidx comes first, followed
   * by the mappers of the other modules and libraries; the data binding library looks up in these
   * any layout not handled here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 28 equals the number of add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    // Fully qualified names are needed because every entry is a class named DataBinderMapperImpl
    // in its own package, the same simple name as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.rongcloud.sealmeeting.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.archivesmanage.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.addressbook.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.attendance.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.carManage.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.circulation.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.document.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.flow.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.forum_kotlin.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.knowledge.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.meeting.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.portal.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.push.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.report.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.schedule.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.scheduling.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.setting.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.staffunit.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.task_manage.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.topic.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.voicehelper.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.wage.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.widget.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.module.widget.video.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.supervise.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.survey.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for an id with no entry, since SparseArray.get gives null for a missing key. Ids
   * with names here run from 0 to 306.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 65 gives "item" and 139 gives "viewModel"; 307 or a negative id has no
    // entry and gives null.
    String tmpVal = BrIdNames.namesById.get(localId);
    return tmpVal;
  }

  /**
   * Names of binding-variable ids. The table has 307 entries for ids 0 through 306, hence the
   * capacity 307. After "_all" at 0, the names up to 148 follow character order. Capital S sorts
   * before lowercase letters, so "ScheduleListBean" is 1 and "account" is 2. The names from 149 on
   * take the next free value, as in BR.
   */
  public static class BrIdNames {
    /**
     * Keyed by binding-variable id. The static block below fills it on the first use of BrIdNames,
     * because a nested static class is initialized only when it is first accessed, not when the
     * outer class is.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(307);

    static {
      // Key 1 is put before key 0; SparseArray keeps its keys sorted, so the put order does not
      // affect lookups.
      namesById.put(1, "ScheduleListBean");
      namesById.put(0, "_all");
      namesById.put(2, "account");
      namesById.put(3, "actionRight");
      namesById.put(4, "actionSheetItem");
      namesById.put(5, "addressBookItem");
      namesById.put(6, "archivesFieldBean");
      namesById.put(7, "archivesItemBean");
      namesById.put(8, "archivesWebBean");
      namesById.put(9, "attachment");
      namesById.put(10, "attachmentItem");
      namesById.put(11, "attendanceDetails");
      namesById.put(12, "batchToDoItem");
      namesById.put(13, "bean");
      namesById.put(14, "binder");
      namesById.put(15, "buttonBean");
      namesById.put(16, "callViewModel");
      namesById.put(17, "carInfo");
      namesById.put(18, "carMaintenance");
      namesById.put(19, "categoryTopic");
      namesById.put(20, "cirAddUpBean");
      namesById.put(21, "circulationInfo");
      namesById.put(22, "circulationItem");
      namesById.put(23, "clickEvent");
      namesById.put(24, "clockFooter");
      namesById.put(25, "clockInItems");
      namesById.put(26, "completeTime");
      namesById.put(27, "contactItem");
      namesById.put(28, "contractor");
      namesById.put(29, "counterItem");
      namesById.put(30, "dealPeopleBean");
      namesById.put(31, "deleteButtonBean");
      namesById.put(32, "deskMenuItem");
      namesById.put(33, "detailViewModel");
      namesById.put(34, "discussionItem");
      namesById.put(35, "docTrackHandoutItem");
      namesById.put(36, "docTrackInfoModel");
      namesById.put(37, "docTrackLocusItem");
      namesById.put(38, "documentItem");
      namesById.put(39, "employee");
      namesById.put(40, "endTime");
      namesById.put(41, "eventOrder");
      namesById.put(42, "executive");
      namesById.put(43, "favorItem");
      namesById.put(44, "filterDialogItem");
      namesById.put(45, "filterItem");
      namesById.put(46, "flowItem");
      namesById.put(47, "folderDocInfo");
      namesById.put(48, "footer");
      namesById.put(49, "formChoiceBean");
      namesById.put(50, "forum_kotlin_detail_model_0");
      namesById.put(51, "forum_kotlin_plateDetailListModelBean");
      namesById.put(52, "forum_kotlin_plateModel");
      namesById.put(53, "forum_kotlin_postModelBean");
      namesById.put(54, "handlers");
      namesById.put(55, "header");
      namesById.put(56, "headerBean");
      namesById.put(57, "history");
      namesById.put(58, "infoViewModel");
      namesById.put(59, "informSelect");
      namesById.put(60, "inputBean");
      namesById.put(61, "invoiceBean");
      namesById.put(62, "isComplete");
      namesById.put(63, "isImportant");
      namesById.put(64, "isShowFullInfo");
      namesById.put(65, "item");
      namesById.put(66, "itemV3");
      namesById.put(67, "keyValueBean");
      namesById.put(68, "label");
      namesById.put(69, "loading");
      namesById.put(70, "loadingStatus");
      namesById.put(71, "loginViewModel");
      namesById.put(72, "mainViewModel");
      namesById.put(73, "masterDept");
      namesById.put(74, "meetingValue");
      namesById.put(75, "memberManagerViewModel");
      namesById.put(76, "model");
      namesById.put(77, "mtAppointment");
      namesById.put(78, "mtCalendarItem");
      namesById.put(79, "mtContent");
      namesById.put(80, "mtDetail");
      namesById.put(81, "mtLeader");
      namesById.put(82, "mtMaterial");
      namesById.put(83, "mtOtherPeople");
      namesById.put(84, "mtParticipant");
      namesById.put(85, "mtParticipants");
      namesById.put(86, "mtRoomBooking");
      namesById.put(87, "mtRoomPresenter");
      namesById.put(88, "mtSendNotice");
      namesById.put(89, "mtTime");
      namesById.put(90, "newContentBean");
      namesById.put(91, "notificattion");
      namesById.put(92, "officeTelBean");
      namesById.put(93, "onCall");
      namesById.put(94, "orderMeetingViewModel");
      namesById.put(95, "phoneBean");
      namesById.put(96, "portalPopupMenuItem");
      namesById.put(97, "portalSelectBean");
      namesById.put(98, "postDetailModelBean");
      namesById.put(99, "postDetailModelBeanNew");
      namesById.put(100, "preSelectItem");
      namesById.put(101, "preUser");
      namesById.put(102, "publishedPostBean");
      namesById.put(103, "record");
      namesById.put(104, "remindListBean");
      namesById.put(105, "searchResultItem");
      namesById.put(106, "settingJumpEvent");
      namesById.put(107, "settingViewModel");
      namesById.put(108, "splashViewModel");
      namesById.put(109, "startMeetingViewModel");
      namesById.put(110, "startTime");
      namesById.put(111, "submitButtonBean");
      namesById.put(112, "submitListener");
      namesById.put(113, "summaryItems");
      namesById.put(114, "summarySectionHead");
      namesById.put(115, "superviseItemTextBean");
      namesById.put(116, "superviseReportEditBean");
      namesById.put(117, "superviseUrgeEditBean");
      namesById.put(118, "surveyFilterBean");
      namesById.put(119, "surveyHeaderBean");
      namesById.put(120, "surveyItemBean");
      namesById.put(121, "surveyMultipleBean");
      namesById.put(122, "surveyQuestionBean");
      namesById.put(123, "surveyRadioBean");
      namesById.put(124, "surveyScoreBean");
      namesById.put(125, "surveyTitleBean");
      namesById.put(126, "taskHisItem");
      namesById.put(127, "taskManageItem");
      namesById.put(128, "taskManageReportItem");
      namesById.put(129, "template");
      namesById.put(130, "theWorkloadUnits");
      namesById.put(131, "time");
      namesById.put(132, "title");
      namesById.put(133, "topicListModel");
      namesById.put(134, "transferFilesBean");
      namesById.put(135, "transferTemplateBean");
      namesById.put(136, "transitionNode");
      namesById.put(137, "userName");
      namesById.put(138, "version");
      namesById.put(139, "viewModel");
      namesById.put(140, "visibleFullName");
      namesById.put(141, "visiblePhone");
      namesById.put(142, "wageDropDownModel");
      namesById.put(143, "wageViewModel");
      namesById.put(144, "weekDayModel");
      namesById.put(145, "white");
      namesById.put(146, "whiteEvent");
      namesById.put(147, "workItem");
      namesById.put(148, "workloadUnits");
      // Example: "actionButtonBean" is 149 while the alphabetically earlier "account" is 2, so
      // across this point an id cannot be derived from a name's place in the alphabet.
      namesById.put(149, "actionButtonBean");
      namesById.put(150, "actionItem");
      namesById.put(151, "addClickListener");
      namesById.put(152, "appointment");
      namesById.put(153, "article");
      namesById.put(154, "articleInfo");
      namesById.put(155, "attachmentClickListener");
      namesById.put(156, "bookDetail");
      namesById.put(157, "bottomClickListener");
      namesById.put(158, "button");
      namesById.put(159, "buttonModel");
      namesById.put(160, "calendarItem");
      namesById.put(161, "cancelButtonBean");
      namesById.put(162, "cancelClickListener");
      namesById.put(163, "carInfoModel");
      namesById.put(164, "carScheduleListModel");
      namesById.put(165, "channelColumnInfo");
      namesById.put(166, "checkableItem");
      namesById.put(167, "choice");
      namesById.put(168, "choiceBean");
      namesById.put(169, "circulation");
      namesById.put(170, "clickHandler");
      namesById.put(171, "clickListener");
      namesById.put(172, "commonSectionModel");
      namesById.put(173, "contact");
      namesById.put(174, "count");
      namesById.put(175, "counterClickListener");
      namesById.put(176, "counterModel");
      namesById.put(177, "data");
      namesById.put(178, "dayItem");
      namesById.put(179, "dealPeople");
      namesById.put(180, "deleteClickListener");
      namesById.put(181, "deskItem");
      namesById.put(182, "detail");
      namesById.put(183, "detailBean");
      namesById.put(184, "detailClickListener");
      namesById.put(185, "detailItem");
      namesById.put(186, "dialogFragment");
      namesById.put(187, "discuss");
      namesById.put(188, "discussion");
      namesById.put(189, "document");
      namesById.put(190, "dropdownItem");
      namesById.put(191, "editable");
      namesById.put(192, "entry");
      namesById.put(193, "faultItem");
      namesById.put(194, "fieldItem");
      namesById.put(195, "fieldsFormatBean");
      namesById.put(196, "fileEntry");
      namesById.put(197, "folderInfo");
      namesById.put(198, "footModel");
      namesById.put(199, "footerClickListener");
      namesById.put(200, "footerItem");
      namesById.put(201, "footerModel");
      namesById.put(202, "formField");
      namesById.put(203, "formFieldItem");
      namesById.put(204, "formInput");
      namesById.put(205, "formInputItem");
      namesById.put(206, "formInputModel");
      namesById.put(207, "formItem");
      namesById.put(208, "formMultipleInput");
      namesById.put(209, "handout");
      namesById.put(210, "head");
      namesById.put(211, "headerInfo");
      namesById.put(212, "headerText");
      namesById.put(213, "inputItem");
      namesById.put(214, "inputModel");
      namesById.put(215, "invoice");
      namesById.put(216, "itemModel");
      namesById.put(217, "itemText");
      namesById.put(218, "keyValue");
      namesById.put(219, "keyValueItem");
      namesById.put(220, "keyword");
      namesById.put(221, "leader");
      namesById.put(222, "leftClickListener");
      namesById.put(223, "leftCounterValue");
      namesById.put(224, "listBean");
      namesById.put(225, "listItem");
      namesById.put(226, "listItemBean");
      namesById.put(227, "listModel");
      namesById.put(228, "loadStatus");
      namesById.put(229, "maintenanceItem");
      namesById.put(230, "materialItem");
      namesById.put(231, "meetingDetail");
      namesById.put(232, "memberItem");
      namesById.put(233, "menuItem");
      namesById.put(234, "menuText");
      namesById.put(235, "multipleInput");
      namesById.put(236, "multipleInputItem");
      namesById.put(237, "multipleInputModel");
      namesById.put(238, "multipleItem");
      namesById.put(239, "nameHolder");
      namesById.put(240, "node");
      namesById.put(241, "notificationItem");
      namesById.put(242, "notificationSetting");
      namesById.put(243, "outUser");
      namesById.put(244, "pair");
      namesById.put(245, "participant");
      namesById.put(246, "pickClickListener");
      namesById.put(247, "plate");
      namesById.put(248, "plateListDetailBean");
      namesById.put(249, "plateListItem");
      namesById.put(250, "portletItem");
      namesById.put(251, "postDetail");
      namesById.put(252, "postDetailBean");
      namesById.put(253, "postItem");
      namesById.put(254, "postList");
      namesById.put(255, "preSelItem");
      namesById.put(256, "primaryClickListener");
      namesById.put(257, "questionItem");
      namesById.put(258, "radioItem");
      namesById.put(259, "remark");
      namesById.put(260, "removeClickListener");
      namesById.put(261, "replyBean");
      namesById.put(262, "reportItem");
      namesById.put(263, "reportListBean");
      namesById.put(264, "resource");
      namesById.put(265, "rightClickListener");
      namesById.put(266, "rightCounterValue");
      namesById.put(267, "roomBooking");
      namesById.put(268, "roomHeader");
      namesById.put(269, "roomItem");
      namesById.put(270, "schedule");
      namesById.put(271, "scheduleEmp");
      namesById.put(272, "scheduleModel");
      namesById.put(273, "scoreItem");
      namesById.put(274, "searchFilter");
      namesById.put(275, "searchResult");
      namesById.put(276, "secondaryClickListener");
      namesById.put(277, "sectionBean");
      namesById.put(278, "sectionHead");
      namesById.put(279, "sectionItem");
      namesById.put(280, "sectionModel");
      namesById.put(281, "selectClickListener");
      namesById.put(282, "sendNotice");
      namesById.put(283, "serialNumber");
      namesById.put(284, "singleSelectModel");
      namesById.put(285, "smsItem");
      namesById.put(286, "state");
      namesById.put(287, "submitClickListener");
      namesById.put(288, "submitHandler");
      namesById.put(289, "task");
      namesById.put(290, "taskDetail");
      namesById.put(291, "textItem");
      namesById.put(292, "timeText");
      namesById.put(293, "titleItem");
      namesById.put(294, "titledItem");
      namesById.put(295, "topClickListener");
      namesById.put(296, "transferFile");
      namesById.put(297, "transferItem");
      namesById.put(298, "transferTemplate");
      namesById.put(299, "urgeItem");
      namesById.put(300, "user");
      namesById.put(301, "visible");
      namesById.put(302, "workflowSubmission");
      namesById.put(303, "works");
      // "positions", "layoutVisibility" and "titleVisibility" take ids 304 to 306 out of
      // alphabetical order; 306 is the highest id, which gives the table its 307 entries.
      namesById.put(304, "positions");
      namesById.put(305, "layoutVisibility");
      namesById.put(306, "titleVisibility");
    }
  }

  /**
   * Tag string to R.layout id, read by getLayoutId. Like BrIdNames it is initialized on first
   * access, so its static block runs the first time getLayoutId is called.
   */
  public static class InnerLayoutIdLookup {
    /**
     * 23 keys for 22 layouts, because activity_login has both a default and a landscape tag.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key must match, character for character, the tag string tested in the matching
      // getDataBinder case, or a layout would be found here but refused there.
      sKeys.put("layout/activity_doc_track_0", R.layout.activity_doc_track);
      // These two keys share one value; this is the only many-to-one pair in the table.
      sKeys.put("layout-land/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/adapter_address_book_list_0", R.layout.adapter_address_book_list);
      sKeys.put("layout/adapter_doc_track_handout_item_0", R.layout.adapter_doc_track_handout_item);
      sKeys.put("layout/adapter_doc_track_section_locus_0", R.layout.adapter_doc_track_section_locus);
      sKeys.put("layout/adapter_index_app_setting_0", R.layout.adapter_index_app_setting);
      sKeys.put("layout/adapter_index_work_item_0", R.layout.adapter_index_work_item);
      sKeys.put("layout/adapter_login_test_login_account_0", R.layout.adapter_login_test_login_account);
      sKeys.put("layout/adapter_search_history_0", R.layout.adapter_search_history);
      sKeys.put("layout/adapter_work_add_up_item_0", R.layout.adapter_work_add_up_item);
      sKeys.put("layout/adapter_work_lattice_item_0", R.layout.adapter_work_lattice_item);
      sKeys.put("layout/item_index_work_app_0", R.layout.item_index_work_app);
      sKeys.put("layout/item_select_group_0", R.layout.item_select_group);
      sKeys.put("layout/item_select_group_edit_0", R.layout.item_select_group_edit);
      sKeys.put("layout/item_select_group_user_0", R.layout.item_select_group_user);
      sKeys.put("layout/item_select_group_user_edit_0", R.layout.item_select_group_user_edit);
      sKeys.put("layout/item_server_address_0", R.layout.item_server_address);
      sKeys.put("layout/item_server_address_history_0", R.layout.item_server_address_history);
      sKeys.put("layout/item_upcoming_list_0", R.layout.item_upcoming_list);
      sKeys.put("layout/item_upcoming_message_0", R.layout.item_upcoming_message);
      sKeys.put("layout/item_upcoming_pic_0", R.layout.item_upcoming_pic);
      sKeys.put("layout/item_upcoming_schedule_0", R.layout.item_upcoming_schedule);
    }
  }
}
