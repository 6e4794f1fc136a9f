package com.valdavo.iofficemx.widget.empSelectWidget.view;

import app.flow.ui.FlowPageCallback;

/**
 * Hilt entry point, and static setters of the injected fields, for SelectEmpActivity.
 */
public interface SelectEmpActivityInjector {
  void inject(SelectEmpActivity instance);

  static void injectNetworkService(SelectEmpActivity instance, FlowPageCallback value) {
    instance.permissionHelper = value;
  }
}
