package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.BpmUdfFragment;

/**
 * Contract through which a given BpmUdfFragment instance receives its dependencies.
 */
public interface BpmUdfFragmentInjector {

    void inject(BpmUdfFragment instance);
}
