package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.BpmAttachmentFragment;

/**
 * Contract through which a given BpmAttachmentFragment instance receives its dependencies.
 */
public interface BpmAttachmentFragmentInjector {

    void inject(BpmAttachmentFragment instance);
}
