package app.timer;

import com.valdavo.iofficemx.module.login.view.LoginRandomCodeView;
import repository.ServerAddressRepository;

/**
 * Static setters, one per injected field of LoginRandomCodeView, called by the app component.
 */
public final class LoginRandomCodeViewInjector {
  public static void injectServerRepository(LoginRandomCodeView instance, ServerAddressRepository value) {
    instance.serverAddressRepository = value;
  }
}
