package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.ReimburseAddUpActivity;

/**
 * Hilt entry point that fills ReimburseAddUpActivity's injected members.
 */
public interface ReimburseAddUpInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(ReimburseAddUpActivity target);
}
