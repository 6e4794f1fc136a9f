/*
 * Writes dependencies straight into a FlowRelateFragment's fields, one static setter per field.
 * Each value, null included, is stored unchecked; the setters are independent and a later call
 * overwrites an earlier one.
 */
package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.FlowRelateFragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;
public final class FlowRelateFragmentFieldInjector {

    public static void injectLoginInfoRepository(FlowRelateFragment instance, FlowPageCallback loginInfoRepository) {
        instance.loginInfoRepository = loginInfoRepository;
    }

    public static void injectSettingRepository(FlowRelateFragment instance, SettingRepository settingRepository) {
        instance.settingRepository = settingRepository;
    }
}
