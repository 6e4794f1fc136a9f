package di;

import com.valdavo.iofficemx.module.portal.activity.InformationListDetailActivity;

/**
 * Hilt entry point that fills the injected members of InformationListDetailActivity.
 */
public interface InformationListDetailActivity_GeneratedInjector {
  void inject(InformationListDetailActivity instance);
}
