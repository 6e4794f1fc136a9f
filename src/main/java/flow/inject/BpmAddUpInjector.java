package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.BpmAddUpActivity;

/**
 * Hilt entry point used by HiltBpmAddUpActivity to fill BpmAddUpActivity's members.
 */
public interface BpmAddUpInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(BpmAddUpActivity target);
}
