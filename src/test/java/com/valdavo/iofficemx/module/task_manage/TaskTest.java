/*
 * Drives the task module through its screens under Robolectric and checks what a fake backend
 * stored, reading its "Tasks" and "taskReports" record lists. Tests reach tasks from the home
 * screen's work tile, or open the seeded task's detail directly through taskDetail, then fill
 * forms through their data bindings, feed picker results back with receiveResult, and assert on
 * stored records, toasts and whether a screen is finishing. They rely on seeded data: one task
 * with subject 年终总结材料 at index 0 of "Tasks", so a newly saved task is read at index 1. Reads of
 * the screen or the store come after settle(), so the work an action started has completed.
 */
package com.valdavo.iofficemx.module.task_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget;

import com.valdavo.iofficemx.module.OthersTest;
import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageActivityReportTaskDetailBinding;
import com.valdavo.iofficemx.module.task_manage.databinding.TaskManageActivityTaskManageAddDetailBinding;
import com.valdavo.iofficemx.module.task_manage.entity.FocusBean;
import com.valdavo.iofficemx.module.task_manage.ui.InformDetailActivity;
import com.valdavo.iofficemx.module.task_manage.ui.ReportTaskDetailActivity;
import com.valdavo.iofficemx.module.task_manage.ui.TaskMangeListDetailActivity;
import com.valdavo.iofficemx.module.task_manage.ui.TaskMoreActivity;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import app.task.TaskRepository;

/** Tasks as the work tile reaches them. */
public class TaskTest extends OthersTest {

    /** The "notified to me" list shows the task, and its notified detail opens from the list. */
    @Test
    public void aListedTaskOpensItsDetail() {
        Activity tasks = fromHome("工作", "任务");
        assertTrue(visibleText(screen(tasks)).contains("年终总结材料"));

        tap(screen(tasks), "年终总结材料");
        settle();
        // next() hands back the activity the tap started; the settle after it lets that screen
        // load its data before its text is read.
        Activity detail = next();
        settle();
        // The exact class matters: the same subject opened from the "my tasks" tab yields
        // TaskMangeListDetailActivity instead, as myTaskDetail asserts.
        assertEquals(InformDetailActivity.class, detail.getClass());
        assertTrue(visibleText(screen(detail)).contains("年终总结材料"));
    }

    /** The "my tasks" list opens the task's detail, whose menu focuses the task at the server, says so and then offers to unfocus it. */
    @Test
    public void theDetailMenuFocusesTheTask() {
        Activity detail = myTaskDetail();
        // Focus, delete and close sit behind the action_more menu item, so it is clicked first and
        // the labelled entry is tapped after the settle.
        shadowOf(detail).clickMenuItem(R.id.action_more);
        settle();
        tap(screen(detail), "关注任务");
        settle();
        // Index 0 is the seeded task; a true IsFocus shows the focus request reached the store,
        // not just the screen.
        assertTrue(server.records("Tasks").get(0).get("IsFocus").getAsBoolean());
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());

