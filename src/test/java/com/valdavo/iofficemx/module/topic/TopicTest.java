package com.valdavo.iofficemx.module.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;

/** Topics as the work tile reaches them (others/P1, P8). */
public class TopicTest extends OthersTest {

    /** The waiting tab lists the content items that wait for a meeting. */
    @Test
    public void theWaitingTabListsItsItems() {
        Activity topics = fromHome("工作", "议题");
        tap(screen(topics), "待上会");
        settle();
        assertTrue(visibleText(screen(topics)).contains("外墙维修"));
    }

    /** A meeting's detail lists its items by leader; concluding it changes every item's status (3) at the server. */
    @Test
    public void concludingAMeetingChangesItsItems() {
        Activity topics = fromHome("工作", "议题");
        tap(screen(topics), "上会中");
        settle();
        tap(screen(topics), "十二月议题会");
        settle();
        Activity meeting = next();
        settle();
        assertTrue(visibleText(screen(meeting)).contains("消防通道改造"));

        shadowOf(meeting).clickMenuItem(R.id.action_finish);
        settle();
        tap(screen(meeting), "确定");
        settle();
        assertEquals(3, server.records("TopicDetails").get(1).get("status").getAsInt());
    }
}
