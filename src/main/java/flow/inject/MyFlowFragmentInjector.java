package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.MyFlowFragment;

/**
 * Hilt entry point that fills MyFlowFragment's injected members.
 */
public interface MyFlowFragmentInjector {
    /**
     * Injects dependencies into {@code target}.
     *
     * @param target The fragment that hilt injects dependencies to.
     */
    void inject(MyFlowFragment target);
}
