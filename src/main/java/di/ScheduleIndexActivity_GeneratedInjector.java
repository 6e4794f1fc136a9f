package di;

import com.valdavo.iofficemx.module.schedule.activity.ScheduleIndexActivity;

/**
 * Hilt entry point that fills the injected members of ScheduleIndexActivity.
 */
public interface ScheduleIndexActivity_GeneratedInjector {
  void inject(ScheduleIndexActivity instance);
}
