/*
 * Writes dependencies straight into a BpmAttachmentFragment's fields through static setters.
 * injectLoginInfoRepository stores its FlowPageCallback in the modelRepository field. No value is
 * null-checked.
 */
package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.BpmAttachmentFragment;

import app.flow.ui.FlowPageCallback;
import repository.AttachmentRepository;

public final class BpmAttachmentFragmentFieldInjector {

    public static void injectLoginInfoRepository(BpmAttachmentFragment instance, FlowPageCallback modelRepository) {
        instance.modelRepository = modelRepository;
    }

    public static void injectAttachmentRepository(BpmAttachmentFragment instance, AttachmentRepository repository) {
        instance.repository = repository;
    }
}
