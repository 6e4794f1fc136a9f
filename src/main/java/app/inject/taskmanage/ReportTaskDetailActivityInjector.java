/*
 * Declares a single-method contract through which an existing ReportTaskDetailActivity instance
 * receives its field dependencies.
 */
package app.inject.taskmanage;

import com.valdavo.iofficemx.module.task_manage.ui.ReportTaskDetailActivity;

/**
 * Field Injector for {@link ReportTaskDetailActivity}.
 */
public interface ReportTaskDetailActivityInjector {
  void inject(ReportTaskDetailActivity instance);
}
