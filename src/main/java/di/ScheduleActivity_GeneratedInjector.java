package di;

import com.valdavo.iofficemx.module.schedule.activity.ScheduleActivity;

/**
 * Hilt entry point that fills the injected members of ScheduleActivity.
 */
public interface ScheduleActivity_GeneratedInjector {
  void inject(ScheduleActivity instance);
}
