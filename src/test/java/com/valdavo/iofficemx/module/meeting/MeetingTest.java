package com.valdavo.iofficemx.module.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.widget.CounterView;
import com.valdavo.iofficemx.module.meeting.activity.MeetingDetailActivity;
import com.valdavo.iofficemx.module.meeting.activity.MtOtherPeopleActivity;
import com.valdavo.iofficemx.module.meeting.bean.MtOutUser;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.network.model.privilege.Position;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Meetings and room booking as the work tile reaches them. */
public class MeetingTest extends MeetingPartTest {

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A meeting kept on the server as booked by the signed-in user (status 0 = draft), today at 9-10 in room 1. */
    private JsonObject booked(String subject, int status) {
        JsonObject room = new JsonObject();
        room.addProperty("Id", 1);
        room.addProperty("Name", "第一会议室");
        room.addProperty("Location", "主楼三层");
        room.addProperty("FlowTemplate", "");
        JsonObject me = new JsonObject();
        me.addProperty("UserId", 1001);
        me.addProperty("UserName", "张伟");
        me.addProperty("UserOrganize", "总部/综合办公室");
        JsonArray users = new JsonArray();
        users.add(me);
        JsonObject m = new JsonObject();
        m.addProperty("ID", 0);
        m.addProperty("Subject", subject);
        m.addProperty("FlowId", "");
        m.addProperty("DateFrom", today() + "T09:00:00");
        m.addProperty("DateTo", today() + "T10:00:00");
        m.add("MeetingRoom", room);
        m.addProperty("Amount", 10);
        m.addProperty("Purveyor", "综合办公室");
        m.addProperty("Contacter", "张伟");
        m.addProperty("ContactPhone", "13800000001");
        m.addProperty("Content", "讨论本周工作");
        m.addProperty("PurveyorId", 11);
        m.add("Users", users);
        m.addProperty("CUserId", 1001);
        m.addProperty("Status", status);
        return server.keep("meetings", m);
    }

    /** Scrolls a form to its end and taps one of its buttons. */
    private void submit(Activity form, String button) {
        RecyclerView list = first(screen(form), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        tap(screen(form), button);
        settle();
    }

    /** A meeting's detail, started as the calendars and notifications start it. */
    private Activity detail(int id) {
        signIn();
        Activity detail = start(new Intent(app, MeetingDetailActivity.class).putExtra("id", id));
        settle();
        return detail;
    }

    /** Taps an entry of the detail screen's action popup ("更多"). */
    private void action(Activity detail, String entry) {
        clickText(detail.getWindow().getDecorView(), "更多");
        settle();
        clickText(shadowOf(app).getLatestPopupWindow().getContentView(), entry);
        settle();
    }

    /** Scrolls a form's list until a text shows. */
    private void scrollTo(Activity form, String text) {
        RecyclerView list = first(screen(form), RecyclerView.class);
        for (int at = 0; !visibleText(screen(form)).contains(text) && at < list.getAdapter().getItemCount(); at++) {
            list.scrollToPosition(at);
            settle();
        }
    }

    /** Hands a screen's employee picker (/widget/selectEmp) the colleague of a department as picked. */
    private void pick(Activity screen, int id, String name, String department) {
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        Position position = new Position();
        position.setmOrganizeFullName(department);
        Employee employee = new Employee(id, name);
        employee.setPositions(new Position[] {position});
        List<Employee> picked = new ArrayList<>(List.of(employee));
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("SelectedEmployees", new SelectModel(picked, new ArrayList<>())));
        settle();
    }

    /** Keeps a department admin of a meeting as the booking form posts one (ParticipateDepAdminModel). */
    private static void depAdmin(JsonObject meeting, int id, String name, String department) {
        JsonObject admin = new JsonObject();
        admin.addProperty("UserID", id);
        admin.addProperty("UserName", name);
        admin.addProperty("UserOrganizeSort", department);
        admin.addProperty("userOrganize", "总部/" + department);
        if (!meeting.has("ParticipateDepAdmin")) {
            meeting.add("ParticipateDepAdmin", new JsonArray());
        }
        meeting.getAsJsonArray("ParticipateDepAdmin").add(admin);
    }

