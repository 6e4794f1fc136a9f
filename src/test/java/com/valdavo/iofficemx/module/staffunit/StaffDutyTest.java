package com.valdavo.iofficemx.module.staffunit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elrolin.calendar.widget.calendar.schedule.ScheduleView;
import com.valdavo.iofficemx.module.OthersTest;
import com.valdavo.iofficemx.module.staffunit.fragment.AllDutyFragment;

import org.junit.Test;

import okhttp3.mockwebserver.MockResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Staff duty from its work tile. */
public class StaffDutyTest extends OthersTest {

    /** The user's own shift of the month, and the day's duty of every team grouped by team. */
    @Test
    public void ownShiftAndTheTeamsOnDuty() {
        Activity duty = fromHome("工作", "值班管理");

        String shown = visibleText(screen(duty));
        assertTrue(shown, shown.contains("张伟  办公室值班组") && shown.contains("值班类型:一线"));
        assertTrue(shown, shown.contains("安保值班组") && shown.contains("李娜   13800000002"));
    }

    /** A shift's "duty record" action opens its record; what is written there is saved for that shift. */
    @Test
    public void dutyRecordIsSaved() {
        Activity duty = fromHome("工作", "值班管理");
        tap(screen(duty), "张伟  办公室值班组");
        settle();
        tap(screen(duty), "值班记录");
        settle();
        Activity record = next();
        settle();
        first(screen(record), EditText.class).setText("夜间巡查正常");
        tap(screen(record), "提交");
        settle();

        assertEquals("夜间巡查正常", server.records("duty:records").get(0).get("Content").getAsString());
        assertEquals(1, server.records("duty:records").get(0).get("ID").getAsInt());
    }

    /** Another day picked on the calendar heads the teams and opens the records of that day. */
    @Test
    public void anotherDayHeadsTheTeamsAndOpensItsRecords() {
        Activity duty = fromHome("工作", "值班管理");
        tap(screen(duty), "全部值班");
        settle();
        Date tomorrow = new Date(System.currentTimeMillis() + 24 * 3600 * 1000L);
        first(screen(duty), ScheduleView.class).selectDate(tomorrow);
        settle();

        String shown = visibleText(screen(duty));
        assertTrue(shown, shown.contains(new SimpleDateFormat("MM月dd日行政值班", Locale.CHINA).format(tomorrow)));
        tap(screen(duty), "值班记录");
        settle();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow), shadowOf(app).getNextStartedActivity().getStringExtra("date"));
    }

    /** A first-line duty of a team that has second-line duty the same day is listed once, in the first-line group. */
    @Test
    public void aFirstLineDutyIsListedOnceBesideItsTeamsSecondLine() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        server.on("v2/StaffUnit/GetDutyList", (request, text, body) -> new MockResponse().setBody("[{\"Id\":1,\"UserName\":\"张伟\","
                + "\"StaffDay\":\"" + today + "T00:00:00\",\"TeamId\":2,\"TeamName\":\"安保值班组\",\"StaffType\":1,\"TelePhone\":\"13800000001\"},"
                + "{\"Id\":2,\"UserName\":\"李娜\",\"StaffDay\":\"" + today + "T00:00:00\",\"TeamId\":2,\"TeamName\":\"安保值班组\","
                + "\"StaffType\":2,\"TelePhone\":\"13800000002\"}]"));
        Activity duty = fromHome("工作", "值班管理");
        tap(screen(duty), "全部值班");
        settle();

        for (Fragment tab : ((FragmentActivity) duty).getSupportFragmentManager().getFragments()) {
            if (tab instanceof AllDutyFragment) {
                String shown = visibleText(tab.requireView());
                assertTrue(shown, shown.contains("13800000001") && shown.indexOf("13800000001") == shown.lastIndexOf("13800000001"));
                return;
            }
        }
        throw new AssertionError("no AllDutyFragment shown");
    }

    /** A coming shift offers a swap, which starts the swap form with the template of that kind and the shift's day. */
    @Test
    public void shiftSwapStartsItsForm() {
        Activity duty = fromHome("工作", "值班管理");
        tap(screen(duty), "张伟  办公室值班组");
        settle();
        tap(screen(duty), "调班");
        settle();

        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals("tpl-duty-swap", form.getStringExtra("templateId"));
        assertTrue(form.getStringExtra("outsideParams"), form.getStringExtra("outsideParams").endsWith("&StaffType=1&"));
    }

    /** The statistics tab counts the week's shifts by team. */
    @Test
    public void statisticsByTeam() {
        Activity duty = fromHome("工作", "值班管理");
        tap(screen(duty), "值班统计");
        settle();

        String shown = visibleText(screen(duty));
        assertTrue(shown, shown.contains("安保值班组"));
    }
}
