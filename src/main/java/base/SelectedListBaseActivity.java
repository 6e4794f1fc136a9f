/*
 * The constructor adds a context-available listener that runs inject(), filling
 * SelectedListActivity's members through the component of a lazily created
 * ActivityComponentManager. That component is cast to SelectedListActivityInjector. The activity's
 * default view model factory is Hilt's, wrapping the inherited one.
 */
package base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.BaseActivity;
import com.valdavo.iofficemx.widget.empSelectWidget.view.SelectedListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.valdavo.iofficemx.widget.empSelectWidget.view.SelectedListActivityInjector;

/**
 * Injecting base of SelectedListActivity: injects its members once the activity has a context, and gives it
 * the Hilt view model factory.
 */
public abstract class SelectedListBaseActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * volatile together with the lock in getActivityComponentManager means one manager is created
     * and every thread sees it complete.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public SelectedListBaseActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            // This runs inside onCreate once the context exists, before subclass code after
            // super.onCreate.
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    public void inject() {
        if (!injected) {
            // The flag is set ahead of injection, so later calls do nothing.
            injected = true;
            ((SelectedListActivityInjector) generatedComponent()).inject((SelectedListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory stays as the fallback for view models outside Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
