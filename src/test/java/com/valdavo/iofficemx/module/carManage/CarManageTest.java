package com.valdavo.iofficemx.module.carManage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Car management from its work tile. */
public class CarManageTest extends OthersTest {

    /** An administrator's four tabs; the calendar shows today's trips and "+" applies with the car template. */
    @Test
    public void tabsByRoleTodaysTripsAndApply() {
        Activity cars = fromHome("工作", "车辆管理");

        String shown = visibleText(screen(cars));
        // the maintenance hub is an administrator's tab, beside the schedule, the cars and the records
        assertTrue(shown, shown.contains("故障登记") && shown.contains("大众 帕萨特") && shown.contains("12-01"));
        assertTrue(shown, shown.contains("机关大院") && shown.contains("市政府"));
        tap(cars.findViewById(R.id.fabAddUp));
        assertEquals("tpl-car-use", shadowOf(app).getNextStartedActivity().getStringExtra("templateId"));
    }

    /** The expense entry lists the pay requests and the scrap entry the scrap requests, each its own. */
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

    /** The cars tab lists the cars; a car opens with its details. */
    @Test
    public void carsAndACarsDetails() {
        Activity cars = tab("车辆信息");
        String shown = visibleText(screen(cars));
        assertTrue(shown, shown.contains("京A12345") && shown.contains("京B67890"));

        tapRow(screen(cars), "帕萨特");
        settle();
        Activity car = next();
        settle();
        shown = visibleText(screen(car));
        assertTrue(shown, shown.contains("帕萨特") && shown.contains("2.0L"));
    }

    /** The records tab lists the user's trips; a trip opens its flow. */
    @Test
    public void tripRecordsOpenTheirFlow() {
        Activity cars = tab("用车记录");
        String shown = visibleText(screen(cars));
        assertTrue(shown, shown.contains("京A12345") && shown.contains("市档案馆"));

        tapRow(screen(cars), "市档案馆");
        assertEquals("car-flow-1", shadowOf(app).getNextStartedActivity().getStringExtra("taskId"));
    }

    /** The maintenance hub counts what waits in each kind of request. */
    @Test
    public void maintenanceHubCountsWhatWaits() {
        Activity cars = tab("车辆维护");

        String shown = visibleText(screen(cars));
        assertTrue(shown, shown.contains("车辆保养\n2\n费用申请\n1\n车辆维修\n1\n车辆报废\n1"));
    }

    /** A reported fault opens with its note, and its repair starts the repair form for that fault. */
    @Test
    public void faultOpensAndStartsItsRepair() {
        Activity fault = fault();
        assertTrue(visibleText(screen(fault)), visibleText(screen(fault)).contains("刹车异响"));
        tap(screen(fault), "维修");

        Intent repair = shadowOf(app).getNextStartedActivity();
        assertEquals("tpl-car-repair", repair.getStringExtra("templateId"));
        assertEquals("faultId%3D1", repair.getStringExtra("outsideParams"));
    }

    /** A fault's changed note is saved; an emptied one is refused before anything is sent. */
    @Test
    public void faultNoteIsNeededAndSaved() {
        Activity fault = fault();
        EditText note = editShowing(fault.getWindow().getDecorView(), "刹车异响");
        note.setText("");
        tap(screen(fault), "保存");
        settle();
        assertEquals("请先输入损坏程度", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().stream().noneMatch(r -> r.getPath().contains("UpdateFault")));

        note.setText("刹车片磨损");
        tap(screen(fault), "保存");
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("刹车片磨损", server.records("car:faults").get(0).get("FaultNote").getAsString());
    }

    /** The upkeep entry lists the cars waiting for upkeep, the repair entry the repair requests. */
    @Test
    public void upkeepAndRepairEntriesListTheirOwn() {
        Activity cars = tab("车辆维护");
        tap(screen(cars), "车辆保养");
        settle();
        Activity upkeep = next();
        settle();
        tap(screen(cars), "车辆维修");
        settle();
        Activity repair = next();
        settle();

        String upkeepShown = visibleText(screen(upkeep)), repairShown = visibleText(screen(repair));
        assertTrue(upkeepShown, upkeepShown.contains("京B67890") && !upkeepShown.contains("京C00001"));
        assertTrue(repairShown, repairShown.contains("京B67890") && !repairShown.contains("京A12345"));
    }

    /** The maintenance hub's fault entry, its fault opened and scrolled down to the buttons. */
    private Activity fault() {
        Activity cars = tab("车辆维护");
        tap(screen(cars), "故障登记");
        settle();
        Activity faults = next();
        settle();
        tapRow(screen(faults), "故障时间");
        settle();
        Activity fault = next();
        settle();
        RecyclerView form = fault.findViewById(R.id.recyclerView);
        form.scrollToPosition(form.getAdapter().getItemCount() - 1);
        settle();
        return fault;
    }

    private static EditText editShowing(View view, String text) {
        if (view instanceof EditText && text.contentEquals(((EditText) view).getText())) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editShowing(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Activity tab(String title) {
        Activity cars = fromHome("工作", "车辆管理");
        tap(screen(cars), title);
        settle();
        return cars;
    }
}