    /** The edit screen of an approved meeting, as its detail's action popup opens it. */
    private Activity edit(JsonObject meeting) {
        Activity detail = detail(meeting.get("Id").getAsInt());
        action(detail, "附件编辑");
        Activity edit = next();
        settle();
        return edit;
    }

    /** The department admins' list of an approved meeting, from the row of its edit screen. */
    private Activity depAdmins(Activity edit) {
        tap(screen(edit), "部门/分支机构");
        settle();
        Activity list = next();
        settle();
        return list;
    }

    /** Today's meeting shows on the calendar, and its row opens the meeting's detail. */
    @Test
    public void todaysMeetingShowsOnTheCalendarAndOpensItsDetail() throws Exception {
        booked("周例会", 1);
        Activity meetings = fromHome("工作", "会议");
        String shown = settleUntil(meetings, text -> text.contains("周例会"));
        assertTrue(shown, shown.contains("周例会"));

        tap(screen(meetings), "周例会");
        settle();
        Activity detail = next();
        settle();
        assertTrue(visibleText(screen(detail)).contains("第一会议室"));
    }

    /** A room manager sees each room's bookings of the day, and a booking opens its meeting. */
    @Test
    public void aRoomManagerSeesTheRoomsBookingsOfTheDay() {
        JsonObject manager = new JsonObject();
        manager.addProperty("EmpId", 1001);
        server.keep("roomManagers", manager);
        booked("周例会", 1);
        Activity meetings = fromHome("工作", "会议");
        assertTrue(visibleText(screen(meetings)).contains("第二会议室"));

        tap(screen(meetings), "第一会议室（1）");
        settle();
        tap(screen(meetings), "周例会");
        settle();
        Activity detail = next();
        settle();
        assertTrue(detail instanceof MeetingDetailActivity);
        assertTrue(visibleText(screen(detail)).contains("周例会"));
    }

    /** Today's meeting is signed from its calendar row, the result screen tells so, and its card opens the meeting. */
    @Test
    public void todaysMeetingIsSignedFromTheCalendar() throws Exception {
        booked("周例会", 1);
        Activity meetings = fromHome("工作", "会议");
        settleUntil(meetings, text -> text.contains("周例会"));
        tap(first(screen(meetings), CardView.class).findViewById(R.id.container));
        settle();

        Activity result = next();
        settle();
        assertTrue(visibleText(screen(result)).contains("签到成功"));
        assertEquals(1, server.records("signs:1").size());
        tap(result.findViewById(R.id.cardView));
        settle();
        assertTrue(next() instanceof MeetingDetailActivity);
    }

    /** A meeting's sign-in code scanned from the home signs the user in, and the result screen tells so. */
    @Test
    public void meetingIsSignedByScanningItsCode() {
        booked("周例会", 1);
        Activity home = signIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(home).clickMenuItem(R.id.action_scan);
        Intent capture = shadowOf(app).getNextStartedActivity();
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("result_type", 1)
                .putExtra("result_string", url + "/wxMeeting/Meeting/Saoma?ModCode=Meeting&ActionCode=Sign&ModeId=1&t=20261215"));
        settle();

