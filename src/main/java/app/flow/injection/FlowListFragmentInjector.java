package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.FlowListFragment;

/**
 * Contract through which a given FlowListFragment instance receives its dependencies.
 */
public interface FlowListFragmentInjector {

    void inject(FlowListFragment instance);
}
