package injection;

import com.valdavo.iofficemx.module.voicehelper.activity.VoiceCirculationListActivity;

/**
 * Hilt entry point that fills the injected members of VoiceCirculationListActivity.
 */
public interface Hilt_VoiceCirculationListActivity_GeneratedInjector {
  void inject(VoiceCirculationListActivity instance);
}
