package com.valdavo.iofficemx.widget.empSelectWidget.view;

import app.flow.ui.FlowPageCallback;

/**
 * Hilt entry point, and static setters of the injected fields, for SelectedListActivity.
 */
public interface SelectedListActivityInjector {
  void inject(SelectedListActivity instance);

  static void injectNetworkService(SelectedListActivity instance, FlowPageCallback value) {
    instance.userSession = value;
  }
}
