package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.FlowListTypeActivity;

/**
 * Hilt entry point that fills FlowListTypeActivity's injected members.
 */
public interface FlowListTypeInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(FlowListTypeActivity target);
}
