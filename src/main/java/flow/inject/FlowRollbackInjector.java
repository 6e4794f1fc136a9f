/*
 * Contract through which a generated component injects the dependencies of a FlowRollbackActivity.
 */
package flow.inject;

import com.valdavo.iofficemx.module.flow.activity.FlowRollbackActivity;

public interface FlowRollbackInjector {
    void inject(FlowRollbackActivity activity);
}
