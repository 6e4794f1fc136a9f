package com.valdavo.iofficemx.module.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.OthersTest;
import com.valdavo.iofficemx.module.topic.activity.TopicResolutionActivity;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/** Topics as the work tile reaches them. */
public class TopicTest extends OthersTest {

    /** The waiting tab lists the content items that wait for a meeting. */
    @Test
    public void theWaitingTabListsItsItems() {
        Activity topics = fromHome("工作", "议题");
        tap(screen(topics), "待上会");
        settle();
        assertTrue(visibleText(screen(topics)).contains("外墙维修"));
    }

    /** A meeting's detail lists its items by leader; concluding it finishes every item (6), which its detail then reads and the finished tab lists. */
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
        assertEquals(6, server.records("TopicDetails").get(1).get("status").getAsInt());
        assertTrue(visibleText(screen(meeting)).contains("已办结"));

        tap(screen(topics), "已办结");
        settle();
        assertTrue(visibleText(screen(topics)).contains("消防通道改造"));
    }

    /** The search of a tab lists that tab's items whose title holds the keyword. */
    @Test
    public void searchFindsAWaitingItem() throws InterruptedException {
        Activity topics = fromHome("工作", "议题");
        tap(screen(topics), "待上会");
        settle();
        shadowOf(topics).clickMenuItem(R.id.action_search);
        Activity search = next();
        search(search, "外墙");
        assertTrue(visibleText(screen(search)).contains("外墙维修"));
    }

    /** A new topic needs a title and an item; adding its first item keeps it as a draft and opens the item. */
    @Test
    public void aNewTopicIsKeptAsDraftForItsFirstItem() {
        Activity topics = fromHome("工作", "议题");
        tap(topics.findViewById(R.id.fabAddUp));
        settle();
        Activity add = next();
        settle();
        input(screen(add), "请输入标题").setText("档案室搬迁");
        scroll(add, true);
        clickText(screen(add), "保存");
        assertEquals("必须至少有一个议题", ShadowToast.getTextOfLatestToast());

        scroll(add, false);
        clickText(screen(add), "添加议题内容");
        settle();
        JsonObject draft = server.records("Topics").get(2);
        assertEquals("档案室搬迁", draft.get("Title").getAsString());
        assertEquals(0, draft.get("Status").getAsInt());
        assertEquals(TopicResolutionActivity.class, next().getClass());
    }

    /** A draft opens with its items; saving it sends it on (status 1) under its new title. */
    @Test
    public void aDraftIsSentOn() {
        Activity topics = fromHome("工作", "议题");
        tap(screen(topics), "食堂改造");
        settle();
        Activity draft = next();
        settle();
        assertTrue(visibleText(screen(draft)).contains("窗口改造"));
        input(screen(draft), "食堂改造").setText("食堂窗口改造");
        scroll(draft, true);
        clickText(screen(draft), "保存");
        settle();
        JsonObject sent = server.records("Topics").get(1);
        assertEquals("食堂窗口改造", sent.get("Title").getAsString());
        assertEquals(1, sent.get("Status").getAsInt());
    }

    /** A draft's item needs its leader; with one picked it is saved under the topic. */
    @Test
    public void anItemIsSavedWithItsLeader() {
        Activity item = draftItem();
        input(screen(item), "请输入具体事项").setText("窗口改造和排队通道");
        clickText(screen(item), "保存");
        assertEquals("请输选择分管领导", ShadowToast.getTextOfLatestToast());

        clickText(screen(item), "分管领导");
        pick(item, new Employee(1003, "王强"));
        clickText(screen(item), "保存");
        settle();
        JsonObject saved = server.records("TopicDetails").get(2);
        assertEquals("窗口改造和排队通道", saved.get("Title").getAsString());
        assertEquals(1003, saved.get("LeaderID").getAsInt());
        assertTrue(item.isFinishing());
    }

    /** The item's related persons take the picked colleague, kept by the server and listed back; its delete button removes it. */
    @Test
    public void aRelatedPersonIsAddedToAnItemAndRemoved() {
        Activity item = draftItem();
        shadowOf(item).clickMenuItem(R.id.action_person);
        Activity persons = next();
        settle();
        tap(persons.findViewById(R.id.fabAddUp));
        // the picker's colleague as the server lists it
        pick(persons, new Gson().fromJson("{\"EmpId\":1002,\"Name\":\"李娜\",\"Guid\":\"e-1002\",\"Mobile\":\"13800000002\"}", Employee.class));
        settle();
        assertEquals(1002, server.records("rePersons:3").get(0).get("UserID").getAsInt());
        assertTrue(visibleText(screen(persons)).contains("李娜"));

        tap(persons.findViewById(R.id.ivDelete));
        settle();
        tap(screen(persons), "确定");
        settle();
        assertEquals(0, server.records("rePersons:3").size());
        assertFalse(visibleText(screen(persons)).contains("李娜"));
    }

    /** The waiting tab's button puts its items on a new meeting, which then holds them, with the people picked and its SMS. */
    @Test
    public void waitingItemsArePutOnAMeeting() {
        Activity topics = fromHome("工作", "议题");
        tap(screen(topics), "待上会");
        settle();
        tap(topics.findViewById(R.id.fabAddUp));
        settle();
        Activity add = next();
        settle();
        clickText(screen(add), "添加议题内容");
        settle();
        Activity select = next();
        settle();
        tap(screen(select), "外墙维修");
        settle();
        input(screen(add), "请输入会议标题").setText("一月议题会");
        scroll(add, true);
        clickText(screen(add), "添加参与人员");
        pick(add, new Employee(1003, "王强"));
        tap(add.findViewById(R.id.cbSendSMS));
        clickText(screen(add), "保存");
        settle();
        JsonObject meeting = server.records("TopicMeetings").get(1);
        assertEquals("一月议题会", meeting.get("Title").getAsString());
        assertEquals(1003, meeting.getAsJsonObject("Users").getAsJsonArray("lst").get(0).getAsJsonObject().get("UserID").getAsInt());
        assertTrue(meeting.get("IsSendTextSMS").getAsBoolean());
        assertEquals(4, server.records("TopicDetails").get(0).get("status").getAsInt());
    }

    /** The draft topic's item, opened as the draft screen opens it. */
    private Activity draftItem() {
        Activity topics = fromHome("工作", "议题");
        tap(screen(topics), "食堂改造");
        settle();
        Activity draft = next();
        settle();
        tap(screen(draft), "窗口改造");
        settle();
        Activity item = next();
        settle();
        return item;
    }

    /** What the employee picker hands back for one picked colleague. */
    private void pick(Activity screen, Employee colleague) {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        ArrayList<Employee> picked = new ArrayList<>(Collections.singletonList(colleague));
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("SelectedEmployees", new SelectModel(picked, new ArrayList<>())));
        settle();
    }

    /** Scrolls a form's list to its end (its buttons) or back to its start. */
    private void scroll(Activity form, boolean toEnd) {
        RecyclerView list = first(screen(form), RecyclerView.class);
        list.scrollToPosition(toEnd ? list.getAdapter().getItemCount() - 1 : 0);
        settle();
    }

    /** The shown text field holding or hinting a text. */
    private static EditText input(View view, String text) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE && (text.contentEquals(((EditText) view).getText())
                || text.contentEquals(String.valueOf(((EditText) view).getHint())))) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
