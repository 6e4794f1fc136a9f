package di;

import com.valdavo.iofficemx.module.schedule.activity.ScheduleContentActivity;

/**
 * Hilt entry point that fills the injected members of ScheduleContentActivity.
 */
public interface ScheduleContentActivity_GeneratedInjector {
  void inject(ScheduleContentActivity instance);
}
