package push.inject;

import com.valdavo.iofficemx.module.push.activity.VivoClickActivity;

/**
 * Hilt entry point that fills VivoClickActivity's injected members.
 */
public interface VivoClickInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(VivoClickActivity target);
}
