/*
 * Writes each provided dependency directly into a field of TopicDraftActivity, so those fields
 * must be accessible from this package.
 */
package com.valdavo.iofficemx.module.topic.activity;

import app.flow.ui.FlowPageCallback;
import repository.AttachmentRepository;
import setting.SettingRepository;

/**
 * Static setters, one per injected field of TopicDraftActivity, called by the app component.
 */
public final class TopicDraftActivityInjector {
  public static void injectFileRepository(TopicDraftActivity instance, AttachmentRepository value) {
    instance.repository = value;
  }

  /**
   * The FlowPageCallback value is stored in loginInfoRepository, despite the method's name.
   */
  public static void injectNetworkService(TopicDraftActivity instance, FlowPageCallback value) {
    instance.loginInfoRepository = value;
  }

  public static void injectSettingRepository(TopicDraftActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
