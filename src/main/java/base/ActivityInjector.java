package base;

import com.valdavo.iofficemx.module.login.activity.GesturePwdLoginActivity;

/**
 * Hilt entry point that fills the injected members of GesturePwdLoginActivity.
 */
public interface ActivityInjector {
  void inject(GesturePwdLoginActivity instance);
}
