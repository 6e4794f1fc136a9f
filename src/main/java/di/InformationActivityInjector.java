package di;

import com.valdavo.iofficemx.module.portal.activity.InformationActivity;

/**
 * Hilt entry point that fills the injected members of InformationActivity.
 */
public interface InformationActivityInjector {
  void injectInformationActivity(InformationActivity instance);
}
