package injection;

import com.valdavo.iofficemx.module.voicehelper.activity.VoiceFlowListActivity;

/**
 * Hilt entry point that fills the injected members of VoiceFlowListActivity.
 */
public interface Hilt_VoiceFlowListActivity_GeneratedInjector {
  void inject(VoiceFlowListActivity instance);
}
