/*
 * Writes attachment, FlowPageCallback and setting dependencies straight into a BpmUdfFragment's
 * fields, one static setter per field. Each value, null included, is stored without checks. The
 * setters don't depend on each other, and repeated calls simply overwrite.
 */
package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.BpmUdfFragment;

import app.flow.ui.FlowPageCallback;
import repository.AttachmentRepository;
import setting.SettingRepository;
public final class BpmUdfFragmentFieldInjector {

    public static void injectAttachmentRepository(BpmUdfFragment instance, AttachmentRepository attachmentRepository) {
        instance.attachmentRepository = attachmentRepository;
    }

    public static void injectLoginInfoRepository(BpmUdfFragment instance, FlowPageCallback loginInfoRepository) {
        instance.loginInfoRepository = loginInfoRepository;
    }

    public static void injectSettingRepository(BpmUdfFragment instance, SettingRepository settingRepository) {
        instance.settingRepository = settingRepository;
    }
}
