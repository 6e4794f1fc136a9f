/*
 * Static setters for a FavoriteListActivity. injectLoginInfoRepository stores its FlowPageCallback
 * in the sessionManager field, and the SettingRepository goes into settingRepository.
 */
package app.knowledge;

import com.valdavo.iofficemx.module.knowledge.activity.FavoriteListActivity;

import app.flow.ui.FlowPageCallback;

import setting.SettingRepository;
public final class FavoriteListInjector {

    public static void injectLoginInfoRepository(FavoriteListActivity target, FlowPageCallback value) {
        target.sessionManager = value;
    }

    public static void injectSettingRepository(FavoriteListActivity target, SettingRepository value) {
        target.settingRepository = value;
    }
}
