/*
 * Writes dependencies straight into a FlowListTypeFragment's fields, one static setter per field.
 * Each value, null included, is stored unchecked; the setters are independent and a later call
 * overwrites an earlier one.
 */
package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.FlowListTypeFragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;
public final class FlowListTypeFragmentFieldInjector {

    public static void injectLoginInfoRepository(FlowListTypeFragment instance, FlowPageCallback loginInfoRepository) {
        instance.loginInfoRepository = loginInfoRepository;
    }

    public static void injectSettingRepository(FlowListTypeFragment instance, SettingRepository settingRepository) {
        instance.settingRepository = settingRepository;
    }
}
