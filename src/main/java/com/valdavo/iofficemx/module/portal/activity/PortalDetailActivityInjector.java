/*
 * Each setter writes one dependency straight into a field of the given PortalDetailActivity with
 * no checks, so a null value is stored as is; the setters touch separate fields, so their order
 * does not matter.
 */
package com.valdavo.iofficemx.module.portal.activity;

import app.flow.ui.FlowPageCallback;
import repository.AttachmentRepository;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of PortalDetailActivity, called by the app component.
 */
public final class PortalDetailActivityInjector {
  public static void injectFileRepository(PortalDetailActivity instance, AttachmentRepository value) {
    instance.repository = value;
  }

  public static void injectNetworkService(PortalDetailActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(PortalDetailActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
