package c8;

import app.flow.ui.FlowPageCallback;
import com.valdavo.iofficemx.module.flow.vacation.VacationFragment;

/**
 * Static setters, one per injected field of VacationFragment, called by the app component.
 */
public final class VacationFragmentInjector {
  public static void injectNetworkService(VacationFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }
}
