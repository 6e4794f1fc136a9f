/*
 * Resolves this module's data-binding layouts to their binding classes and back. getDataBinder
 * turns an R.layout id into a local index from 1 to 22 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * requires the root view's tag to equal that layout's "layout/<name>_0" string before building the
 * matching BindingImpl. getLayoutId runs the other way, from tag string to R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a BR id into its variable name through
 * InnerBrLookup. Ids this class does not know give null or 0, and collectDependencies returns
 * three further mappers.
 */
package com.valdavo.iofficemx.module.meeting;

import cn.rongcloud.sealmeeting.BR;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.meeting.databinding.ActivityMeetingSignResultBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.AdapterMeetingCalendarBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.AdapterMeetingDetailTimesBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.AdapterMeetingLeaderBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.AdapterMeetingMaterialBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.AdapterMeetingOtherPeopleBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.AdapterMeetingParticipantsBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.AdapterMeetingRoomResultBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.AdapterMtAppointmentBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.AdapterMtParticipateDepBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.AdapterMtParticipateEmpBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.AdapterMtPopupMenuBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.FragmentSendNotificationBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.ItemMtRoomContentBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.MeetingDetailSurveyListItemBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.SectionMeetingDetailFooterBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.SectionMeetingDetailHeaderBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.SectionMeetingDetalParticipantsHeaderBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.SectionMeetingParticipantsBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.SectionMeetingRoomOccupationBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.SectionMtRoomHeaderBindingImpl;
import com.valdavo.iofficemx.module.meeting.databinding.SectionNotificationSettingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state lives in static tables filled once by static initializers, so instances carry
 * no fields of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks;
     * getDataBinder reads 0 as "not a layout of this module" through its > 0 test, so no layout
     * may be given index 0.
     */
    private static final int LAYOUT_ACTIVITYMEETINGSIGNRESULT = 1;

    private static final int LAYOUT_ADAPTERMEETINGCALENDAR = 2;

    private static final int LAYOUT_ADAPTERMEETINGDETAILTIMES = 3;

    private static final int LAYOUT_ADAPTERMEETINGLEADER = 4;

    private static final int LAYOUT_ADAPTERMEETINGMATERIAL = 5;

    private static final int LAYOUT_ADAPTERMEETINGOTHERPEOPLE = 6;

    private static final int LAYOUT_ADAPTERMEETINGPARTICIPANTS = 7;

    private static final int LAYOUT_ADAPTERMEETINGROOMRESULT = 8;

    private static final int LAYOUT_ADAPTERMTAPPOINTMENT = 9;

    private static final int LAYOUT_ADAPTERMTPARTICIPATEDEP = 10;

    private static final int LAYOUT_ADAPTERMTPARTICIPATEEMP = 11;

    private static final int LAYOUT_ADAPTERMTPOPUPMENU = 12;

    private static final int LAYOUT_FRAGMENTSENDNOTIFICATION = 13;

    private static final int LAYOUT_ITEMMTROOMCONTENT = 14;

    private static final int LAYOUT_MEETINGDETAILSURVEYLISTITEM = 15;

    private static final int LAYOUT_SECTIONMEETINGDETAILFOOTER = 16;

    private static final int LAYOUT_SECTIONMEETINGDETAILHEADER = 17;

    private static final int LAYOUT_SECTIONMEETINGDETALPARTICIPANTSHEADER = 18;

    private static final int LAYOUT_SECTIONMEETINGPARTICIPANTS = 19;

    private static final int LAYOUT_SECTIONMEETINGROOMOCCUPATION = 20;

    private static final int LAYOUT_SECTIONMTROOMHEADER = 21;

    /**
     * Highest index, equal to the layout count; a new layout needs the next number plus an
     * INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and an InnerLayoutIdLookup entry.
     */
    private static final int LAYOUT_SECTIONNOTIFICATIONSETTING = 22;

    /**
     * Keys are R.layout ids and values are the local indexes above; the capacity of 22 gives one
     * slot per layout, and both getDataBinder overloads read it.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

    static {
        // Each R.layout id goes to its own index, and that index must have exactly one switch
        // case; for example R.layout.adapter_meeting_leader maps to 4, and case
        // LAYOUT_ADAPTERMEETINGLEADER builds its binding.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meeting_sign_result, LAYOUT_ACTIVITYMEETINGSIGNRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting_calendar, LAYOUT_ADAPTERMEETINGCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting_detail_times, LAYOUT_ADAPTERMEETINGDETAILTIMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting_leader, LAYOUT_ADAPTERMEETINGLEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting_material, LAYOUT_ADAPTERMEETINGMATERIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting_other_people, LAYOUT_ADAPTERMEETINGOTHERPEOPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting_participants, LAYOUT_ADAPTERMEETINGPARTICIPANTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_meeting_room_result, LAYOUT_ADAPTERMEETINGROOMRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_mt_appointment, LAYOUT_ADAPTERMTAPPOINTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_mt_participate_dep, LAYOUT_ADAPTERMTPARTICIPATEDEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_mt_participate_emp, LAYOUT_ADAPTERMTPARTICIPATEEMP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_mt_popup_menu, LAYOUT_ADAPTERMTPOPUPMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_notification, LAYOUT_FRAGMENTSENDNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mt_room_content, LAYOUT_ITEMMTROOMCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_detail_survey_list_item, LAYOUT_MEETINGDETAILSURVEYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_meeting_detail_footer, LAYOUT_SECTIONMEETINGDETAILFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_meeting_detail_header, LAYOUT_SECTIONMEETINGDETAILHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_meeting_detal_participants_header, LAYOUT_SECTIONMEETINGDETALPARTICIPANTSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_meeting_participants, LAYOUT_SECTIONMEETINGPARTICIPANTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_meeting_room_occupation, LAYOUT_SECTIONMEETINGROOMOCCUPATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_mt_room_header, LAYOUT_SECTIONMTROOMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.section_notification_setting, LAYOUT_SECTIONNOTIFICATIONSETTING);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layouts from other modules are absent from the table and give 0, which skips straight to
        // the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Read only after the layout id is known to belong here, so a view of some other
            // module's layout is never checked and never throws in this method.
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag fails here, before any case is tried.
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows one pattern: an exact equals on a tag string ending in _0, then a
            // new BindingImpl built from component and view. Any other tag throws
            // IllegalArgumentException naming the layout and quoting the received tag. The switch
            // has no default, but every index from 1 to 22 has a case.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMEETINGSIGNRESULT: {
                    // equals is called on the literal, so a tag of any type is compared without a
                    // cast, and a non-String tag simply fails the match.
                    if ("layout/activity_meeting_sign_result_0".equals(tag)) {
                        return new ActivityMeetingSignResultBindingImpl(component, view);
                    }
                    // Reached when the tag belongs to another layout or carries another suffix,
                    // for example "layout/activity_meeting_sign_result_1" for this layout.
                    throw new IllegalArgumentException("The tag for activity_meeting_sign_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERMEETINGCALENDAR: {
                    if ("layout/adapter_meeting_calendar_0".equals(tag)) {
                        return new AdapterMeetingCalendarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_meeting_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERMEETINGDETAILTIMES: {
                    if ("layout/adapter_meeting_detail_times_0".equals(tag)) {
                        return new AdapterMeetingDetailTimesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_meeting_detail_times is invalid. Received: " + tag);
                }
                // Trace: layoutId R.layout.adapter_meeting_leader gives index 4 from the lookup
                // and lands here. With tag "layout/adapter_meeting_leader_0" it returns a new
                // AdapterMeetingLeaderBindingImpl; with any other tag it throws below.
                case  LAYOUT_ADAPTERMEETINGLEADER: {
                    if ("layout/adapter_meeting_leader_0".equals(tag)) {
                        return new AdapterMeetingLeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_meeting_leader is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERMEETINGMATERIAL: {
                    if ("layout/adapter_meeting_material_0".equals(tag)) {
                        return new AdapterMeetingMaterialBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_meeting_material is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERMEETINGOTHERPEOPLE: {
                    if ("layout/adapter_meeting_other_people_0".equals(tag)) {
                        return new AdapterMeetingOtherPeopleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_meeting_other_people is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERMEETINGPARTICIPANTS: {
                    if ("layout/adapter_meeting_participants_0".equals(tag)) {
                        return new AdapterMeetingParticipantsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_meeting_participants is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERMEETINGROOMRESULT: {
                    if ("layout/adapter_meeting_room_result_0".equals(tag)) {
                        return new AdapterMeetingRoomResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_meeting_room_result is invalid. Received: " + tag);
                }
                // The tag literal repeats the resource name, so renaming a layout file means
                // changing the R.layout reference, this literal, the error text and the
                // InnerLayoutIdLookup key together.
                case  LAYOUT_ADAPTERMTAPPOINTMENT: {
                    if ("layout/adapter_mt_appointment_0".equals(tag)) {
                        return new AdapterMtAppointmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_mt_appointment is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERMTPARTICIPATEDEP: {
                    if ("layout/adapter_mt_participate_dep_0".equals(tag)) {
                        return new AdapterMtParticipateDepBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_mt_participate_dep is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERMTPARTICIPATEEMP: {
                    if ("layout/adapter_mt_participate_emp_0".equals(tag)) {
                        return new AdapterMtParticipateEmpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_mt_participate_emp is invalid. Received: " + tag);
                }
                case  LAYOUT_ADAPTERMTPOPUPMENU: {
                    if ("layout/adapter_mt_popup_menu_0".equals(tag)) {
                        return new AdapterMtPopupMenuBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_mt_popup_menu is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSENDNOTIFICATION: {
                    if ("layout/fragment_send_notification_0".equals(tag)) {
                        return new FragmentSendNotificationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_send_notification is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMMTROOMCONTENT: {
                    if ("layout/item_mt_room_content_0".equals(tag)) {
                        return new ItemMtRoomContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_mt_room_content is invalid. Received: " + tag);
                }
                case  LAYOUT_MEETINGDETAILSURVEYLISTITEM: {
                    if ("layout/meeting_detail_survey_list_item_0".equals(tag)) {
                        return new MeetingDetailSurveyListItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for meeting_detail_survey_list_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SECTIONMEETINGDETAILFOOTER: {
                    if ("layout/section_meeting_detail_footer_0".equals(tag)) {
                        return new SectionMeetingDetailFooterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for section_meeting_detail_footer is invalid. Received: " + tag);
                }
                case  LAYOUT_SECTIONMEETINGDETAILHEADER: {
                    if ("layout/section_meeting_detail_header_0".equals(tag)) {
                        return new SectionMeetingDetailHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for section_meeting_detail_header is invalid. Received: " + tag);
                }
                // "detal" is spelled as in the resource name; the tag literal and the
                // InnerLayoutIdLookup key must keep that spelling, or the tag check fails.
                case  LAYOUT_SECTIONMEETINGDETALPARTICIPANTSHEADER: {
                    if ("layout/section_meeting_detal_participants_header_0".equals(tag)) {
                        return new SectionMeetingDetalParticipantsHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for section_meeting_detal_participants_header is invalid. Received: " + tag);
                }
                case  LAYOUT_SECTIONMEETINGPARTICIPANTS: {
                    if ("layout/section_meeting_participants_0".equals(tag)) {
                        return new SectionMeetingParticipantsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for section_meeting_participants is invalid. Received: " + tag);
                }
                case  LAYOUT_SECTIONMEETINGROOMOCCUPATION: {
                    if ("layout/section_meeting_room_occupation_0".equals(tag)) {
                        return new SectionMeetingRoomOccupationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for section_meeting_room_occupation is invalid. Received: " + tag);
                }
                case  LAYOUT_SECTIONMTROOMHEADER: {
                    if ("layout/section_mt_room_header_0".equals(tag)) {
                        return new SectionMtRoomHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for section_mt_room_header is invalid. Received: " + tag);
                }
                // Last index, 22; it must stay in step with LAYOUT_SECTIONNOTIFICATIONSETTING and
                // its lookup entry.
                case  LAYOUT_SECTIONNOTIFICATIONSETTING: {
                    if ("layout/section_notification_setting_0".equals(tag)) {
                        return new SectionNotificationSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for section_notification_setting is invalid. Received: " + tag);
                }
            }
        }
        // Only reached when the lookup gave 0, because every local index returns or throws inside
        // its own case; null here means the layout is not one of these 22.
        return null;
    }

    /**
     * Overload for a binding whose layout has several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which also keeps views[0] from
        // being read out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and no case follows it, so a known layout
            // whose first view is tagged still returns null; this overload returns null on every
            // path that does not throw.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 rather than throwing; 0 is also the answer for any unknown tag, so a
        // caller cannot tell the two apart.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/section_mt_room_header_0" gives R.layout.section_mt_room_header, while
        // "layout/section_mt_room_header_1" is absent and gives 0; the null check avoids unboxing
        // a missing entry.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, and that null is passed straight
        // to the caller.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        // Example: convertBrIdToString(BR.mtTime) returns "mtTime", the name stored in
        // InnerBrLookup.
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three mappers added, and a new instance of each is made on every
        // call. The order is base adapters first, then com.valdavo.iofficemx.common, then
        // com.elrolin.calendar.library.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.valdavo.iofficemx.common.DataBinderMapperImpl());
        result.add(new com.elrolin.calendar.library.DataBinderMapperImpl());
        return result;
    }

    /**
     * BR id to variable name. The 33 entries are the initial capacity.
     */
    public static class InnerBrLookup {
        /**
         * Keys are read from the imported cn.rongcloud.sealmeeting.BR class, so each name is
         * stored under whatever id that class holds.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(33);

        static {
            // Id 0 is the "_all" entry.
            sKeys.put(BR._all, "_all");
            // Each value is the literal field name of its key; if two BR fields shared an id, the
            // later put would replace the earlier name, because SparseArray keeps one value per
            // key.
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
            // Lookup is by id only, so the order of these puts has no effect beyond that
            // replacement rule.
            sKeys.put(BR.mtAppointment, "mtAppointment");
            sKeys.put(BR.mtCalendarItem, "mtCalendarItem");
            sKeys.put(BR.mtContent, "mtContent");
            sKeys.put(BR.mtDetail, "mtDetail");
            sKeys.put(BR.mtLeader, "mtLeader");
            sKeys.put(BR.mtMaterial, "mtMaterial");
            sKeys.put(BR.mtOtherPeople, "mtOtherPeople");
            sKeys.put(BR.mtParticipant, "mtParticipant");
            sKeys.put(BR.mtParticipants, "mtParticipants");
            sKeys.put(BR.mtRoomBooking, "mtRoomBooking");
            sKeys.put(BR.mtRoomPresenter, "mtRoomPresenter");
            sKeys.put(BR.mtSendNotice, "mtSendNotice");
            sKeys.put(BR.mtTime, "mtTime");
            sKeys.put(BR.remindListBean, "remindListBean");
            sKeys.put(BR.title, "title");
        }
    }

    /**
     * Maps a tag string to an R.layout id, the inverse of the tag checks in getDataBinder; the
     * capacity of 22 covers the 22 layouts.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

        static {
            // Keys must equal the literals tested in getDataBinder character for character; if one
            // drifts, getLayoutId returns 0 for a tag that getDataBinder accepts, or the reverse.
            sKeys.put("layout/activity_meeting_sign_result_0", R.layout.activity_meeting_sign_result);
            sKeys.put("layout/adapter_meeting_calendar_0", R.layout.adapter_meeting_calendar);
            sKeys.put("layout/adapter_meeting_detail_times_0", R.layout.adapter_meeting_detail_times);
            sKeys.put("layout/adapter_meeting_leader_0", R.layout.adapter_meeting_leader);
            sKeys.put("layout/adapter_meeting_material_0", R.layout.adapter_meeting_material);
            sKeys.put("layout/adapter_meeting_other_people_0", R.layout.adapter_meeting_other_people);
            sKeys.put("layout/adapter_meeting_participants_0", R.layout.adapter_meeting_participants);
            sKeys.put("layout/adapter_meeting_room_result_0", R.layout.adapter_meeting_room_result);
            sKeys.put("layout/adapter_mt_appointment_0", R.layout.adapter_mt_appointment);
            sKeys.put("layout/adapter_mt_participate_dep_0", R.layout.adapter_mt_participate_dep);
            sKeys.put("layout/adapter_mt_participate_emp_0", R.layout.adapter_mt_participate_emp);
            sKeys.put("layout/adapter_mt_popup_menu_0", R.layout.adapter_mt_popup_menu);
            sKeys.put("layout/fragment_send_notification_0", R.layout.fragment_send_notification);
            sKeys.put("layout/item_mt_room_content_0", R.layout.item_mt_room_content);
            sKeys.put("layout/meeting_detail_survey_list_item_0", R.layout.meeting_detail_survey_list_item);
            sKeys.put("layout/section_meeting_detail_footer_0", R.layout.section_meeting_detail_footer);
            sKeys.put("layout/section_meeting_detail_header_0", R.layout.section_meeting_detail_header);
            sKeys.put("layout/section_meeting_detal_participants_header_0", R.layout.section_meeting_detal_participants_header);
            sKeys.put("layout/section_meeting_participants_0", R.layout.section_meeting_participants);
            sKeys.put("layout/section_meeting_room_occupation_0", R.layout.section_meeting_room_occupation);
            sKeys.put("layout/section_mt_room_header_0", R.layout.section_mt_room_header);
            // Last of 22 entries, matching INTERNAL_LAYOUT_ID_LOOKUP one for one.
            sKeys.put("layout/section_notification_setting_0", R.layout.section_notification_setting);
        }
    }
}