        // The menu is opened again and must now offer 取消关注, which shows the detail took the new
        // focus state.
        shadowOf(detail).clickMenuItem(R.id.action_more);
        settle();
        assertTrue(visibleText(screen(detail)).contains("取消关注"));
    }

    /** The detail menu deletes the task once confirmed, and the detail closes. */
    @Test
    public void theDetailMenuDeletesTheTask() {
        Activity detail = myTaskDetail();
        shadowOf(detail).clickMenuItem(R.id.action_more);
        settle();
        tap(screen(detail), "删除任务");
        settle();
        // 删除任务 only opens a confirmation; the store changes once 删除 in that dialog is clicked.
        clickText(screen(detail), "删除");
        settle();
        // isEmpty holds only while the seed has this single task; seeding a second one would make
        // this check fail.
        assertTrue(server.records("Tasks").isEmpty());
        assertTrue(detail.isFinishing());
    }

    /** The detail of the seeded task, from the "my tasks" list. */
    private Activity myTaskDetail() {
        Activity tasks = fromHome("工作", "任务");
        // Without switching to 我的任务 first, the same subject would open the notified detail
        // instead.
        tap(screen(tasks), "我的任务");
        settle();
        tap(screen(tasks), "年终总结材料");
        settle();
        Activity detail = next();
        settle();
        assertEquals(TaskMangeListDetailActivity.class, detail.getClass());
        return detail;
    }

    /** Focusing a task keeps it, marked; deleting removes it: each wrapper reaches its own path. */
    @Test
    public void focusKeepsTheTaskAndDeleteRemovesIt() {
        // Only signs in, without opening a screen, so the repository calls below are checked apart
        // from any UI.
        signIn();
        FocusBean bean = new FocusBean();
        bean.setTaskId(1);
        bean.setFocus(true);
        // test() subscribes, so the request is actually made; settle then lets it finish before
        // the store is read.
        TaskRepository.Companion.focusTask(app, bean).test();
        settle();
        assertTrue(server.records("Tasks").get(0).get("IsFocus").getAsBoolean());

        // The same bean, still carrying task id 1, is passed to the delete call.
        TaskRepository.Companion.deleteTask(app, bean).test();
        settle();
        assertTrue(server.records("Tasks").isEmpty());
    }

    /** The task screen's search lists the tasks whose subject holds the keyword. */
    @Test
    public void searchFindsATaskBySubject() throws InterruptedException {
        Activity tasks = fromHome("工作", "任务");
        shadowOf(tasks).clickMenuItem(R.id.action_search);
        Activity search = next();
        search(search, "年终");
        assertTrue(visibleText(screen(search)).contains("年终总结材料"));
    }

    /** A new task needs its manager; with one picked it is saved under the user as creator. */
    @Test
    public void aNewTaskIsSavedWithItsManager() {
        Activity tasks = fromHome("工作", "任务");
        tap(tasks.findViewById(R.id.flabButton));
        settle();
        Activity add = next();
        settle();
        // The binding's type is taken from this assignment; see binding below.
        TaskManageActivityTaskManageAddDetailBinding form = binding(add);
        ((EditText) form.titleInput.findViewById(R.id.tvValue)).setText("月度例会纪要");
        ((EditText) form.descriptionInput.findViewById(R.id.etValue)).setText("整理十二月例会纪要");
        scrollIntoView(form.saveButton);
        tap(form.saveButton);
        settle();
        // This first save has no manager picked, so the form answers with this toast.
        assertEquals("承办人不能为空", ShadowToast.getTextOfLatestToast());

        scrollIntoView(form.ownerView);
        tap(form.ownerView);
        // The employee picker is never run: the intent it was started with is taken and a result
        // is delivered for it as if a colleague had been picked.
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        // SelectModel takes the picked employees first and the picked organisations second; here
        // one employee, 1003, and no organisations.
        ArrayList<Employee> picked = new ArrayList<>(Collections.singletonList(new Employee(1003, "王强")));
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("SelectedEmployees", new SelectModel(picked, new ArrayList<>())));
        scrollIntoView(form.saveButton);
        tap(form.saveButton);
        settle();
        // Index 1, because the seeded task stays at index 0 and the new one follows it.
        JsonObject saved = server.records("Tasks").get(1);
        assertEquals("月度例会纪要", saved.get("Subject").getAsString());
        assertEquals(1003, saved.get("ManagerEmpId").getAsInt());
        assertTrue(add.isFinishing());
    }

    /** "否" picked in the importance picker saves the new task as not important. */
    @Test
    public void aNewTaskPickedNotImportantIsSavedSo() {
        Activity tasks = fromHome("工作", "任务");
        tap(tasks.findViewById(R.id.flabButton));
        settle();
        Activity add = next();
        settle();
        TaskManageActivityTaskManageAddDetailBinding form = binding(add);
        ((EditText) form.titleInput.findViewById(R.id.tvValue)).setText("月度例会纪要");
        ((EditText) form.descriptionInput.findViewById(R.id.etValue)).setText("整理十二月例会纪要");
        scrollIntoView(form.priorityView);
        tap(form.priorityView);
        ShadowActivity.IntentForResult choice = shadowOf(add).getNextStartedActivityForResult();
        // Unlike the manager picker, the importance choice screen is really started from its
        // intent, so its own 否 row is tapped and its real result code and intent are forwarded
        // back to the form.
        Activity choices = start(choice.intent);
        settle();
        tap(screen(choices), "否");
        shadowOf(add).receiveResult(choice.intent, shadowOf(choices).getResultCode(), shadowOf(choices).getResultIntent());

        scrollIntoView(form.ownerView);
        tap(form.ownerView);
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        ArrayList<Employee> picked = new ArrayList<>(Collections.singletonList(new Employee(1003, "王强")));
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("SelectedEmployees", new SelectModel(picked, new ArrayList<>())));
        scrollIntoView(form.saveButton);
        tap(form.saveButton);
        settle();
        // The task saved at index 1 is this new one; 否 must reach the server as false.
        assertFalse(server.records("Tasks").get(1).get("IsImportant").getAsBoolean());
    }

    /** Executors picked as a whole department, with no single employee, leave the task's detail open. */
    @Test
    public void executorsPickedAsADepartmentOnly() {
        Activity detail = taskDetail();
        // The predicate finds the TextView whose text equals 执行人; contentEquals compares it with
        // the CharSequence getText returns.
        scrollIntoView(find(screen(detail), v -> v instanceof TextView && "执行人".contentEquals(((TextView) v).getText())));
        tap(screen(detail), "执行人");
        ShadowActivity.IntentForResult picker = shadowOf(detail).getNextStartedActivityForResult();
        // The reverse of the manager case: no employees, one organisation (11, 综合办公室).
        ArrayList<PositionsOrganize> office = new ArrayList<>(Collections.singletonList(new PositionsOrganize(11, "综合办公室")));
        shadowOf(detail).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("SelectedEmployees", new SelectModel(new ArrayList<>(), office)));
        settle();
        // The check is that this department-only result leaves the detail running.
        assertFalse(detail.isFinishing());
    }

    /** Its creator's detail menu offers to close the task, which asks for a summary, then closes it at the server with that summary. */
    @Test
    public void closingATaskKeepsItsSummary() {
        // Marks the seeded task as created by employee 1001 before the detail loads it, so the
        // detail opens with that creator.
        server.records("Tasks").get(0).addProperty("CreatorId", 1001);
        Activity detail = myTaskDetail();
        shadowOf(detail).clickMenuItem(R.id.action_more);
        settle();
        tap(screen(detail), "关闭任务");
        settle();
        // Confirming the dialog starts a further screen, fetched with next(), which holds the
        // summary form and its button.
        clickText(screen(detail), "确定");
        settle();
        Activity more = next();
        settle();
        tap(first(screen(more), ButtonWidget.class));
        // The summary is still empty here, so this tap is answered with the toast and nothing is
        // closed.
        assertEquals("请填写总结", ShadowToast.getTextOfLatestToast());

        ((EditText) first(screen(more), MultiLineInputWidget.class).findViewById(R.id.etValue)).setText("材料已汇总上报");
        // With the summary filled in, the same first ButtonWidget closes the task; IsClosed and
        // Result are then read from the seeded record.
        tap(first(screen(more), ButtonWidget.class));
        settle();
        JsonObject task = server.records("Tasks").get(0);
        assertTrue(task.get("IsClosed").getAsBoolean());
        assertEquals("材料已汇总上报", task.get("Result").getAsString());
    }

    /** A progress report written on the task's report tab is kept under the task. */
    @Test
    public void aReportIsKeptUnderTheTask() {
        Activity detail = taskDetail();
        // The report screen is started from its factory intent rather than through the detail's
        // tab.
        ReportTaskDetailActivity report = start(ReportTaskDetailActivity.Companion.createIntent(detail, 1, 0, true));
        settle();
        TaskManageActivityReportTaskDetailBinding form = binding(report);
        ((EditText) form.remindInput.findViewById(R.id.tvValue)).setText("第一周进展");
        ((EditText) form.contentInput.findViewById(R.id.etValue)).setText("已收齐三个部门的总结");
        scrollIntoView(form.cancelButton);
        // In this binding the cancelButton is the control that saves the report; the record read
        // below is what it sent.
        tap(form.cancelButton);
        settle();
        // The kept report is the first entry in "taskReports", filed under TaskId 1.
        JsonObject kept = server.records("taskReports").get(0);
        assertEquals("第一周进展", kept.get("Subject").getAsString());
        assertEquals(1, kept.get("TaskId").getAsInt());
    }

    /** A lone decimal point typed as a report's workload counts as no workload; the report is still kept. */
    @Test
    public void aLoneDecimalPointAsTheWorkload() {
        Activity detail = taskDetail();
        ReportTaskDetailActivity report = start(ReportTaskDetailActivity.Companion.createIntent(detail, 1, 0, true));
        settle();
        TaskManageActivityReportTaskDetailBinding form = binding(report);
        ((EditText) form.remindInput.findViewById(R.id.tvValue)).setText("第一周进展");
        ((EditText) form.noteInput.findViewById(R.id.tvValue)).setText(".");
        ((EditText) form.contentInput.findViewById(R.id.etValue)).setText("已收齐三个部门的总结");
        scrollIntoView(form.cancelButton);
        tap(form.cancelButton);
        settle();
        // The workload typed as "." in noteInput arrives as PreWorkload 0.0; the zero delta
        // demands an exact match.
        assertEquals(0.0, server.records("taskReports").get(0).get("PreWorkload").getAsDouble(), 0.0);
    }

    /** A report that the server no longer holds is not deleted: the report stays open and says why. */
    @Test
    public void aRefusedDeleteKeepsTheReportOpen() {
        // A stored report is built by hand, with an ActionRight object granting Save and Delete,
        // and added to "taskReports" before the screen opens.
        JsonObject kept = new JsonObject();
        kept.addProperty("Id", 1);
        kept.addProperty("TaskId", 1);
        kept.addProperty("Subject", "第一周进展");
        kept.addProperty("Content", "已收齐三个部门的总结");
        kept.addProperty("PreWorkUnit", "Hour");
        kept.addProperty("RealWorkUnit", "Hour");
        kept.add("Attachments", new JsonArray());
        JsonObject rights = new JsonObject();
        rights.addProperty("Save", true);
        rights.addProperty("Delete", true);
        kept.add("ActionRight", rights);
        server.records("taskReports").add(kept);
        Activity detail = taskDetail();
        ReportTaskDetailActivity report = start(ReportTaskDetailActivity.Companion.createIntent(detail, 1, 1, false));
        settle();
        // The store is emptied only after the report screen has loaded, so the screen still shows
        // the report while the server no longer holds it.
        server.records("taskReports").clear();
        TaskManageActivityReportTaskDetailBinding form = binding(report);
        scrollIntoView(form.submitButton);
        // submitButton leads to a confirmation; clicking 是 sends the delete, which the empty store
        // refuses with 汇报不存在.
        tap(form.submitButton);
        settle();
        clickText(screen(report), "是");
        settle();
        assertEquals("汇报不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
    }

    /** The detail of the seeded task, as the "mine" list opens it. */
    private Activity taskDetail() {
        signIn();
        Activity detail = start(TaskMangeListDetailActivity.Companion.createIntent(app, 1, 1));
        settle();
        return detail;
    }

    /**
     * Takes the content view's first child, the root the activity's layout was inflated into, and
     * returns the binding attached to it. The type comes from the caller's assignment and is not
     * checked here, so a mismatched binding class fails with ClassCastException at that
     * assignment.
     */
    private static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }
}
