package oa;

import app.flow.ui.FlowPageCallback;
import com.valdavo.iofficemx.module.schedule.activity.ScheduleIndexActivity;

/**
 * Static setters, one per injected field of ScheduleIndexActivity, called by the app component.
 */
public final class ScheduleIndexActivityInjector {
  public static void injectNetworkService(ScheduleIndexActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }
}
