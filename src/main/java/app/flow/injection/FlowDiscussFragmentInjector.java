package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.FlowDiscussFragment;

/**
 * Contract through which a given FlowDiscussFragment instance receives its dependencies.
 */
public interface FlowDiscussFragmentInjector {

    void inject(FlowDiscussFragment instance);
}
