package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.PreUserPageActivity;

/**
 * Hilt entry point that fills PreUserPageActivity's injected members.
 */
public interface PreUserPageInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(PreUserPageActivity target);
}
