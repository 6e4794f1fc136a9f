package oa;

import com.valdavo.iofficemx.module.schedule.activity.ScheduleCreatActivity;
import repository.AttachmentRepository;
import repository.ScheduleRepository;

/**
 * Static setters, one per injected field of ScheduleCreatActivity, called by the app component.
 */
public final class ScheduleCreatActivityInjector {
  public static void injectFileRepository(ScheduleCreatActivity instance, AttachmentRepository value) {
    instance.attachmentRepository = value;
  }

  public static void injectScheduleRepository(ScheduleCreatActivity instance, ScheduleRepository value) {
    instance.scheduleRepository = value;
  }
}
