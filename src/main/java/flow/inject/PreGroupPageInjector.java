package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.PreGroupPageActivity;

/**
 * Hilt entry point that fills PreGroupPageActivity's injected members.
 */
public interface PreGroupPageInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(PreGroupPageActivity target);
}
