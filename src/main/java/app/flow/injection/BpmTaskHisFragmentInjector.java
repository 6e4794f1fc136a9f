package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.BpmTaskHisFragment;

/**
 * Contract through which a given BpmTaskHisFragment instance receives its dependencies.
 */
public interface BpmTaskHisFragmentInjector {

    void inject(BpmTaskHisFragment instance);
}
