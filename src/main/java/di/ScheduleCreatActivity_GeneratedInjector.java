package di;

import com.valdavo.iofficemx.module.schedule.activity.ScheduleCreatActivity;

/**
 * Hilt entry point that fills the injected members of ScheduleCreatActivity.
 */
public interface ScheduleCreatActivity_GeneratedInjector {
  void inject(ScheduleCreatActivity instance);
}
