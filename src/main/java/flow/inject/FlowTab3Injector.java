package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.FlowTab3Activity;

/**
 * Hilt entry point that fills FlowTab3Activity's injected members.
 */
public interface FlowTab3Injector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(FlowTab3Activity target);
}
