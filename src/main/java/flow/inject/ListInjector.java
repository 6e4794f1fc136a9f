package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.ListActivity;

/**
 * Hilt entry point that fills ListActivity's injected members.
 */
public interface ListInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The activity class that hilt injects dependencies to.
     */
    void inject(ListActivity target);
}
