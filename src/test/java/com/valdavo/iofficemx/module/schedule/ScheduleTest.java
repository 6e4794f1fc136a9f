package com.valdavo.iofficemx.module.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Schedules as the work tile reaches them (meeting/S1-S5). */
public class ScheduleTest extends OthersTest {

    /** Scrolls the schedule form to its end and taps its submit button. */
    private void submit(Activity form) {
        RecyclerView list = first(screen(form), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        tap(screen(form), "提交");
        settle();
    }

    /** S1, S2, S4, S5: a new schedule is saved, shows on the calendar and opens its content. */
    @Test
    public void aNewScheduleIsSavedAndShownOnTheCalendar() {
        Activity schedules = fromHome("工作", "日程");
        schedules.findViewById(R.id.fabAddUp).performClick();
        settle();
        Activity form = next();
        settle();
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

    /** S4: a schedule without a subject is refused on the form and never sent. */
    @Test
    public void aScheduleWithoutSubjectIsNotSent() {
        Activity schedules = fromHome("工作", "日程");
        schedules.findViewById(R.id.fabAddUp).performClick();
        settle();
        Activity form = next();
        settle();
        submit(form);

        assertEquals("请输入主题", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().stream().noneMatch(r -> r.getPath().endsWith("v2/Schedule/SaveSchedule")));
    }
}
