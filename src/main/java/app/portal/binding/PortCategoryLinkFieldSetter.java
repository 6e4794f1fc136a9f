/*
 * Stores dependencies straight into a PortCategoryLinkFragment's fields through static methods,
 * one per field; each call overwrites that field with whatever value it is given.
 */
package app.portal.binding;

import com.valdavo.iofficemx.module.portal.fragment.PortCategoryLinkFragment;

import app.flow.ui.FlowPageCallback;

import setting.SettingRepository;
public final class PortCategoryLinkFieldSetter {

    public static void setPresenter(PortCategoryLinkFragment target, FlowPageCallback loginInfoRepository) {
        target.loginInfoRepository = loginInfoRepository;
    }

    public static void setDataSource(PortCategoryLinkFragment target, SettingRepository settingRepository) {
        target.settingRepository = settingRepository;
    }

}
