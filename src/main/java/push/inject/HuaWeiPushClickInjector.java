package push.inject;

import com.valdavo.iofficemx.module.push.activity.HuaWeiPushClickActivity;

/**
 * Hilt entry point that fills HuaWeiPushClickActivity's injected members.
 */
public interface HuaWeiPushClickInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(HuaWeiPushClickActivity target);
}
