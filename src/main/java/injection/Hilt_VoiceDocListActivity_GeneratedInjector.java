package injection;

import com.valdavo.iofficemx.module.voicehelper.activity.VoiceDocListActivity;

/**
 * Hilt entry point that fills the injected members of VoiceDocListActivity.
 */
public interface Hilt_VoiceDocListActivity_GeneratedInjector {
  void inject(VoiceDocListActivity instance);
}
