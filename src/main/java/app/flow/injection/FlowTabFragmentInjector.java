package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.FlowTabFragment;

/**
 * Contract through which a given FlowTabFragment instance receives its dependencies.
 */
public interface FlowTabFragmentInjector {

    void inject(FlowTabFragment instance);
}
