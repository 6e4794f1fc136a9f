/*
 * Declares a single-method contract through which an existing TaskMangeListDetailActivity instance
 * receives its field dependencies.
 */
package app.inject.taskmanage;

import com.valdavo.iofficemx.module.task_manage.ui.TaskMangeListDetailActivity;

/**
 * Field Injector for {@link TaskMangeListDetailActivity}.
 */
public interface TaskMangeListDetailActivityInjector {
  void inject(TaskMangeListDetailActivity instance);
}
