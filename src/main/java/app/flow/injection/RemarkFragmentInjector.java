package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.RemarkFragment;

/**
 * Contract through which a given RemarkFragment instance receives its dependencies.
 */
public interface RemarkFragmentInjector {

    void inject(RemarkFragment instance);
}
