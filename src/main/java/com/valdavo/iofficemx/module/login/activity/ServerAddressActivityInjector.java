/*
 * Lets the app component fill ServerAddressActivity: inject is the entry point, and each of the
 * three static setters writes one dependency directly into an activity field, so those fields
 * cannot be private.
 */
package com.valdavo.iofficemx.module.login.activity;

import app.flow.ui.FlowPageCallback;
import repository.ServerAddressRepository;
import repository.TestAccountRepository;

/**
 * Hilt entry point, and static setters of the injected fields, for ServerAddressActivity.
 */
public interface ServerAddressActivityInjector {
  void inject(ServerAddressActivity instance);

  static void injectServerRepository(ServerAddressActivity instance, ServerAddressRepository value) {
    instance.serverAddressRepository = value;
  }

  /**
   * The FlowPageCallback lands in loginInfoRepository, and the TestAccountRepository below lands
   * in testAccountRepository.
   */
  static void injectNetworkService(ServerAddressActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  static void injectLoginRepository(ServerAddressActivity instance, TestAccountRepository value) {
    instance.testAccountRepository = value;
  }
}
