package app.inject.taskmanage;

import com.valdavo.iofficemx.module.task_manage.ui.InformDetailActivity;

/**
 * Field Injector for {@link InformDetailActivity}.
 */
public interface InformDetailActivityInjector {
  void inject(InformDetailActivity instance);
}
