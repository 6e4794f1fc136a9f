package schedule.fragment;

import app.flow.ui.FlowPageCallback;
import com.valdavo.iofficemx.module.schedule.fragment.DeptFragment;

/**
 * Static setters, one per injected field of DeptFragment, called by the app component.
 */
public final class DeptFragmentInjector {
  public static void injectNetworkService(DeptFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }
}
