package com.valdavo.iofficemx.module.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.login.activity.DesktopActivity;
import com.valdavo.iofficemx.module.meeting.MeetingPartTest;
import com.valdavo.iofficemx.module.schedule.activity.ScheduleActivity;
import com.valdavo.iofficemx.module.schedule.activity.ScheduleEmpListActivity;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;
import com.valdavo.iofficemx.widget.empSelectWidget.view.SelectEmpActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.db.CpScheduleStore;
import calendardata.ScheduleDataManager;

/** Schedules as the work tile reaches them. */
public class ScheduleTest extends MeetingPartTest {

    /** The app's database outlives a test in this JVM: a new install starts with no draft. */
    @Before
    public void noDraft() {
        new CpScheduleStore(app).deleteSchedule(0);
    }

    /** A schedule of the signed-in user kept on the server for today, 14-15, shared with 李娜. */
    private void kept(String subject) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject colleague = new JsonObject();
        colleague.addProperty("UserID", 1002);
        colleague.addProperty("UserName", "李娜");
        JsonArray emps = new JsonArray();
        emps.add(colleague);
        JsonObject right = new JsonObject();
        right.addProperty("Edit", true);
        right.addProperty("Delete", true);
        right.addProperty("UploadAttachment", true);
        JsonObject sc = new JsonObject();
        sc.addProperty("ID", 1);
        sc.addProperty("UserID", 1001);
        sc.addProperty("UserName", "张伟");
        sc.addProperty("Subject", subject);
        sc.addProperty("Content", "");
        sc.addProperty("FDate", day + "T14:00:00");
        sc.addProperty("TDate", day + "T15:00:00");
        sc.add("ScheduleEmp", emps);
        sc.add("ActionRight", right);
        sc.add("Attachments", new JsonArray());
        server.keep("schedules", sc);
    }

    /** Opens the new-schedule form with the calendar's "+". */
    private Activity newForm(Activity schedules) {
        tap(schedules.findViewById(R.id.fabAddUp));
        settle();
        Activity form = next();
        settle();
        return form;
    }

    /** Scrolls the schedule form to its end and taps its submit button. */
    private void submit(Activity form) {
        RecyclerView list = first(screen(form), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        tap(screen(form), "提交");
        settle();
    }

    /** A new schedule is saved, shows on the calendar and opens its content. */
    @Test
    public void aNewScheduleIsSavedAndShownOnTheCalendar() {
        Activity schedules = fromHome("工作", "日程");
        Activity form = newForm(schedules);
        first(screen(form), EditText.class).setText("季度汇报准备");
        submit(form);

        assertEquals("季度汇报准备", server.records("schedules").get(0).get("Subject").getAsString());
        assertTrue(form.isFinishing());
        tap(schedules.getWindow().getDecorView(), "季度汇报准备");
        settle();
        Activity content = next();
        settle();
        String shown = visibleText(content.getWindow().getDecorView());
        assertTrue(shown, shown.contains("季度汇报准备"));
    }

    /** Arranged for others, the colleague row shows, its "+" opens the picker, and the picked colleagues show, open their cards and are saved. */
    @Test
    public void colleaguesPickedForOthersAreShownAndSaved() {
        Activity schedules = fromHome("工作", "日程");
        Activity form = newForm(schedules);
        first(screen(form), EditText.class).setText("项目协调会");
        RecyclerView list = first(screen(form), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertFalse(visibleText(screen(form)).contains("日程人员"));
        tap(form.findViewById(R.id.scheduleOthersCheckBox));
        settle();
        assertTrue(visibleText(screen(form)), visibleText(screen(form)).contains("日程人员"));

        // a finger on the "+": the touch goes to whatever is shown there
        View plus = form.findViewById(R.id.remindTextAdd);
        int[] at = new int[2];
        plus.getLocationInWindow(at);
        float x = at[0] + plus.getWidth() / 2f, y = at[1] + plus.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        screen(form).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen(form).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SelectEmpActivity.class.getName(), picker.intent.getComponent().getClassName());
        List<Employee> picked = new ArrayList<>(List.of(new Employee(1002, "李娜"), new Employee(1003, "王强")));
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("SelectedEmployees", new SelectModel(picked, new ArrayList<>())));
        settle();
        RecyclerView picks = form.findViewById(R.id.scheduleDepositRv);
        assertEquals(2, picks.getChildCount());
        tap(picks.getChildAt(1));
        assertEquals(1003, shadowOf(app).getNextStartedActivity().getIntExtra("EmpId", 0));
        submit(form);

        JsonObject saved = server.records("schedules").get(0);
        assertTrue(saved.get("IsOther").getAsBoolean());
        assertEquals("[{\"UserID\":1002,\"UserName\":\"李娜\"},{\"UserID\":1003,\"UserName\":\"王强\"}]", saved.get("ScheduleEmp").toString());
    }

    /** A new schedule kept as a draft heads the day on the calendar and opens again in the form. */
    @Test
    public void aDraftIsKeptAndResumedFromTheCalendar() {
        Activity schedules = fromHome("工作", "日程");
        Activity form = newForm(schedules);
        first(screen(form), EditText.class).setText("周报草稿");
        tap(screen(form), "更多");
        settle();
        // the first entry of the menu's list: 保存草稿
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
        settle();

        assertTrue(form.isFinishing());
        assertTrue(server.received().stream().noneMatch(r -> r.getPath().endsWith("v2/Schedule/SaveSchedule")));
        tap(screen(schedules), "周报草稿");
        settle();
        Activity draft = next();
        settle();
        assertEquals("周报草稿", first(screen(draft), EditText.class).getText().toString());
    }

    /** The month calendar marks every day a schedule spans, only those inside the month shown. */
    @Test
    public void theMonthMarksTheDaysASchedulesSpans() {
        kept("跨月出差");
        JsonObject sc = server.records("schedules").get(0);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 3);
        sc.addProperty("TDate", new SimpleDateFormat("yyyy-MM-dd'T10:00:00'").format(day.getTime()));
        day.add(Calendar.DATE, -3);
        sc.addProperty("FDate", new SimpleDateFormat("yyyy-MM-dd'T09:00:00'").format(day.getTime()));
        fromHome("工作", "日程");

        day.add(Calendar.DATE, 1);
        List<Integer> marked = ScheduleDataManager.getInstance(app).getScheduleHints(day.get(Calendar.YEAR), day.get(Calendar.MONTH));
        assertEquals(new HashSet<>(Arrays.asList(1, 2, 3)), new HashSet<>(marked));
    }

    /** A schedule without a subject is refused on the form and never sent. */
    @Test
    public void aScheduleWithoutSubjectIsNotSent() {
        Activity schedules = fromHome("工作", "日程");
        Activity form = newForm(schedules);
        submit(form);

        assertEquals("请输入主题", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().stream().noneMatch(r -> r.getPath().endsWith("v2/Schedule/SaveSchedule")));
    }

    /** With a server from version 20490 on, the department tab shows the department's week. */
    @Test
    public void theDepartmentTabShowsTheDepartmentsWeek() throws Exception {
        kept("部门周会");
        Activity home = fromHome("工作", null);
        // the stand-in reports version 20306; the department tab needs a server from 20490 on
        ((DesktopActivity) home).employeeSession.getModel().setVersion(20490);
        tap(screen(home), "日程");
        settle();
        Activity schedules = next();
        settle();
        tap(screen(schedules), "部门日程");
        String shown = settleUntil(schedules, text -> text.contains("部门周会"));
        assertTrue(shown, shown.contains("张伟") && shown.contains("部门周会"));
    }

    /** A schedule is deleted from its content once the action sheet confirms. */
    @Test
    public void aScheduleIsDeletedFromItsContent() {
        kept("季度汇报准备");
        Activity schedules = fromHome("工作", "日程");
        tap(screen(schedules), "季度汇报准备");
        settle();
        Activity content = next();
        settle();
        tap(screen(content), "删除");
        settle();
        clickText(screen(content), "删除");
        settle();

        assertTrue(server.records("schedules").isEmpty());
        assertTrue(content.isFinishing());
    }

    /** A schedule's colleagues are listed by name. */
    @Test
    public void aSchedulesColleaguesAreListed() {
        kept("季度汇报准备");
        signIn();
        Activity emps = start(new Intent(app, ScheduleEmpListActivity.class).putExtra(ScheduleEmpListActivity.INTENT_SCHEDULE_ID, 1));
        settle();
        assertTrue(visibleText(screen(emps)).contains("李娜"));
    }

    /** The old single-calendar screen lists today's schedules. */
    @Test
    public void theOldCalendarScreenListsTodaysSchedules() throws Exception {
        kept("季度汇报准备");
        signIn();
        Activity schedules = start(new Intent(app, ScheduleActivity.class));
        String shown = settleUntil(schedules, text -> text.contains("季度汇报准备"));
        assertTrue(shown, shown.contains("季度汇报准备"));
    }
}
