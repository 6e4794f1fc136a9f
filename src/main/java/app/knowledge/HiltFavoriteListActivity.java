/*
 * Generic base for paged list activities that injects members once a context is available and
 * exposes the activity's component. Its constructor registers a listener that calls inject. On its
 * first call only, inject gets the component, casts it to FavoriteListCallback and hands this
 * activity, as a FavoriteListActivity, to onFavoriteAction. The ActivityComponentManager is built
 * on first use inside a lock. The default ViewModel factory is Hilt's activity factory wrapping
 * the superclass one.
 */
package app.knowledge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valdavo.iofficemx.common.base.PageListActivity;
import com.valdavo.iofficemx.common.base.PageListViewModel;
import com.valdavo.iofficemx.module.knowledge.activity.FavoriteListActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFavoriteListActivity<T, V extends PageListViewModel<T>>
        extends PageListActivity<T, V> implements GeneratedComponentManager {

    /**
     * volatile, so a thread that skips the lock still sees a completely built manager.
     */
    public volatile ActivityComponentManager cachedComponentManager;

    public final Object componentLock = new Object();

    /**
     * Set before the entry point is called, so repeated context-available callbacks inject only
     * once.
     */
    public boolean injected = false;

    public HiltFavoriteListActivity() {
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
            // Throws ClassCastException unless the component implements FavoriteListCallback and
            // this instance is a FavoriteListActivity.
            FavoriteListCallback entryPoint = (FavoriteListCallback) generatedComponent();
            entryPoint.onFavoriteAction(
                    (FavoriteListActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // The lock is taken only while the manager is missing, and the inner check stops a second
        // thread from building another one.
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
