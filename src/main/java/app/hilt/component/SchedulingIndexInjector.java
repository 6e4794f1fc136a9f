/*
 * Static setters that assign values directly to a SchedulingIndexActivity's fields. The
 * FlowPageCallback goes into loginInfoRepository and the SettingRepository into settingRepository.
 */
package app.hilt.component;

import com.valdavo.iofficemx.module.scheduling.activity.SchedulingIndexActivity;

import setting.SettingRepository;
import app.flow.ui.FlowPageCallback;

public final class SchedulingIndexInjector {

    public static void injectLoginInfoRepository(SchedulingIndexActivity target, FlowPageCallback value) {
        target.loginInfoRepository = value;
    }

    public static void injectSettingRepository(SchedulingIndexActivity target, SettingRepository value) {
        target.settingRepository = value;
    }
}
