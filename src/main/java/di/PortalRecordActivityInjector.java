package di;

import com.valdavo.iofficemx.module.portal.activity.PortalRecordActivity;

/**
 * Hilt entry point that fills the injected members of PortalRecordActivity.
 */
public interface PortalRecordActivityInjector {
  void injectPortalRecordActivity(PortalRecordActivity instance);
}
