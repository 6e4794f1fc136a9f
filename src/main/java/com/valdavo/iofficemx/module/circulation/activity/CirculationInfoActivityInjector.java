/*
 * Static setters each copy one dependency into one field of CirculationInfoActivity, five fields
 * in all. Two of them take a FlowPageCallback, so which field receives a given instance depends
 * only on which setter the caller picks.
 */
package com.valdavo.iofficemx.module.circulation.activity;

import app.flow.ui.FlowPageCallback;
import repository.AttachmentRepository;
import repository.NotificationRepository;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of CirculationInfoActivity, called by the app component.
 */
public final class CirculationInfoActivityInjector {
  public static void injectFileRepository(CirculationInfoActivity instance, AttachmentRepository value) {
    instance.attachmentRepository = value;
  }

  public static void injectMessageRepository(CirculationInfoActivity instance, NotificationRepository value) {
    instance.notificationRepository = value;
  }

  /**
   * This sets loginInfoRepository.
   */
  public static void injectNetworkService(CirculationInfoActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  /**
   * This sets ioLoginService, a separate field from the one injectNetworkService fills, even
   * though both values have the same type.
   */
  public static void injectSecondaryNetworkService(CirculationInfoActivity instance, FlowPageCallback value) {
    instance.ioLoginService = value;
  }

  public static void injectSettingRepository(CirculationInfoActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
