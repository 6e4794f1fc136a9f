/*
 * Static setters that store a FlowPageCallback in loginInfoRepository and a SettingRepository in
 * settingRepository of an AddUpCatalogsActivity; the two write separate fields, so their order
 * does not matter.
 */
package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.AddUpCatalogsActivity;

import app.flow.ui.FlowPageCallback;

import setting.SettingRepository;
public final class AddUpCatalogsFieldInjector {

  public static void injectLoginInfoRepository(AddUpCatalogsActivity instance,
      FlowPageCallback loginInfoRepository) {
    instance.loginInfoRepository = loginInfoRepository;
  }

  public static void injectSettingRepository(AddUpCatalogsActivity instance,
      SettingRepository settingRepository) {
    instance.settingRepository = settingRepository;
  }
}
