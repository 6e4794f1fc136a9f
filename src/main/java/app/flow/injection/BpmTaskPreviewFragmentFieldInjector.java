/*
 * A static setter writes the given FlowPageCallback, null included, into a
 * BpmTaskPreviewFragment's loginInfoRepository field. A later call overwrites the earlier value.
 */
package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.BpmTaskPreviewFragment;

import app.flow.ui.FlowPageCallback;

public final class BpmTaskPreviewFragmentFieldInjector {

    public static void injectLoginInfoRepository(BpmTaskPreviewFragment instance, FlowPageCallback loginInfoRepository) {
        instance.loginInfoRepository = loginInfoRepository;
    }
}
