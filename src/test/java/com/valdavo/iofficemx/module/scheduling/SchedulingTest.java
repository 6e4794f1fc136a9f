package com.valdavo.iofficemx.module.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.gson.JsonObject;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.meeting.MeetingPartTest;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The shift rota as its work tile reaches it. */
public class SchedulingTest extends MeetingPartTest {

    /** Taps a row of a form, picks a choice (by text, or the first one) on the picker it opens, and hands the pick back. */
    private void pick(Activity form, String row, String choice) {
        tap(screen(form), row);
        settle();
        Intent asked = shadowOf(form).peekNextStartedActivityForResult().intent;
        Activity picker = next();
        settle();
        if (choice == null) {
            RecyclerView list = first(screen(picker), RecyclerView.class);
            tap(list.findViewHolderForAdapterPosition(0).itemView);
        } else {
            tap(screen(picker), choice);
        }
        shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** The rota tile shows the user's group and the shifts of its week. */
    @Test
    public void theRotaTileShowsTheGroupsWeek() {
        Activity rota = fromHome("工作", "排班");
        String shown = visibleText(screen(rota));
        assertTrue(shown, shown.contains("值班一组") && shown.contains("早") && shown.contains("晚"));
    }

    /** The chart tab has a bar of worked hours per member, the user's marked with a star. */
    @Test
    public void theChartTabShowsEachMembersHours() {
        Activity rota = fromHome("工作", "排班");
        tap(screen(rota), "统计");
        settle();
        HorizontalBarChart chart = first(screen(rota), HorizontalBarChart.class);

        assertEquals("★张伟", chart.getXAxis().getValueFormatter().getFormattedValue(0f));
        assertEquals("李娜", chart.getXAxis().getValueFormatter().getFormattedValue(10f));
        assertTrue(chart.getData().getDataSetByIndex(0).getEntryForIndex(2).getY() >= 40f);
    }

    /** A group picked on the chart tab loads the hours of the week the tab shows, not of today's week. */
    @Test
    public void aGroupPickedOnTheChartTabKeepsItsWeek() {
        Activity rota = fromHome("工作", "排班");
        tap(screen(rota), "统计");
        settle();
        tap(find(screen(rota), v -> v.getId() == R.id.imNext && v.getGlobalVisibleRect(new Rect())));
        settle();
        String week = hoursAskedFor();
        shadowOf(rota).clickMenuItem(R.id.action_confirm);
        settle();
        tap(screen(rota), "值班一组");
        settle();

        assertEquals(week, hoursAskedFor());
    }

    /** When the next week's shifts fail to load, the spinner that the step opened closes. */
    @Test
    public void aWeekThatFailsToLoadClosesTheSpinner() {
        Activity rota = fromHome("工作", "排班");
        server.on("v2/Finalschedule/GetWorkUnitWeek", (request, text, body) -> new MockResponse().setResponseCode(500));
        tap(find(screen(rota), v -> v.getId() == R.id.imNext && v.getGlobalVisibleRect(new Rect())));
        settle();

        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner != null && !spinner.isShowing());
    }

    /** The week of the last worked-hours request that reached the server. */
    private String hoursAskedFor() {
        String week = null;
        for (RecordedRequest request : server.received()) {
            if (request.getRequestUrl().encodedPath().endsWith("v2/Finalschedule/GetWorkUnitWeekSumHourList")) {
                week = request.getRequestUrl().queryParameter("Date");
            }
        }
        return week;
    }

    /** The shift search shows the chosen colleague's shifts of the week. */
    @Test
    public void theShiftSearchShowsAColleaguesWeek() throws Exception {
        Activity home = signIn();
        List<Employee> chosen = List.of(new Employee(1002, "李娜"));
        ARouter.getInstance().build("/scheduling/search").withSerializable("selectModel", new SelectModel(chosen, new ArrayList<>())).navigation(home);
        settle();
        Activity search = next();
        String shown = settleUntil(search, text -> text.contains("李娜"));
        assertTrue(shown, shown.contains("李娜") && shown.contains("休"));
    }

    /** The swap tab lists the user's own swap requests. */
    @Test
    public void theSwapTabListsOwnRequests() throws Exception {
        JsonObject swap = new JsonObject();
        swap.addProperty("CUserName", "张伟");
        swap.addProperty("Content", "家中有事调班");
        swap.addProperty("Status", 0);
        swap.addProperty("TaskID", "");
        server.keep("adjustments", swap);
        Activity rota = fromHome("工作", "排班");
        tap(screen(rota), "调班");
        String shown = settleUntil(rota, text -> text.contains("家中有事调班"));
        assertTrue(shown, shown.contains("家中有事调班"));
    }

    /** A swap request with own shift, colleague, their shift and a reason reaches the server. */
    @Test
    public void aSwapRequestIsSent() {
        Activity form = swapForm();
        first(screen(form), EditText.class).setText("家中有事");
        tap(screen(form), "提交");
        settle();

        assertEquals("申请成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(1002, server.records("adjustments").get(0).get("ToUserID").getAsInt());
        assertEquals("家中有事", server.records("adjustments").get(0).get("Content").getAsString());
    }

    /** A swap request without its reason is refused on the form; nothing reaches the server. */
    @Test
    public void aSwapRequestNeedsItsReason() {
        Activity form = swapForm();
        tap(screen(form), "提交");
        settle();

        assertEquals("请输入调班理由", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("adjustments").isEmpty());
    }

    /** The swap tab's new request, its shifts and colleague picked, scrolled to its reason and button. */
    private Activity swapForm() {
        Activity rota = fromHome("工作", "排班");
        tap(screen(rota), "调班");
        settle();
        tap(rota.findViewById(R.id.fabAddUp));
        settle();
        Activity form = next();
        settle();
        pick(form, "排班领域", "值班一组");
        pick(form, "本人班次", null);
        pick(form, "调班对象", "李娜");
        pick(form, "对象班次", null);
        RecyclerView list = first(screen(form), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        return form;
    }
}
