/*
 * Writes dependencies straight into a FlowListFragment's fields, one static setter per field. Each
 * value, null included, is stored unchecked; the setters are independent and later calls
 * overwrite.
 */
package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.FlowListFragment;

import app.flow.ui.FlowPageCallback;
import setting.SettingRepository;
public final class FlowListFragmentFieldInjector {

    public static void injectLoginInfoRepository(FlowListFragment instance, FlowPageCallback loginInfoRepository) {
        instance.loginInfoRepository = loginInfoRepository;
    }

    public static void injectSettingRepository(FlowListFragment instance, SettingRepository settingRepository) {
        instance.settingRepository = settingRepository;
    }
}
