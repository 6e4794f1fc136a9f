package z8;

import com.valdavo.iofficemx.module.login.activity.LoginActivity;

/**
 * Hilt entry point that fills the injected members of LoginActivity.
 */
public interface LoginActivityInjector {
  void injectLoginActivity(LoginActivity instance);
}
