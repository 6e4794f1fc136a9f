package com.valdavo.iofficemx.module.attendance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.Menu;
import android.view.View;
import android.widget.NumberPicker;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.meeting.MeetingPartTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/** Attendance as its work tile reaches it. */
public class AttendanceTest extends MeetingPartTest {

    /** Connects the device to a Wi-Fi access point and clocks in on the attendance screen. */
    private Activity clockInOn(String bssid) {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID(bssid);
        shadowOf(wifi).setSSID("office");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity attendance = fromHome("工作", "考勤");
        tap(attendance.findViewById(R.id.llClockIn));
        settle();
        return attendance;
    }

    /** Clocking in on the office Wi-Fi is kept and listed among today's records. */
    @Test
    public void clockingInOnTheOfficeWifiIsKept() {
        clockInOn("02:00:00:00:00:00");

        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.records("clockIns:1001").size());
        assertEquals("office", server.records("clockIns:1001").get(0).get("ssid").getAsString());
    }

    /** Away from the office Wi-Fi the clock-in is refused with the server's reason. */
    @Test
    public void clockingInElsewhereIsRefused() {
        clockInOn("0a:0b:0c:0d:0e:0f");

        assertEquals("打卡失败:不在考勤Wi-Fi范围内", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.records("clockIns:1001").size());
    }

    /** Today's clock-in shows among the attendance calendar's details of the day. */
    @Test
    public void todaysClockInShowsOnTheAttendanceCalendar() throws Exception {
        Activity attendance = clockInOn("02:00:00:00:00:00");
        tap(screen(attendance), "考勤");
        String shown = settleUntil(attendance, text -> text.contains("上班"));
        assertTrue(shown, shown.contains("上班"));
    }

    /** The summary counts the days of the month with clock-ins. */
    @Test
    public void theSummaryCountsTheMonthsClockIns() throws Exception {
        JsonObject clockIn = new JsonObject();
        clockIn.addProperty("CheckDateString", new SimpleDateFormat("yyyy-MM-dd 08:55:00").format(new Date()));
        clockIn.addProperty("CheckTypeName", "上班");
        clockIn.addProperty("DeptName", "总部/综合办公室");
        clockIn.addProperty("Address", "");
        clockIn.addProperty("UserName", "张伟");
        server.keep("clockIns:1001", clockIn);
        Activity attendance = fromHome("工作", "考勤");
        tap(screen(attendance), "汇总");
        String shown = settleUntil(attendance, text -> text.contains("1.0天"));
        assertTrue(shown, shown.contains("1.0天"));
    }

    /** The clock-in records (menu "打卡记录") list the department's clock-ins of the day. */
    @Test
    public void theClockInRecordsListTheDepartmentsDay() throws Exception {
        Activity attendance = clockInOn("02:00:00:00:00:00");
        Menu menu = shadowOf(attendance).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            if ("打卡记录".contentEquals(menu.getItem(i).getTitle())) {
                attendance.onOptionsItemSelected(menu.getItem(i));
            }
        }
        settle();
        Activity records = next();
        String shown = settleUntil(records, text -> text.contains("张伟"));
        assertTrue(shown, shown.contains("张伟") && shown.contains("总部/综合办公室"));
    }

    /** Leaving the attendance screen while another month's records are on their way closes it cleanly. */
    @Test
    public void leavingWhileAMonthLoadsClosesTheScreen() {
        List<Throwable> crashes = new ArrayList<>(); // what the main thread throws in an answer's delivery
        RxJavaPlugins.setErrorHandler(crashes::add);
        Activity attendance = fromHome("工作", "考勤");
        tap(screen(attendance), "考勤");
        settle();
        tap(attendance.findViewById(R.id.canlendar_up_icon));
        settle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = first(picker, NumberPicker.class);
        year.setValue(year.getValue() - 1);
        tap(picker, app.getString(android.R.string.ok));
        attendance.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(attendance);
        settle();

        assertEquals(2, server.received().stream().filter(r -> r.getPath().contains("v2/Attendance/MonthAttendance")).count());
        assertTrue(String.valueOf(crashes), crashes.isEmpty());
    }
}
