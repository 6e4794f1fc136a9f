package injection;

import com.valdavo.iofficemx.module.voicehelper.activity.VoiceDirListActivity;

/**
 * Hilt entry point that fills the injected members of VoiceDirListActivity.
 */
public interface Hilt_VoiceDirListActivity_GeneratedInjector {
  void inject(VoiceDirListActivity instance);
}
