package injection;

import com.valdavo.iofficemx.module.voicehelper.activity.VoiceHelperActivity;

/**
 * Hilt entry point that fills the injected members of VoiceHelperActivity.
 */
public interface Hilt_VoiceHelperActivity_GeneratedInjector {
  void inject(VoiceHelperActivity instance);
}
