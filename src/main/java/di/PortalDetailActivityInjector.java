package di;

import com.valdavo.iofficemx.module.portal.activity.PortalDetailActivity;

/**
 * Hilt entry point that fills the injected members of PortalDetailActivity.
 */
public interface PortalDetailActivityInjector {
  void inject(PortalDetailActivity instance);
}
