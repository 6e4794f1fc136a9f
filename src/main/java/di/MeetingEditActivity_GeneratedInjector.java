package di;

import com.valdavo.iofficemx.module.meeting.activity.MeetingEditActivity;

/**
 * Hilt entry point that fills the injected members of MeetingEditActivity.
 */
public interface MeetingEditActivity_GeneratedInjector {
  void inject(MeetingEditActivity instance);
}
