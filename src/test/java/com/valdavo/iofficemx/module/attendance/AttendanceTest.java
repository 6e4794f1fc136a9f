package com.valdavo.iofficemx.module.attendance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** Attendance as its work tile reaches it (meeting/A1, A2). */
public class AttendanceTest extends OthersTest {

    /** Connects the device to a Wi-Fi access point and clocks in on the attendance screen. */
    private Activity clockInOn(String bssid) {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setBSSID(bssid);
        shadowOf(wifi).setSSID("office");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity attendance = fromHome("工作", "考勤");
        attendance.findViewById(R.id.llClockIn).performClick();
        settle();
        return attendance;
    }

    /** A1, A2: clocking in on the office Wi-Fi is kept and listed among today's records. */
    @Test
    public void clockingInOnTheOfficeWifiIsKept() {
        clockInOn("02:00:00:00:00:00");

        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.records("clockIns:1001").size());
        assertEquals("office", server.records("clockIns:1001").get(0).get("ssid").getAsString());
    }

    /** A2: away from the office Wi-Fi the clock-in is refused with the server's reason. */
    @Test
    public void clockingInElsewhereIsRefused() {
        clockInOn("0a:0b:0c:0d:0e:0f");

        assertEquals("打卡失败:不在考勤Wi-Fi范围内", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.records("clockIns:1001").size());
    }
}
