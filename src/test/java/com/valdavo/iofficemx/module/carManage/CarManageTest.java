package com.valdavo.iofficemx.module.carManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;

/** Car management (C1-C10) from its work tile. */
public class CarManageTest extends OthersTest {

    /** C1, C2: an administrator's four tabs; the calendar shows today's trips and "+" applies with the car template. */
    @Test
    public void tabsByRoleTodaysTripsAndApply() {
        Activity cars = fromHome("工作", "车辆管理");

        String shown = visibleText(screen(cars));
        // the maintenance hub is an administrator's tab, beside the schedule, the cars and the records
        assertTrue(shown, shown.contains("故障登记") && shown.contains("大众 帕萨特") && shown.contains("12-01"));
        assertTrue(shown, shown.contains("机关大院") && shown.contains("市政府"));
        cars.findViewById(R.id.fabAddUp).performClick();
        assertEquals("tpl-car-use", shadowOf(app).getNextStartedActivity().getStringExtra("templateId"));
    }

    /** C8, C10: the expense entry lists the pay requests and the scrap entry the scrap requests, each its own. */
    @Test
    public void payAndScrapEntriesListTheirOwnRequests() {
        Activity cars = fromHome("工作", "车辆管理");
        tap(screen(cars), "车辆维护");
        settle();
        tap(screen(cars), "费用申请");
        settle();
        Activity pay = next();
        settle();
        tap(screen(cars), "车辆报废");
        settle();
        Activity scrap = next();
        settle();

        String payShown = visibleText(screen(pay)), scrapShown = visibleText(screen(scrap));
        assertTrue(payShown, payShown.contains("京A12345") && !payShown.contains("京C00001"));
        assertTrue(scrapShown, scrapShown.contains("京C00001") && !scrapShown.contains("京A12345"));
    }
}
