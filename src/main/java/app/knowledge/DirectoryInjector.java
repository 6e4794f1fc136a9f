/*
 * Static setters that write a SettingRepository and a FlowPageCallback straight into a
 * DirectoryActivity's settingRepository and loginInfoRepository fields.
 */
package app.knowledge;

import com.valdavo.iofficemx.module.knowledge.activity.DirectoryActivity;

import app.flow.ui.FlowPageCallback;

import setting.SettingRepository;
public final class DirectoryInjector {

    public static void injectSettingRepository(DirectoryActivity target, SettingRepository value) {
        target.settingRepository = value;
    }

    public static void injectLoginInfoRepository(DirectoryActivity target, FlowPageCallback value) {
        target.loginInfoRepository = value;
    }
}
