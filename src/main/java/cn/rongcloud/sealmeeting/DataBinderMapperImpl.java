/*
 * Resolves data-binding lookups for this module's twenty layouts: layout resource ids to binding
 * classes, tag strings to layout ids, and binding-variable ids to their names. It does this
 * through three static tables. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a private local
 * id. InnerLayoutIdLookup turns a root-view tag back into an R.layout id. InnerBrLookup names the
 * BR variable ids. getDataBinder first finds the local id, then compares the view's tag against
 * the known resource-folder variants and builds the matching portrait or landscape binding class.
 * Layouts it does not know are answered with null or 0.
 */
package cn.rongcloud.sealmeeting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.databinding.RcActivityCallMeetingBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivityDetailBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivityInfoBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivityLoginBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivityLoginBindingLandImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivityMainBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivityOrderMeetingBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivityRoomManagerBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivityRoomManagerBindingLandImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivitySettingBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivitySettingBindingLandImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivitySplashBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivityStartMeetingBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivityUserInfoBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivityUserInfoBindingLandImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivityWebViewBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivityWhiteBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcActivityWhiteBindingLandImpl;
import cn.rongcloud.sealmeeting.databinding.RcCustomTitleBarBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcDebugInfoLayoutBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcItemMeetingBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcItemMeetingTitleBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcItemMemberManagerBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcMeetingListFragmentBindingImpl;
import cn.rongcloud.sealmeeting.databinding.RcMeetingScreenFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 20 and exist only inside this mapper. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 can only mean the layout is not one of
   * these.
   */
  private static final int LAYOUT_RCACTIVITYCALLMEETING = 1;

  private static final int LAYOUT_RCACTIVITYDETAIL = 2;

  private static final int LAYOUT_RCACTIVITYINFO = 3;

  private static final int LAYOUT_RCACTIVITYLOGIN = 4;

  private static final int LAYOUT_RCACTIVITYMAIN = 5;

  private static final int LAYOUT_RCACTIVITYORDERMEETING = 6;

  private static final int LAYOUT_RCACTIVITYROOMMANAGER = 7;

  private static final int LAYOUT_RCACTIVITYSETTING = 8;

  private static final int LAYOUT_RCACTIVITYSPLASH = 9;

  private static final int LAYOUT_RCACTIVITYSTARTMEETING = 10;

  private static final int LAYOUT_RCACTIVITYUSERINFO = 11;

  private static final int LAYOUT_RCACTIVITYWEBVIEW = 12;

  private static final int LAYOUT_RCACTIVITYWHITE = 13;

  private static final int LAYOUT_RCCUSTOMTITLEBAR = 14;

  private static final int LAYOUT_RCDEBUGINFOLAYOUT = 15;

  private static final int LAYOUT_RCITEMMEETING = 16;

  private static final int LAYOUT_RCITEMMEETINGTITLE = 17;

  private static final int LAYOUT_RCITEMMEMBERMANAGER = 18;

  private static final int LAYOUT_RCMEETINGLISTFRAGMENT = 19;

  private static final int LAYOUT_RCMEETINGSCREENFRAGMENT = 20;

  /**
   * Keyed by R.layout resource id, valued by the local id constants above. The static block below
   * fills it once, at class initialisation, before any method can read it. Adding a layout means
   * adding a constant, a put here and a matching switch case in getDataBinder, or the layout will
   * not be recognised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_activity_call_meeting, LAYOUT_RCACTIVITYCALLMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_activity_detail, LAYOUT_RCACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_activity_info, LAYOUT_RCACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_activity_login, LAYOUT_RCACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_activity_main, LAYOUT_RCACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_activity_order_meeting, LAYOUT_RCACTIVITYORDERMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_activity_room_manager, LAYOUT_RCACTIVITYROOMMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_activity_setting, LAYOUT_RCACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_activity_splash, LAYOUT_RCACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_activity_start_meeting, LAYOUT_RCACTIVITYSTARTMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_activity_user_info, LAYOUT_RCACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_activity_web_view, LAYOUT_RCACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_activity_white, LAYOUT_RCACTIVITYWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_custom_title_bar, LAYOUT_RCCUSTOMTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_debug_info_layout, LAYOUT_RCDEBUGINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_item_meeting, LAYOUT_RCITEMMEETING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_item_meeting_title, LAYOUT_RCITEMMEETINGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_item_member_manager, LAYOUT_RCITEMMEMBERMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_meeting_list_fragment, LAYOUT_RCMEETINGLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rc_meeting_screen_fragment, LAYOUT_RCMEETINGSCREENFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the mapper from the data binding base-adapters library and the mapper of one other
    // module. Together with this one, they let layouts and variable ids defined in those modules
    // be resolved too. The list is built fresh on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put. So an unknown variable id yields
    // null, not an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Translates the global resource id into a local id. For example, R.layout.rc_activity_login
    // gives 4 (LAYOUT_RCACTIVITYLOGIN). Any resource id not in the table gives 0, which skips the
    // whole block and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag records which resource-folder variant was inflated, such as
      // "layout/…_0" or "layout-land/…_0". That is the only way to choose between the portrait and
      // landscape binding classes of one layout. A view without a tag cannot be matched, so it
      // fails with a RuntimeException at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tags of its own layout. A tag that belongs to another layout,
      // or to a variant not listed, ends in an IllegalArgumentException that names the layout and
      // the received tag. No case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_RCACTIVITYCALLMEETING: {
          if ("layout/rc_activity_call_meeting_0".equals(tag)) {
            return new RcActivityCallMeetingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_activity_call_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_RCACTIVITYDETAIL: {
          if ("layout/rc_activity_detail_0".equals(tag)) {
            return new RcActivityDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_RCACTIVITYINFO: {
          // Only the landscape tag is listed for rc_activity_info. A view tagged from the plain
          // "layout/" folder is therefore rejected here.
          if ("layout-land/rc_activity_info_0".equals(tag)) {
            return new RcActivityInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_activity_info is invalid. Received: " + tag);
        }
        case  LAYOUT_RCACTIVITYLOGIN: {
          // rc_activity_login has two variants. The tag "layout/rc_activity_login_0" builds
          // RcActivityLoginBindingImpl, while "layout-land/rc_activity_login_0" builds
          // RcActivityLoginBindingLandImpl. Both are returned as ViewDataBinding, so callers must
          // not depend on the concrete class.
          if ("layout/rc_activity_login_0".equals(tag)) {
            return new RcActivityLoginBindingImpl(bindingComponent, view);
          }
          if ("layout-land/rc_activity_login_0".equals(tag)) {
            return new RcActivityLoginBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_RCACTIVITYMAIN: {
          if ("layout/rc_activity_main_0".equals(tag)) {
            return new RcActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_RCACTIVITYORDERMEETING: {
          if ("layout/rc_activity_order_meeting_0".equals(tag)) {
            return new RcActivityOrderMeetingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_activity_order_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_RCACTIVITYROOMMANAGER: {
          // The landscape tag is tested before the portrait one here, while login and setting test
          // portrait first. The order has no effect, because the two tag strings can never both
          // match.
          if ("layout-land/rc_activity_room_manager_0".equals(tag)) {
            return new RcActivityRoomManagerBindingLandImpl(bindingComponent, view);
          }
          if ("layout/rc_activity_room_manager_0".equals(tag)) {
            return new RcActivityRoomManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_activity_room_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_RCACTIVITYSETTING: {
          if ("layout/rc_activity_setting_0".equals(tag)) {
            return new RcActivitySettingBindingImpl(bindingComponent, view);
          }
          if ("layout-land/rc_activity_setting_0".equals(tag)) {
            return new RcActivitySettingBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_RCACTIVITYSPLASH: {
          if ("layout/rc_activity_splash_0".equals(tag)) {
            return new RcActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_RCACTIVITYSTARTMEETING: {
          if ("layout/rc_activity_start_meeting_0".equals(tag)) {
            return new RcActivityStartMeetingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_activity_start_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_RCACTIVITYUSERINFO: {
          if ("layout-land/rc_activity_user_info_0".equals(tag)) {
            return new RcActivityUserInfoBindingLandImpl(bindingComponent, view);
          }
          if ("layout/rc_activity_user_info_0".equals(tag)) {
            return new RcActivityUserInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_RCACTIVITYWEBVIEW: {
          if ("layout/rc_activity_web_view_0".equals(tag)) {
            return new RcActivityWebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RCACTIVITYWHITE: {
          if ("layout/rc_activity_white_0".equals(tag)) {
            return new RcActivityWhiteBindingImpl(bindingComponent, view);
          }
          if ("layout-land/rc_activity_white_0".equals(tag)) {
            return new RcActivityWhiteBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_activity_white is invalid. Received: " + tag);
        }
        case  LAYOUT_RCCUSTOMTITLEBAR: {
          if ("layout/rc_custom_title_bar_0".equals(tag)) {
            return new RcCustomTitleBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_custom_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_RCDEBUGINFOLAYOUT: {
          if ("layout/rc_debug_info_layout_0".equals(tag)) {
            return new RcDebugInfoLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_debug_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RCITEMMEETING: {
          if ("layout/rc_item_meeting_0".equals(tag)) {
            return new RcItemMeetingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_item_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_RCITEMMEETINGTITLE: {
          if ("layout/rc_item_meeting_title_0".equals(tag)) {
            return new RcItemMeetingTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_item_meeting_title is invalid. Received: " + tag);
        }
        case  LAYOUT_RCITEMMEMBERMANAGER: {
          if ("layout/rc_item_member_manager_0".equals(tag)) {
            return new RcItemMemberManagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_item_member_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_RCMEETINGLISTFRAGMENT: {
          if ("layout/rc_meeting_list_fragment_0".equals(tag)) {
            return new RcMeetingListFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_meeting_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RCMEETINGSCREENFRAGMENT: {
          if ("layout/rc_meeting_screen_fragment_0".equals(tag)) {
            return new RcMeetingScreenFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rc_meeting_screen_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every known layout
    // either returns a binding above or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag cannot be looked up in the HashMap key set, so it is answered with 0, the same
    // value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unboxes the stored R.layout id. For example, both "layout/rc_activity_setting_0" and
    // "layout-land/rc_activity_setting_0" give R.layout.rc_activity_setting. A tag that is not in
    // the table gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With no views there is no first view whose tag could be checked, so null is returned before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-unknown rule as the single-view overload. Only the first view's tag is
    // examined.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, the first view must carry a tag or a RuntimeException is thrown. When
      // a tag is present, control falls through to the null return below, because no case here
      // builds a binding from several views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps variable ids to their names. Id 0 is "_all". The keys must match the generated BR ids,
   * and there are 36 entries.
   */
  public static class InnerBrLookup {
    /**
     * Keys are the generated BR constants, so this table must list every variable that those
     * constants define. SparseArray.get returns null for any id that is left out.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.actionSheetItem, "actionSheetItem");
      sKeys.put(BR.attachment, "attachment");
      sKeys.put(BR.attachmentItem, "attachmentItem");
      sKeys.put(BR.bean, "bean");
      sKeys.put(BR.binder, "binder");
      sKeys.put(BR.callViewModel, "callViewModel");
      sKeys.put(BR.clickEvent, "clickEvent");
      sKeys.put(BR.counterItem, "counterItem");
      sKeys.put(BR.deskMenuItem, "deskMenuItem");
      sKeys.put(BR.detailViewModel, "detailViewModel");
      sKeys.put(BR.eventOrder, "eventOrder");
      sKeys.put(BR.filterDialogItem, "filterDialogItem");
      sKeys.put(BR.filterItem, "filterItem");
      sKeys.put(BR.footer, "footer");
      sKeys.put(BR.formChoiceBean, "formChoiceBean");
      sKeys.put(BR.headerBean, "headerBean");
      sKeys.put(BR.history, "history");
      sKeys.put(BR.infoViewModel, "infoViewModel");
      sKeys.put(BR.inputBean, "inputBean");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.keyValueBean, "keyValueBean");
      sKeys.put(BR.loginViewModel, "loginViewModel");
      sKeys.put(BR.mainViewModel, "mainViewModel");
      sKeys.put(BR.meetingValue, "meetingValue");
      sKeys.put(BR.memberManagerViewModel, "memberManagerViewModel");
      sKeys.put(BR.orderMeetingViewModel, "orderMeetingViewModel");
      sKeys.put(BR.remindListBean, "remindListBean");
      sKeys.put(BR.settingJumpEvent, "settingJumpEvent");
      sKeys.put(BR.settingViewModel, "settingViewModel");
      sKeys.put(BR.splashViewModel, "splashViewModel");
      sKeys.put(BR.startMeetingViewModel, "startMeetingViewModel");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.white, "white");
      sKeys.put(BR.whiteEvent, "whiteEvent");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds 25 tags: one for each of the 20 layouts, plus a second, landscape tag for login,
     * room_manager, setting, user_info and white. Those pairs map to the same R.layout id, so the
     * mapping is many-to-one. It is the reverse of the tag tests in getDataBinder, and both places
     * must list the same tag strings.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/rc_activity_call_meeting_0", R.layout.rc_activity_call_meeting);
      sKeys.put("layout/rc_activity_detail_0", R.layout.rc_activity_detail);
      sKeys.put("layout-land/rc_activity_info_0", R.layout.rc_activity_info);
      sKeys.put("layout/rc_activity_login_0", R.layout.rc_activity_login);
      sKeys.put("layout-land/rc_activity_login_0", R.layout.rc_activity_login);
      sKeys.put("layout/rc_activity_main_0", R.layout.rc_activity_main);
      sKeys.put("layout/rc_activity_order_meeting_0", R.layout.rc_activity_order_meeting);
      sKeys.put("layout-land/rc_activity_room_manager_0", R.layout.rc_activity_room_manager);
      sKeys.put("layout/rc_activity_room_manager_0", R.layout.rc_activity_room_manager);
      sKeys.put("layout/rc_activity_setting_0", R.layout.rc_activity_setting);
      sKeys.put("layout-land/rc_activity_setting_0", R.layout.rc_activity_setting);
      sKeys.put("layout/rc_activity_splash_0", R.layout.rc_activity_splash);
      sKeys.put("layout/rc_activity_start_meeting_0", R.layout.rc_activity_start_meeting);
      sKeys.put("layout-land/rc_activity_user_info_0", R.layout.rc_activity_user_info);
      sKeys.put("layout/rc_activity_user_info_0", R.layout.rc_activity_user_info);
      sKeys.put("layout/rc_activity_web_view_0", R.layout.rc_activity_web_view);
      sKeys.put("layout/rc_activity_white_0", R.layout.rc_activity_white);
      sKeys.put("layout-land/rc_activity_white_0", R.layout.rc_activity_white);
      sKeys.put("layout/rc_custom_title_bar_0", R.layout.rc_custom_title_bar);
      sKeys.put("layout/rc_debug_info_layout_0", R.layout.rc_debug_info_layout);
      sKeys.put("layout/rc_item_meeting_0", R.layout.rc_item_meeting);
      sKeys.put("layout/rc_item_meeting_title_0", R.layout.rc_item_meeting_title);
      sKeys.put("layout/rc_item_member_manager_0", R.layout.rc_item_member_manager);
      sKeys.put("layout/rc_meeting_list_fragment_0", R.layout.rc_meeting_list_fragment);
      sKeys.put("layout/rc_meeting_screen_fragment_0", R.layout.rc_meeting_screen_fragment);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
