/*
 * Static setters that store a FlowPageCallback in loginInfoRepository and a SettingRepository in
 * settingRepository of a BatchToDoActivity; the two write separate fields, so their order does not
 * matter.
 */
package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.BatchToDoActivity;

import app.flow.ui.FlowPageCallback;

import setting.SettingRepository;
public final class BatchToDoFieldInjector {

  public static void injectLoginInfoRepository(BatchToDoActivity instance,
      FlowPageCallback loginInfoRepository) {
    instance.loginInfoRepository = loginInfoRepository;
  }

  public static void injectSettingRepository(BatchToDoActivity instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }
}
