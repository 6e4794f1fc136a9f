package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.FlowRelateActivity;

/**
 * Hilt entry point that fills FlowRelateActivity's injected members.
 */
public interface FlowRelateInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(FlowRelateActivity target);
}
