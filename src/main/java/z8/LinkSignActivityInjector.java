package z8;

import com.valdavo.iofficemx.module.login.activity.LinkSignActivity;

/**
 * Hilt entry point that fills the injected members of LinkSignActivity.
 */
public interface LinkSignActivityInjector {
  void injectLinkSignActivity(LinkSignActivity instance);
}
