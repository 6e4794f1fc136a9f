package push.inject;

import com.valdavo.iofficemx.module.push.activity.OppoClickActivity;

/**
 * Hilt entry point that fills OppoClickActivity's injected members.
 */
public interface OppoClickInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(OppoClickActivity target);
}
