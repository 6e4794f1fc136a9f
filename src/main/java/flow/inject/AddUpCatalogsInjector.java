package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.AddUpCatalogsActivity;

/**
 * Hilt entry point that fills AddUpCatalogsActivity's injected members.
 */
public interface AddUpCatalogsInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(AddUpCatalogsActivity target);
}
