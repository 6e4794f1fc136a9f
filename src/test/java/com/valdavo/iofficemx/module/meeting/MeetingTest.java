package com.valdavo.iofficemx.module.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Meetings and room booking as the work tile reaches them (meeting/M1-M19). */
public class MeetingTest extends OthersTest {

    /** A meeting kept on the server as booked by the signed-in user (status 0 = draft), today at 9-10. */
    private JsonObject booked(String subject, int status) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject room = new JsonObject();
        room.addProperty("Id", 1);
        room.addProperty("Name", "第一会议室");
        room.addProperty("Location", "主楼三层");
        room.addProperty("FlowTemplate", "");
        JsonObject me = new JsonObject();
        me.addProperty("UserId", 1001);
        me.addProperty("UserName", "张伟");
        JsonArray users = new JsonArray();
        users.add(me);
        JsonObject m = new JsonObject();
        m.addProperty("ID", 0);
        m.addProperty("Subject", subject);
        m.addProperty("FlowId", "");
        m.addProperty("DateFrom", day + "T09:00:00");
        m.addProperty("DateTo", day + "T10:00:00");
        m.add("MeetingRoom", room);
        m.addProperty("Amount", 10);
        m.addProperty("Purveyor", "综合办公室");
        m.addProperty("Contacter", "张伟");
        m.addProperty("ContactPhone", "13800000001");
        m.addProperty("Content", "");
        m.addProperty("PurveyorId", 11);
        m.add("Users", users);
        m.addProperty("CUserId", 1001);
        m.addProperty("Status", status);
        return server.keep("meetings", m);
    }

    /** Scrolls the booking form to its end and taps its submit button. */
    private void submit(Activity form) {
        RecyclerView list = first(screen(form), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        tap(screen(form), "提交");
        settle();
    }



    /** M1 "+", M6: a new booking without a subject is refused on the form and never reaches the server. */
    @Test
    public void aBookingWithoutSubjectIsNotSent() {
        Activity meetings = fromHome("工作", "会议");
        meetings.findViewById(com.valdavo.iofficemx.R.id.fabAddUp).performClick();
        settle();
        Activity form = next();
        settle();
        submit(form);

        assertEquals("请输入会议主题", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().stream().noneMatch(r -> r.getPath().endsWith("v2/Meeting/AddUp")));
    }
}
