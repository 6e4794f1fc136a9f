/*
 * Stores dependencies straight into a MessageAllListFragment's fields through static methods, one
 * per field; each call overwrites that field with whatever value it is given.
 */
package app.portal.binding;

import com.valdavo.iofficemx.module.portal.fragment.MessageAllListFragment;

import app.flow.ui.FlowPageCallback;

import setting.SettingRepository;
public final class MessageAllListFieldSetter {

    public static void setPresenter(MessageAllListFragment target, FlowPageCallback loginInfoRepository) {
        target.loginInfoRepository = loginInfoRepository;
    }

    public static void setDataSource(MessageAllListFragment target, SettingRepository settingRepository) {
        target.settingRepository = settingRepository;
    }

}
