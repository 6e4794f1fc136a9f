package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.BpmActivity;

/**
 * Hilt entry point that fills BpmActivity's injected members.
 */
public interface BpmInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(BpmActivity target);
}
