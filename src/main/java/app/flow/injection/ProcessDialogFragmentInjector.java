package app.flow.injection;

import com.valdavo.iofficemx.module.flow.fragment.ProcessDialogFragment;

/**
 * Contract through which a given ProcessDialogFragment instance receives its dependencies.
 */
public interface ProcessDialogFragmentInjector {

    void inject(ProcessDialogFragment instance);
}
