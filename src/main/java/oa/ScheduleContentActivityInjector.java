package oa;

import com.valdavo.iofficemx.module.schedule.activity.ScheduleContentActivity;
import repository.AttachmentRepository;

/**
 * Static setters, one per injected field of ScheduleContentActivity, called by the app component.
 */
public final class ScheduleContentActivityInjector {
  public static void injectFileRepository(ScheduleContentActivity instance, AttachmentRepository value) {
    instance.repository = value;
  }
}
