/*
 * Base activity that injects BpmAddUpActivity's fields once, when its context first becomes
 * available, through a lazily created ActivityComponentManager. The instance initializer registers
 * the listener during construction; the listener calls inject(), which asks generatedComponent()
 * for the component, creating the manager under componentLock on first use. The concrete subclass
 * must be a BpmAddUpActivity and the component a BpmAddUpInjector, or the casts in inject() throw.
 */
package flow.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;
import com.valdavo.iofficemx.module.flow.activity.BpmAddUpActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBpmAddUpActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * The internal ComponentManager instance.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    /**
     * The lock for ensuring the singleton created once.
     */
    public final Object componentLock = new Object();
    /**
     * Whether the activity is injected.
     */
    public boolean injected = false;

    {
        // Runs during construction, before any subclass constructor body, so the listener exists
        // before the context can become available.
        registerInjectListener();
    }

    public GeneratedComponentManager componentManager() {
        return obtainComponentManager();
    }

    @Override
    public final Object generatedComponent() {
        return obtainComponentManager().generatedComponent();
    }

    /**
     * Creates the component manager for this activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Registers the {@link OnContextAvailableListener} that triggers the {@link #inject()}.
     */
    public final void registerInjectListener() {
        // Register a OnContextAvailableListener to trigger the injection
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Injects this activity once through the generated component.
     */
    public void inject() {
        // The flag turns any later context-available callback into a no-op; it is set before
        // injecting, so a re-entrant call cannot inject twice.
        if (!injected) {
            injected = true;
            ((BpmAddUpInjector) (generatedComponent())).inject((BpmAddUpActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentManager obtainComponentManager() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // second check inside the lock keeps two threads from each creating one.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's DefaultViewModelFactories, which returns the
        // factory used for this activity's ViewModels.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
