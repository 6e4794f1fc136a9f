/*
 * Writes dependencies straight into a BpmTaskHisFragment's fields, one static setter per field.
 * Each value, null included, is stored unchecked; the setters are independent and a later call
 * overwrites an earlier one.
 */
package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.BpmTaskHisFragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;
public final class BpmTaskHisFragmentFieldInjector {

    public static void injectLoginInfoRepository(BpmTaskHisFragment instance, FlowPageCallback loginInfoRepository) {
        instance.loginInfoRepository = loginInfoRepository;
    }

    public static void injectSettingRepository(BpmTaskHisFragment instance, SettingRepository settingRepository) {
        instance.settingRepository = settingRepository;
    }
}
