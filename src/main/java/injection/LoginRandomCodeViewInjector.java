package injection;

import com.valdavo.iofficemx.module.login.view.LoginRandomCodeView;

/**
 * Hilt entry point that fills the injected members of LoginRandomCodeView.
 */
public interface LoginRandomCodeViewInjector {
  void inject(LoginRandomCodeView instance);
}
