package di;

import com.valdavo.iofficemx.module.portal.activity.MessageAllListActivity;

/**
 * Hilt entry point that fills the injected members of MessageAllListActivity.
 */
public interface MessageAllListActivityInjector {
  void injectMessageAllListActivity(MessageAllListActivity instance);
}
