/*
 * Declares a single-method contract through which an existing TaskManageAddDetailActivity instance
 * receives its field dependencies.
 */
package app.inject.taskmanage;

import com.valdavo.iofficemx.module.task_manage.ui.TaskManageAddDetailActivity;

/**
 * Field Injector for {@link TaskManageAddDetailActivity}.
 */
public interface TaskManageAddDetailActivityInjector {
  void inject(TaskManageAddDetailActivity instance);
}
