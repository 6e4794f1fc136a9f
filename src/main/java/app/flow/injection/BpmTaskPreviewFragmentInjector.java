package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.BpmTaskPreviewFragment;

/**
 * Contract through which a given BpmTaskPreviewFragment instance receives its dependencies.
 */
public interface BpmTaskPreviewFragmentInjector {

    void inject(BpmTaskPreviewFragment instance);
}
