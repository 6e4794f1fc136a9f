/*
 * Stores dependencies straight into an InformationFragment's fields through static methods, one
 * per field; each call overwrites that field with whatever value it is given.
 */
package app.portal.binding;

import com.valdavo.iofficemx.module.portal.fragment.InformationFragment;

import app.flow.ui.FlowPageCallback;

import setting.SettingRepository;
public final class InformationFieldSetter {

    public static void setPresenter(InformationFragment target, FlowPageCallback loginInfoRepository) {
        target.loginInfoRepository = loginInfoRepository;
    }

    public static void setDataSource(InformationFragment target, SettingRepository settingRepository) {
        target.settingRepository = settingRepository;
    }

}
