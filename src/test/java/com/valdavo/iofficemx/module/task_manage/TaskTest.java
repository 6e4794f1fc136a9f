package com.valdavo.iofficemx.module.task_manage;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valdavo.iofficemx.module.OthersTest;
import com.valdavo.iofficemx.module.task_manage.entity.FocusBean;

import org.junit.Test;

import app.task.TaskRepository;

/** Tasks as the work tile reaches them (others/T1, T4). */
public class TaskTest extends OthersTest {

    /** The task list shows the task the user undertakes, and its detail opens from the list. */
    @Test
    public void aListedTaskOpensItsDetail() {
        Activity tasks = fromHome("工作", "任务");
        assertTrue(visibleText(screen(tasks)).contains("年终总结材料"));

        tap(screen(tasks), "年终总结材料");
        settle();
        Activity detail = next();
        settle();
        assertTrue(visibleText(screen(detail)).contains("年终总结材料"));
    }

    /** Focusing a task keeps it, marked; deleting removes it: each wrapper reaches its own path. */
    @Test
    public void focusKeepsTheTaskAndDeleteRemovesIt() {
        signIn();
        FocusBean bean = new FocusBean();
        bean.setTaskId(1);
        bean.setFocus(true);
        TaskRepository.Companion.focusTask(app, bean).test();
        settle();
        assertTrue(server.records("Tasks").get(0).get("IsFocus").getAsBoolean());

        TaskRepository.Companion.deleteTask(app, bean).test();
        settle();
        assertTrue(server.records("Tasks").isEmpty());
    }
}
