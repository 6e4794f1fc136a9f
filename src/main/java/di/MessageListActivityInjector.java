package di;

import com.valdavo.iofficemx.module.portal.activity.MessageListActivity;

/**
 * Hilt entry point that fills the injected members of MessageListActivity.
 */
public interface MessageListActivityInjector {
  void inject(MessageListActivity instance);
}
