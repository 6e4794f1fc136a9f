package com.valdavo.iofficemx.module.portal.activity;

import setting.SettingRepository;

/**
 * Static setters, one per injected field of MessageListActivity, called by the app component.
 */
public final class MessageListActivityInjector {
  public static void injectSettingRepository(MessageListActivity instance, SettingRepository value) {
    instance.settingRepository = value;
  }
}
