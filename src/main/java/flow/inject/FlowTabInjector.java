package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.FlowTabActivity;

/**
 * Hilt entry point that fills FlowTabActivity's injected members.
 */
public interface FlowTabInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(FlowTabActivity target);
}
