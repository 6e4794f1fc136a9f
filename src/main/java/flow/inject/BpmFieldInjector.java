/*
 * Static setters that fill three fields of a BpmActivity: loginInfoRepository with a
 * FlowPageCallback, notificationRepository with a NotificationRepository and settingRepository
 * with a SettingRepository. Each writes one field directly, so none depends on the order of the
 * others.
 */
package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.BpmActivity;

import app.flow.ui.FlowPageCallback;

import repository.NotificationRepository;

import setting.SettingRepository;
public final class BpmFieldInjector {

  public static void injectLoginInfoRepository(BpmActivity instance,
      FlowPageCallback loginInfoRepository) {
    instance.loginInfoRepository = loginInfoRepository;
  }

  public static void injectNotificationRepository(BpmActivity instance,
      NotificationRepository notificationRepository) {
    instance.notificationRepository = notificationRepository;
  }

  public static void injectSettingRepository(BpmActivity instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }
}
