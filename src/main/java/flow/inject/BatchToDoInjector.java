package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.BatchToDoActivity;

/**
 * Hilt entry point that fills BatchToDoActivity's injected members.
 */
public interface BatchToDoInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(BatchToDoActivity target);
}
