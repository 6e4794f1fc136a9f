package com.valdavo.iofficemx.module.circulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.DocPartTest;
import com.valdavo.iofficemx.module.circulation.activity.CirculationFavoriteActivity;
import com.valdavo.iofficemx.module.circulation.activity.CirculationListActivity;
import com.valdavo.iofficemx.module.circulation.activity.CirculationSetConfirmActivity;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Circulations through their screens, as the home tile and the lists open them. */
public class CirculationTest extends DocPartTest {

    /** The home tile's route opens the inbox, which lists what was sent to the user. */
    @Test
    public void inboxListsWhatWasSentToTheUser() {
        signIn();
        String shown = visibleText(screen(open("/circulation/list")));
        assertTrue(shown, shown.contains("关于年终工作总结的通知"));
        assertTrue(shown, shown.contains("办公楼消防演练安排"));
    }

    /** A row opens the circulation; confirming it with a remark marks it read for the user. */
    @Test
    public void confirmingACirculationMarksItRead() {
        signIn();
        Activity info = openRow(open("/circulation/list"), "关于年终工作总结的通知");
        WebView content = first(screen(info), WebView.class);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("请各部门于本月底前提交年终工作总结。"));

        tap(info.findViewById(R.id.msg_detail_add_att));
        GridView menu = info.findViewById(R.id.msg_detail_att_GridView);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            View item = menu.getAdapter().getView(i, null, menu);
            if (visibleText(item).contains("确认")) {
                menu.performItemClick(item, i, i);
            }
        }
        settle();
        ((EditText) screen(info).findViewById(R.id.etContent)).setText("已收到");
        tap(screen(info).findViewById(R.id.btnSubmit));
        settle();

        JsonObject c = circulation(1);
        assertTrue(c.toString(), c.getAsJsonArray("Confirms").toString().contains("1001"));
        assertTrue(c.toString(), c.getAsJsonArray("Comments").toString().contains("已收到"));
    }

    /** The inbox's search lists only the circulations whose subject holds the words. */
    @Test
    public void searchListsOnlyMatchingCirculations() throws InterruptedException {
        signIn();
        Activity list = open("/circulation/list");
        shadowOf(list).clickMenuItem(R.id.action_search);
        settle();
        Activity search = next();
        settle();
        EditText input = search.findViewById(R.id.tvSearchInput);
        input.setText("消防");
        int asked = server.received().size();
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the search screen keeps the words on a background dispatcher before it asks
        for (int i = 0; i < 100 && server.received().size() == asked; i++) {
            Thread.sleep(20);
            settle();
        }

        String shown = visibleText(search.getWindow().getDecorView());
        assertTrue(shown, shown.contains("办公楼消防演练安排"));
        assertFalse(shown, shown.contains("关于年终工作总结的通知"));
    }

    /** The members entry of a circulation's menu lists its receivers: the user, who opened it, as 未确认, the other as 未打开. */
    @Test
    public void membersScreenListsTheReceivers() throws InterruptedException {
        signIn();
        String shown = members(openRow(open("/circulation/list"), "办公楼消防演练安排"));

        assertTrue(shown, shown.contains("张伟\n未确认\n") && shown.contains("李娜\n未打开\n"));
    }

    /** A remark typed in the chat bar is kept and shown back in the discussion. */
    @Test
    public void discussionIsPostedAndShownBack() {
        signIn();
        Activity info = openRow(open("/circulation/list"), "办公楼消防演练安排");
        ((EditText) info.findViewById(R.id.etDiscuss)).setText("三楼会议室的同事也参加吗？");
        settle(); // the send button shows once there is text
        tap(info.findViewById(R.id.btnSend));
        settle();

        assertEquals(1, circulation(2).getAsJsonArray("Discussions").size());
        assertTrue(visibleText(screen(info)).contains("三楼会议室的同事也参加吗？"));
    }

    /**
     * Writing to colleagues (the employee detail's route), copied to another picked on its 抄送人 row, sends it
     * with 自动确认 ticked; it reaches the receiver's inbox and the sender's outbox, and is confirmed once the receiver
     * has opened it, as the sender's 人员 list shows beside the receiver who has not opened it.
     */
    @Test
    public void sentCirculationReachesTheReceiversInbox() throws InterruptedException {
        signIn();
        List<Employee> users = new ArrayList<>();
        users.add(new Employee(1001, "张伟"));
        users.add(new Employee(1002, "李娜"));
        ARouter.getInstance().build("/circulation/addUp").withSerializable("user", new SelectModel(users, new ArrayList<>())).navigation();
        settle();
        Activity write = next();
        settle();
        List<EditText> fields = editTexts(write.getWindow().getDecorView());
        assertEquals("标题", fields.get(0).getHint().toString());
        assertEquals("内容", fields.get(1).getHint().toString());
        fields.get(0).setText("年度盘点通知");
        fields.get(1).setText("请于周五前完成固定资产盘点。");
        assertTrue(first(write.findViewById(R.id.rvAutoConfirm), CheckBox.class).isChecked());
        tap(write.findViewById(R.id.layoutCopy));
        Activity picker = next();
        settle();
        tap(picker.getWindow().getDecorView(), "王强");
        tap(picker.findViewById(R.id.btnConfirm));
        shadowOf(write).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        settle();
        shadowOf(write).clickMenuItem(R.id.action_send);
        settle();

        assertTrue(write.isFinishing());
        assertTrue(circulation(3).get("Cc").toString().contains("\"EmpId\":1003"));
        // the closed writer's progress dialog is not torn down by Robolectric: read the inbox's own window
        CirculationListActivity list = (CirculationListActivity) open("/circulation/list");
        String inbox = visibleText(list.getWindow().getDecorView());
        assertTrue(inbox, inbox.contains("年度盘点通知") && !inbox.contains("已确认"));
        tap(list.getWindow().getDecorView(), "年度盘点通知");
        next();
        settle();
        assertTrue(confirmed(3));
        inbox = visibleText(list.getFragments().get(0).requireView());
        assertTrue(inbox, inbox.contains("已确认"));
        selectTab(list, "发件箱");
        String outbox = visibleText(list.getFragments().get(1).requireView());
        assertTrue(outbox, outbox.contains("年度盘点通知"));
        tap(list.getFragments().get(1).requireView(), "年度盘点通知");
        String members = members(next());
        assertTrue(members, members.contains("张伟\n已确认\n") && members.contains("李娜\n未打开\n"));
    }

    /** In "set as read", only the checked row is confirmed, and it leaves the list. */
    @Test
    public void batchSetAsReadConfirmsTheCheckedRowOnly() {
        signIn();
        Activity list = open("/circulation/list");
        CirculationSetConfirmActivity.Companion.start(list);
        settle();
        Activity batch = next();
        settle();
        tap(screen(batch), "关于年终工作总结的通知");
        shadowOf(batch).clickMenuItem(0x900);
        settle();
        clickText(screen(batch), "是");
        settle();

        assertTrue(confirmed(1));
        assertFalse(confirmed(2));
        assertFalse(visibleText(screen(batch)).contains("关于年终工作总结的通知"));
    }

    /** The star in a circulation's menu keeps it; "my favourites" (the list's filter entry) lists it; its search the matching ones only, where a row's star, confirmed, takes it off. */
    @Test
    public void starredCirculationIsListedInFavourites() throws InterruptedException {
        signIn();
        Activity list = open("/circulation/list");
        for (String subject : new String[]{"办公楼消防演练安排", "关于年终工作总结的通知"}) {
            Activity info = openRow(list, subject);
            shadowOf(info).clickMenuItem(R.id.action_start);
            settle();
        }
        CirculationFavoriteActivity.Companion.open(list);
        settle();
        Activity favourites = next();
        settle();

        String shown = visibleText(screen(favourites));
        assertTrue(shown, shown.contains("办公楼消防演练安排") && shown.contains("关于年终工作总结的通知"));
        shadowOf(favourites).clickMenuItem(2305);
        Activity search = next();
        settle();
        search(search, "消防");
        String found = visibleText(search.getWindow().getDecorView());
        assertTrue(found, found.contains("办公楼消防演练安排") && !found.contains("关于年终工作总结的通知"));

        tap(search.findViewById(R.id.ivClear));
        settle();
        clickText(screen(search), "是");
        settle();
        assertFalse(circulation(2).getAsJsonArray("Favorites").contains(new JsonPrimitive(1001)));
        assertFalse(visibleText(search.getWindow().getDecorView()).contains("办公楼消防演练安排"));
    }

    /** A receiver's delete in the menu recalls the circulation to the recycle bin; it leaves the inbox. */
    @Test
    public void deletedCirculationLeavesTheInbox() {
        signIn();
        Activity info = openRow(open("/circulation/list"), "办公楼消防演练安排");
        shadowOf(info).clickMenuItem(R.id.action_delete);
        settle();
        clickText(screen(info), "确认");
        settle();

        assertTrue(info.isFinishing());
        assertTrue(circulation(2).getAsJsonArray("Deleted").contains(new JsonPrimitive(1001)));
        String inbox = visibleText(open("/circulation/list").getWindow().getDecorView());
        assertFalse(inbox, inbox.contains("办公楼消防演练安排"));
    }

    /** The sender's delete in the menu deletes the circulation (not the recycle bin); it leaves the inbox. */
    @Test
    public void sendersDeleteRemovesTheCirculation() {
        signIn();
        List<Employee> users = new ArrayList<>();
        users.add(new Employee(1001, "张伟"));
        ARouter.getInstance().build("/circulation/addUp").withSerializable("user", new SelectModel(users, new ArrayList<>())).navigation();
        settle();
        Activity write = next();
        settle();
        List<EditText> fields = editTexts(write.getWindow().getDecorView());
        fields.get(0).setText("作废的通知");
        fields.get(1).setText("正文");
        shadowOf(write).clickMenuItem(R.id.action_send);
        settle();
        // the closed writer's progress dialog stays the latest dialog: tap in the inbox's own window
        tap(open("/circulation/list").getWindow().getDecorView(), "作废的通知");
        Activity info = next();
        settle();
        shadowOf(info).clickMenuItem(R.id.action_delete);
        settle();
        clickText(screen(info), "删除");
        settle();

        assertTrue(server.received().stream().anyMatch(r -> r.getPath().endsWith("Circulation/Delete")));
        assertFalse(server.received().stream().anyMatch(r -> r.getPath().endsWith("Circulation/Recycle")));
        String inbox = visibleText(open("/circulation/list").getWindow().getDecorView());
        assertFalse(inbox, inbox.contains("作废的通知"));
    }

    /** Sending with no receiver is refused on the screen; nothing is saved. */
    @Test
    public void sendingWithoutReceiverIsRefused() {
        signIn();
        Activity write = open("/circulation/addUp");
        List<EditText> fields = editTexts(write.getWindow().getDecorView());
        fields.get(0).setText("无接收人");
        fields.get(1).setText("正文");
        shadowOf(write).clickMenuItem(R.id.action_send);
        settle();

        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received().stream().anyMatch(r -> r.getPath().contains("Circulation/Save")));
    }

    /** The 人员 list of a circulation's menu, once its members are sorted by their initials on a thread of the screen's own. */
    private String members(Activity info) throws InterruptedException {
        settle();
        shadowOf(info).clickMenuItem(R.id.action_msg_person);
        settle();
        View members = next().getWindow().getDecorView();
        for (int i = 0; i < 100 && !visibleText(members).contains("张伟"); i++) {
            Thread.sleep(20);
            settle();
        }
        return visibleText(members);
    }

    private boolean confirmed(int id) {
        JsonObject c = circulation(id);
        return c.has("Confirms") && c.getAsJsonArray("Confirms").contains(new JsonPrimitive(1001));
    }

    private JsonObject circulation(int id) {
        return server.records("circulations").stream().filter(c -> c.get("Id").getAsInt() == id).findFirst().get();
    }
}
