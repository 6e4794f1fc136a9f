package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.FlowAddRelateActivity;

/**
 * Hilt entry point that fills FlowAddRelateActivity's injected members.
 */
public interface FlowAddRelateInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(FlowAddRelateActivity target);
}
