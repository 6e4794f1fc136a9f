package di;

import com.valdavo.iofficemx.module.meeting.activity.MeetingDetailActivity;

/**
 * Hilt entry point that fills the injected members of MeetingDetailActivity.
 */
public interface MeetingDetailActivity_GeneratedInjector {
  void inject(MeetingDetailActivity instance);
}
