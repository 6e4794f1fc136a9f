package oa;

import com.valdavo.iofficemx.module.schedule.activity.ScheduleActivity;
import repository.ScheduleRepository;

/**
 * Static setters, one per injected field of ScheduleActivity, called by the app component.
 */
public final class ScheduleActivityInjector {
  public static void injectScheduleRepository(ScheduleActivity instance, ScheduleRepository value) {
    instance.repository = value;
  }
}
