/*
 * Lets the app component set the four injected fields of MeetingDetailActivity one by one. Both
 * FlowPageCallback setters take the same type, so the field that receives a value depends only on
 * which setter is called.
 */
package com.valdavo.iofficemx.module.meeting.activity;

import app.flow.ui.FlowPageCallback;
import repository.AttachmentRepository;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of MeetingDetailActivity, called by the app component.
 */
public final class MeetingDetailActivityInjector {
  /**
   * Fills loginInfoRepository, while injectNetworkService below fills ioLoginService.
   */
  public static void injectSecondaryNetworkService(MeetingDetailActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectFileRepository(MeetingDetailActivity instance, AttachmentRepository value) {
    instance.attachmentRepository = value;
  }

  public static void injectNetworkService(MeetingDetailActivity instance, FlowPageCallback value) {
    instance.ioLoginService = value;
  }

  public static void injectSettingRepository(MeetingDetailActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
