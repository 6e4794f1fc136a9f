package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.FlowListTypeFragment;

/**
 * Contract through which a given FlowListTypeFragment instance receives its dependencies.
 */
public interface FlowListTypeFragmentInjector {

    void inject(FlowListTypeFragment instance);
}
