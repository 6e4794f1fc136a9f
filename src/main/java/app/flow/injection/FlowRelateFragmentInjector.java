package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.FlowRelateFragment;

/**
 * Contract through which a given FlowRelateFragment instance receives its dependencies.
 */
public interface FlowRelateFragmentInjector {

    void inject(FlowRelateFragment instance);
}
