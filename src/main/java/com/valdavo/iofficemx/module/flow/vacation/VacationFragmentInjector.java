package com.valdavo.iofficemx.module.flow.vacation;

import app.flow.ui.FlowPageCallback;

/**
 * Static setters, one per injected field of VacationFragment, called by the app component.
 */
public final class VacationFragmentInjector {
  public static void injectNetworkService(VacationFragment instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }
}
