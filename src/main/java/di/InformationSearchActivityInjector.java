package di;

import com.valdavo.iofficemx.module.portal.activity.InformationSearchActivity;

/**
 * Hilt entry point that fills the injected members of InformationSearchActivity.
 */
public interface InformationSearchActivityInjector {
  void injectInformationSearchActivity(InformationSearchActivity instance);
}
