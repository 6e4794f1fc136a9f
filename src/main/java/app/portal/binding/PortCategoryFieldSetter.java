/*
 * Stores dependencies straight into a PortCategoryFragment's fields through static methods, one
 * per field; each call overwrites that field with whatever value it is given.
 */
package app.portal.binding;

import com.valdavo.iofficemx.module.portal.fragment.PortCategoryFragment;

import app.flow.ui.FlowPageCallback;

import setting.SettingRepository;
public final class PortCategoryFieldSetter {

    public static void setPresenter(PortCategoryFragment target, FlowPageCallback loginInfoRepository) {
        target.loginInfoRepository = loginInfoRepository;
    }

    public static void setDataSource(PortCategoryFragment target, SettingRepository settingRepository) {
        target.settingRepository = settingRepository;
    }

}