        assertTrue(visibleText(screen(next())).contains("签到成功"));
        assertEquals(1, server.records("signs:1").size());
    }

    /** Searching my bookings lists only those whose subject holds the words. */
    @Test
    public void searchingMyBookingsListsOnlyMatches() throws Exception {
        booked("预算评审会", 1);
        booked("周例会", 1);
        Activity meetings = fromHome("工作", "会议");
        tap(screen(meetings), "我的预约");
        settle();
        shadowOf(meetings).clickMenuItem(R.id.action_search);
        settle();
        Activity search = next();
        EditText input = search.findViewById(R.id.tvSearchInput);
        input.setText("预算");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        String shown = settleUntil(search, text -> text.contains("预算评审会") && !text.contains("周例会"));
        assertTrue(shown, shown.contains("预算评审会") && !shown.contains("周例会"));
    }

    /** A draft under "my bookings" opens the booking form, and submitting it books the meeting. */
    @Test
    public void aDraftBookingIsSubmittedFromMyBookings() {
        booked("预算评审会", 0);
        Activity meetings = fromHome("工作", "会议");
        tap(screen(meetings), "我的预约");
        settle();
        tap(screen(meetings), "预算评审会");
        settle();
        Activity form = next();
        settle();
        submit(form, "提交");

        assertEquals(ShadowToast.getTextOfLatestToast(), 1, server.records("meetings").size());
        assertEquals(1, server.records("meetings").get(0).get("Status").getAsInt());
        assertEquals("预算评审会", server.records("meetings").get(0).get("Subject").getAsString());
    }

    /** Where the form asks for the person responsible, a draft shows the one kept and submits them again. */
    @Test
    public void aDraftKeepsItsResponsiblePersonWhenSubmitted() {
        JsonObject responsible = new JsonObject();
        responsible.addProperty("IsShowMeetingResponsible", true);
        server.records("actionRights").add(responsible);
        booked("预算评审会", 0).addProperty("MeetingResponsible", "王强");
        Activity meetings = fromHome("工作", "会议");
        tap(screen(meetings), "我的预约");
        settle();
        tap(screen(meetings), "预算评审会");
        settle();
        Activity form = next();
        settle();
        submit(form, "提交");

        assertEquals(ShadowToast.getTextOfLatestToast(), 1, server.records("meetings").get(0).get("Status").getAsInt());
        assertEquals("王强", server.records("meetings").get(0).get("MeetingResponsible").getAsString());
    }

    /** Via "+", a new booking without a subject is refused on the form and never reaches the server. */
    @Test
    public void aBookingWithoutSubjectIsNotSent() {
        Activity meetings = fromHome("工作", "会议");
        tap(meetings.findViewById(R.id.fabAddUp));
        settle();
        Activity form = next();
        settle();
        submit(form, "提交");

        assertEquals("请输入会议主题", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().stream().noneMatch(r -> r.getPath().endsWith("v2/Meeting/AddUp")));
    }

    /**
     * The booking form's room search lists the rooms large enough: a free one to select, a booked one
     * with the details of the bookings that hold it then, one of a creator without a name among them.
     */
    @Test
    public void theRoomSearchOffersFreeRoomsAndShowsWhatHoldsTheOthers() {
        // the form starts a booking at the next hour: in the day's last hour, that is tomorrow's first
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 3600000L));
        for (String subject : new String[] {"全天培训", "预算评审会"}) {
            JsonObject allDay = booked(subject, 1);
            allDay.addProperty("DateFrom", day + "T00:00:00");
            allDay.addProperty("DateTo", day + "T23:59:00");
        }
        JsonObject tomorrow = booked("设备检修", 1);
        tomorrow.getAsJsonObject("MeetingRoom").addProperty("Id", 2);
        tomorrow.addProperty("DateFrom", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)) + "T14:00:00");
        tomorrow.addProperty("DateTo", tomorrow.get("DateFrom").getAsString().replace("T14", "T15"));
        server.records("meetings").get(1).addProperty("CUserName", "张伟");
        Activity meetings = fromHome("工作", "会议");
        tap(meetings.findViewById(R.id.fabAddUp));
        settle();
        Activity form = next();
        settle();
        tap(screen(form), "会议室");
        settle();
        Activity rooms = next();
        settle();
        first(screen(rooms), EditText.class).setText("5");
        tap(screen(rooms), "查询");
        settle();
        String shown = visibleText(screen(rooms));
        assertTrue(shown, shown.contains("第一会议室\n会议室占用"));
        RecyclerView list = first(screen(rooms), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        shown = visibleText(screen(rooms));
        assertTrue(shown, shown.contains("第二会议室\n选择"));
        list.scrollToPosition(0);
        settle();
        tap(screen(rooms), "会议室占用");
        settle();
        String bookings = visibleText(screen(next()));
        assertTrue(bookings, bookings.contains("占用人：张伟\n主题：预算评审会\n开始：" + day + " 00:00\n结束：" + day + " 23:59")
                && bookings.contains("主题：全天培训") && !bookings.contains("设备检修"));

        first(screen(rooms), EditText.class).setText("30");
        tap(screen(rooms), "查询");
        settle();
        assertEquals("没有合适的会议室可用。", ShadowToast.getTextOfLatestToast());
    }

    /** Materials are picked with their counts; a checked material without a count is refused. */
    @Test
    public void materialsArePickedWithTheirCounts() {
        Activity meetings = fromHome("工作", "会议");
        tap(meetings.findViewById(R.id.fabAddUp));
        settle();
        Activity form = next();
        settle();
        RecyclerView list = first(screen(form), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        tap(screen(form), "＋ 添加");
        settle();
        Intent asked = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity materials = next();
        settle();
        tap(screen(materials), "矿泉水");
        settle();
        shadowOf(materials).clickMenuItem(R.id.action_confirm);
        assertEquals("请选择矿泉水的数量", ShadowToast.getTextOfLatestToast());

        tap(first(screen(materials), CounterView.class).findViewById(R.id.btnAdd));
        shadowOf(materials).clickMenuItem(R.id.action_confirm);
        assertEquals(ShadowToast.getTextOfLatestToast(), Activity.RESULT_OK, shadowOf(materials).getResultCode());
        shadowOf(form).receiveResult(asked, shadowOf(materials).getResultCode(), shadowOf(materials).getResultIntent());
        settle();
        String shown = visibleText(screen(form));
        assertTrue(shown, shown.contains("矿泉水"));
    }

    /** The detail's participants open their list, where the user signs in. */
    @Test
    public void aParticipantSignsInFromTheParticipantList() {
        booked("周例会", 1);
        Activity detail = detail(1);
        tap(screen(detail), "查看");
        settle();
        Activity participants = next();
        settle();
        assertTrue(visibleText(screen(participants)).contains("张伟"));

        tap(participants.findViewById(R.id.loSign));
        settle();
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.records("signs:1").size());
    }

    /** A participant of a colleague's meeting asks for leave from its detail, with a reason. */
    @Test
    public void aParticipantAsksForLeave() {
        booked("周例会", 1).addProperty("CUserId", 1002);
        Activity detail = detail(1);
        action(detail, "请假");
        View sheet = screen(detail);
        ((EditText) sheet.findViewById(R.id.editText)).setText("出差");
        clickText(sheet, "发送");
        settle();

        assertEquals("请假成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("出差", server.records("leaves:1").get(0).get("Reason").getAsString());
    }

    /** The reply statistics count the participants and those signed in. */
    @Test
    public void theReplyStatisticsCountTheSignedIn() {
        booked("周例会", 1);
        JsonObject sign = new JsonObject();
        sign.addProperty("UserId", 1001);
        sign.addProperty("SignTime", today() + "T09:01:00");
        server.records("signs:1").add(sign);
        Activity detail = detail(1);
        action(detail, "回执统计");
        Activity receipt = next();
        settle();

        String shown = visibleText(screen(receipt));
        assertTrue(shown, shown.contains("已签到\n1\n") && shown.contains("未签到\n0\n"));
    }

    /** Revoking a meeting, once confirmed, sends its notice to the participants. */
    @Test
    public void revokingAMeetingSendsItsNotice() {
        booked("周例会", 1);
        Activity detail = detail(1);
        action(detail, "撤销会议");
        Activity notice = next();
        settle();
        submit(notice, "发送");
        clickText(screen(notice), "确定");
        settle();

        assertTrue(ShadowToast.getTextOfLatestToast(), notice.isFinishing());
        JsonObject sent = server.records("notices").get(0);
        assertTrue(sent.get("IsCancel").getAsBoolean());
        assertEquals("会议通知：周例会", sent.get("Title").getAsString());
        assertEquals(1, sent.getAsJsonArray("Participants").size());
    }

    /** The meeting's leaders are picked on their own list and come back to the booking form. */
    @Test
    public void leadersArePickedForTheBooking() {
        JsonObject leader = new JsonObject();
        leader.addProperty("UserId", 1002);
        leader.addProperty("UserName", "李娜");
        JsonArray leaders = new JsonArray();
        leaders.add(leader);
        booked("预算评审会", 0).add("Leaders", leaders);
        Activity meetings = fromHome("工作", "会议");
        tap(screen(meetings), "我的预约");
        settle();
        tap(screen(meetings), "预算评审会");
        settle();
        Activity form = next();
        settle();
        RecyclerView list = first(screen(form), RecyclerView.class);
        int at = 0;
        while (!visibleText(screen(form)).contains("参会领导")) {
            list.scrollToPosition(at++);
            settle();
        }
        assertTrue(!visibleText(screen(form)).contains("李娜"));

        tap(screen(form), "选择");
        settle();
        Intent asked = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity pick = next();
        settle();
        tap(screen(pick), "李娜");
        shadowOf(pick).clickMenuItem(R.id.action_confirm);
        shadowOf(form).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        list.scrollToPosition(at + 1);
        settle();
        String shown = visibleText(screen(form));
        assertTrue(shown, shown.contains("李娜"));
    }

    /** An external attendee needs name, unit and title; with them the screen hands the attendee back. */
    @Test
    public void anExternalAttendeeNeedsNameUnitAndTitle() {
        signIn();
        Activity other = start(new Intent(app, MtOtherPeopleActivity.class));
        settle();
        first(other.findViewById(R.id.nameWidget), EditText.class).setText("赵六");
        tap(other.findViewById(R.id.btnEditWidget));
        assertEquals("请输入单位", ShadowToast.getTextOfLatestToast());

        first(other.findViewById(R.id.unitWidget), EditText.class).setText("市财政局");
        first(other.findViewById(R.id.positionWidget), EditText.class).setText("科长");
        tap(other.findViewById(R.id.btnEditWidget));
        assertEquals(Activity.RESULT_OK, shadowOf(other).getResultCode());
        MtOutUser added = (MtOutUser) shadowOf(other).getResultIntent().getSerializableExtra("otherPeople");
        assertEquals("市财政局", added.getOrgName());
    }

    /** Attendee categories are chosen on their own list and show as tags on the booking form. */
    @Test
    public void attendeeCategoriesAreChosenForTheBooking() {
        JsonObject type = new JsonObject();
        type.addProperty("Name", "列席");
        type.addProperty("Type", "1");
        type.addProperty("IsChecked", false);
        server.keep("partTypes", type);
        Activity meetings = fromHome("工作", "会议");
        tap(meetings.findViewById(R.id.fabAddUp));
        settle();
        Activity form = next();
        settle();
        RecyclerView list = first(screen(form), RecyclerView.class);
        for (int at = 0; !visibleText(screen(form)).contains("＋ 添加"); at++) {
            list.scrollToPosition(at);
            settle();
        }
        assertTrue(!visibleText(screen(form)).contains("列席"));

        tap(screen(form), "＋ 添加");
        settle();
        Intent asked = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity pick = next();
        settle();
        tap(screen(pick), "列席");
        shadowOf(pick).clickMenuItem(2304);
        // the system hands a result over as a copy (parcelled), not as the picker's own list
        Parcel parcel = Parcel.obtain();
        shadowOf(pick).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        shadowOf(form).receiveResult(asked, shadowOf(pick).getResultCode(), Intent.CREATOR.createFromParcel(parcel));
        settle();
        for (int at = 0; at < list.getAdapter().getItemCount() && !visibleText(screen(form)).contains("列席"); at++) {
            list.scrollToPosition(at);
            settle();
        }
        String shown = visibleText(screen(form));
        assertTrue(shown, shown.contains("列席"));
    }

    /** A booking kept with outside attendees shows them on its form, where they are edited. */
    @Test
    public void aBookingsOutsideAttendeesShowOnItsForm() {
        JsonObject outside = new JsonObject();
        outside.addProperty("CanAddOtherPeople", true);
        server.records("actionRights").add(outside);
        JsonObject guest = new JsonObject();
        guest.addProperty("UserName", "赵六");
        guest.addProperty("OrgName", "市财政局");
        guest.addProperty("JobTitle", "科长");
        JsonArray guests = new JsonArray();
        guests.add(guest);
        JsonObject meeting = booked("预算评审会", 0);
        meeting.addProperty("IsOtherAttend", true);
        meeting.add("mtOutUsers", guests);
        Activity meetings = fromHome("工作", "会议");
        tap(screen(meetings), "我的预约");
        settle();
        tap(screen(meetings), "预算评审会");
        settle();
        Activity form = next();
        settle();
        scrollTo(form, "赵六");

        String shown = visibleText(screen(form));
        assertTrue(shown, shown.contains("外来参会人员") && shown.contains("赵六"));
    }

    /** Where the form asks for departments, a booking needs their admins; those picked on their list go with it. */
    @Test
    public void aBookingCarriesTheDepartmentAdminsPicked() {
        JsonObject depList = new JsonObject();
        depList.addProperty("IsShowDepList", true);
        server.records("actionRights").add(depList);
        booked("预算评审会", 0);
        Activity meetings = fromHome("工作", "会议");
        tap(screen(meetings), "我的预约");
        settle();
        tap(screen(meetings), "预算评审会");
        settle();
        Activity form = next();
        settle();
        submit(form, "提交");
        assertEquals("请选择部门/分支机构", ShadowToast.getTextOfLatestToast());

        scrollTo(form, "部门/分支机构");
        tap(screen(form), "部门/分支机构");
        settle();
        Activity admins = next();
        settle();
        tap(admins.findViewById(R.id.fabAddUp));
        pick(admins, 1004, "赵敏", "总部/财务部");
        assertTrue(visibleText(screen(admins)).contains("管理员:赵敏"));
        admins.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(admins);
        settle();
        submit(form, "提交");

        JsonObject admin = server.records("meetings").get(0).getAsJsonArray("ParticipateDepAdmin").get(0).getAsJsonObject();
        assertEquals(1004, admin.get("UserID").getAsInt());
        assertEquals("总部", admin.get("UserOrganizeSort").getAsString());
    }

    /** On an approved meeting's edit screen, a department admin nominates a colleague of the department, and removes her. */
    @Test
    public void aDepartmentAdminNominatesAnAttendee() {
        JsonObject meeting = booked("周例会", 1);
        depAdmin(meeting, 1001, "张伟", "综合办公室");
        Activity list = depAdmins(edit(meeting));
        tap(screen(list), "管理员:张伟");
        settle();
        Activity nominees = next();
        settle();
        assertTrue(visibleText(screen(nominees)).contains("张伟"));

        tap(nominees.findViewById(R.id.fabAddUp));
        pick(nominees, 1005, "孙丽", "总部/综合办公室");
        String shown = visibleText(screen(nominees));
        assertTrue(shown, shown.contains("孙丽"));
        assertEquals(2, server.records("meetings").get(0).getAsJsonArray("Users").size());

        View row = first(screen(nominees), RecyclerView.class).getChildAt(1);
        swipeLeft(row);
        tap(row.findViewById(R.id.tvDelete));
        settle();
        clickText(screen(nominees), "确定");
        settle();
        assertTrue(!visibleText(screen(nominees)).contains("孙丽"));
        assertEquals(1, server.records("meetings").get(0).getAsJsonArray("Users").size());
    }

    /** Files attached one after the other on an approved meeting's edit screen are all listed and uploaded under the meeting's flow. */
    @Test
    public void aFileIsAttachedToAnApprovedMeeting() throws Exception {
        // the all-files access the app asks for on this API level, granted
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        JsonObject meeting = booked("周例会", 1);
        meeting.addProperty("FlowId", "F1");
        Activity edit = edit(meeting);
        for (String name : new String[] {"会议纪要.docx", "议程.docx"}) {
            shadowOf(edit).clickMenuItem(R.id.add);
            settle();
            clickText(screen(edit), "文件");
            settle();
            Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
            File file = new File(app.getFilesDir(), name);
            Files.write(file.toPath(), "纪要".getBytes(StandardCharsets.UTF_8));
            shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            settle();
        }

        String shown = visibleText(screen(edit));
        assertTrue(shown, shown.contains("会议纪要.docx") && shown.contains("议程.docx"));
        assertEquals(2, server.records("attachments").size());
        JsonObject kept = server.records("attachments").get(0);
        assertEquals("会议纪要.docx", kept.get("FileName").getAsString());
        assertEquals("Meeting$F1", kept.get("Path").getAsString());
    }

    /** An admin removed on the edit screen's list leaves the meeting, and the edit screen shows those left. */
    @Test
    public void aDepartmentAdminIsRemovedFromAnApprovedMeeting() {
        JsonObject meeting = booked("周例会", 1);
        depAdmin(meeting, 1001, "张伟", "综合办公室");
        depAdmin(meeting, 1004, "赵敏", "财务部");
        Activity edit = edit(meeting);
        Activity list = depAdmins(edit);
        View row = first(screen(list), RecyclerView.class).getChildAt(1);
        assertTrue(visibleText(row).contains("管理员:赵敏"));
        swipeLeft(row);
        tap(row.findViewById(R.id.tvDelete));
        settle();
        clickText(screen(list), "确定");
        settle();
        assertTrue(!visibleText(screen(list)).contains("赵敏"));

        list.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(list);
        settle();
        assertEquals(1, server.records("meetings").get(0).getAsJsonArray("ParticipateDepAdmin").size());
        String shown = visibleText(screen(edit));
        assertTrue(shown, shown.contains("综合办公室") && !shown.contains("财务部"));
    }

    /** An admin's list holds only the attendees of the admin's department, and only the admin may nominate. */
    @Test
    public void onlyTheDepartmentsAdminNominatesItsAttendees() {
        JsonObject meeting = booked("周例会", 1);
        JsonObject colleague = new JsonObject();
        colleague.addProperty("UserId", 1006);
        colleague.addProperty("UserName", "周杰");
        colleague.addProperty("UserOrganize", "总部/财务部");
        meeting.getAsJsonArray("Users").add(colleague);
        depAdmin(meeting, 1004, "赵敏", "财务部");
        Activity list = depAdmins(edit(meeting));
        tap(screen(list), "管理员:赵敏");
        settle();
        Activity nominees = next();
        settle();

        String shown = visibleText(screen(nominees));
        assertTrue(shown, shown.contains("周杰") && !shown.contains("张伟"));
        assertTrue(server.received().stream().anyMatch(r -> r.getPath().endsWith("AddParticipantActionRight?AdminUserId=1004")));
        assertEquals(View.GONE, nominees.findViewById(R.id.fabAddUp).getVisibility());
    }
}
