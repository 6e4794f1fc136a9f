package activityinjection;

import com.valdavo.iofficemx.module.voicehelper.activity.FullTextRetrievalActivity;

/**
 * Hilt entry point that fills the injected members of FullTextRetrievalActivity.
 */
public interface FullTextRetrievalActivity_GeneratedInjector {
  void inject(FullTextRetrievalActivity instance);
}
