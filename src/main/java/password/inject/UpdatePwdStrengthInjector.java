package password.inject;

import com.valdavo.iofficemx.module.forgetPassword.activity.UpdatePwdStrengthActivity;

/**
 * Hilt entry point that fills UpdatePwdStrengthActivity's injected members.
 */
public interface UpdatePwdStrengthInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(UpdatePwdStrengthActivity target);
}
