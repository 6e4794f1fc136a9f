package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.FlowAddRelateFragment;

/**
 * Contract through which a given FlowAddRelateFragment instance receives its dependencies.
 */
public interface FlowAddRelateFragmentInjector {

    void inject(FlowAddRelateFragment instance);
}
