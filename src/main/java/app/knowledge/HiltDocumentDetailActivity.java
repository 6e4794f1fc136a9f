/*
 * Base activity that runs member injection once a context is available and exposes the activity's
 * component. The constructor registers a context-available listener that calls inject. inject acts
 * only on its first call: it gets the component from getComponentManager, casts it to
 * DocumentDetailCallback, and passes this activity, cast to DocumentDetailActivity, to
 * onDocumentDetail. The component manager is created lazily under double-checked locking, and the
 * default ViewModel factory is Hilt's activity factory wrapped around the superclass factory.
 */
package app.knowledge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PagerSlidingTabsBaseActivity;
import com.valdavo.iofficemx.module.knowledge.activity.DocumentDetailActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDocumentDetailActivity extends PagerSlidingTabsBaseActivity
        implements GeneratedComponentManager {

    /**
     * volatile, so the unlocked read in getComponentManager sees a fully published manager.
     */
    public volatile ActivityComponentManager cachedComponentManager;

    public final Object componentLock = new Object();

    /**
     * Guards inject so that a second context-available callback does not inject again.
     */
    public boolean injected = false;

    public HiltDocumentDetailActivity() {
        super();
        registerInjectListener();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void registerInjectListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    public void inject() {
        if (!injected) {
            injected = true;
            // The component must implement DocumentDetailCallback, and this instance must be a
            // DocumentDetailActivity, or these casts throw ClassCastException.
            DocumentDetailCallback entryPoint = (DocumentDetailCallback) generatedComponent();
            entryPoint.onDocumentDetail(
                    (DocumentDetailActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: the lock is taken only while no manager exists, and the second check
        // keeps two threads from each creating one.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }
}
