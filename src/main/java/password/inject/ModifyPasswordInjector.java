package password.inject;

import com.valdavo.iofficemx.module.forgetPassword.activity.ModifyPasswordActivity;

/**
 * Hilt entry point that fills ModifyPasswordActivity's injected members.
 */
public interface ModifyPasswordInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(ModifyPasswordActivity target);
}
