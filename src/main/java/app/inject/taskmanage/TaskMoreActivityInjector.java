package app.inject.taskmanage;

import com.valdavo.iofficemx.module.task_manage.ui.TaskMoreActivity;

/**
 * Field Injector for {@link TaskMoreActivity}.
 */
public interface TaskMoreActivityInjector {
  void inject(TaskMoreActivity instance);
}
