// Stand-in for ARouter (com.alibaba:arouter-api 1.5.2), called members only. The served AAR
// cannot run here: it starts activities through android.support.v4.app.ActivityCompat and hands
// arguments to android.support.v4.app.Fragment (no support library beside AndroidX), and it finds
// its routes by scanning the APK's dex files. Routes come in through addRouteGroup instead
// (the app's table: com.valdavo.iofficemx.routeservice.RouteTable).
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter::";
    private static volatile ARouter instance;

    private final Map<String, RouteMeta> routes = new HashMap<>();
    private final Map<Class<?>, IProvider> providers = new HashMap<>();
    private Context context;
    private Handler mainHandler;

    private ARouter() {
    }

    /** Binds the router to the application; providers made for an earlier application are dropped. */
    public static synchronized void init(Application application) {
        if (instance == null) {
            instance = new ARouter();
        }
        instance.context = application;
        instance.mainHandler = new Handler(Looper.getMainLooper());
        synchronized (instance.providers) {
            instance.providers.clear();
        }
    }

    public static ARouter getInstance() {
        if (instance == null) {
            // The real router throws its own InitException with this message; this stub throws an
            // IllegalStateException.
            throw new IllegalStateException(TAG + "Init::Invoke init(context) first!");
        }
        return instance;
    }

    public boolean addRouteGroup(IRouteGroup group) {
        Map<String, RouteMeta> atlas = new HashMap<>();
        group.loadInto(atlas);
        synchronized (routes) {
            routes.putAll(atlas);
        }
        return true;
    }

    /** A path needs a group: it starts with '/' and has a second '/' (as the real router demands). */
    public Postcard build(String path) {
        int end = path == null || !path.startsWith("/") ? -1 : path.indexOf('/', 1);
        if (end < 2) {
            throw new IllegalArgumentException(TAG + "Extract the default group failed, the path must be start with '/' and contain more than 2 '/'! " + path);
        }
        return new Postcard(path, path.substring(1, end));
    }

    /** The provider route whose target implements {@code service}, made once; null when none is registered. */
    public <T> T navigation(Class<? extends T> service) {
        RouteMeta found = null;
        synchronized (routes) {
            for (RouteMeta meta : routes.values()) {
                if (meta.getType() == RouteType.PROVIDER && service.isAssignableFrom(meta.getDestination())) {
                    found = meta;
                    break;
                }
            }
        }
        if (found == null) {
            Log.w(TAG, "No provider for " + service.getName());
            return null;
        }
        @SuppressWarnings("unchecked")
        T provider = (T) provider(found.getDestination());
        return provider;
    }

    /** Fills @Autowired fields; the project declares none, so there is nothing to fill. */
    public void inject(Object thiz) {
    }

    /** Fills the postcard's destination and type from the routes (LogisticsCenter.completion); false when none matches. */
    public boolean resolve(Postcard postcard) {
        RouteMeta meta;
        synchronized (routes) {
            meta = routes.get(postcard.getPath());
        }
        if (meta == null) {
            return false;
        }
        postcard.setDestination(meta.getDestination());
        postcard.setType(meta.getType());
        return true;
    }

    public Object navigation(Context context, final Postcard postcard, final int requestCode, final NavigationCallback callback) {
        RouteMeta meta;
        synchronized (routes) {
            meta = routes.get(postcard.getPath());
        }
        if (meta == null) {
            Log.w(TAG, "There is no route match the path [" + postcard.getPath() + "], in group [" + postcard.getGroup() + "]");
            // Without a callback, the real router passes the lost postcard to a registered
            // DegradeService; this stub only logs.
            if (callback != null) {
                callback.onLost(postcard);
            }
            return null;
        }
        postcard.setDestination(meta.getDestination());
        postcard.setType(meta.getType());
        // No interceptors run in this stub, so onInterrupt is never called; the real router first
        // sends every route without a green channel through its interceptors.
        if (callback != null) {
            callback.onFound(postcard);
        }
        final Context from = context != null ? context : this.context;
        switch (meta.getType()) {
            case ACTIVITY:
                final Intent intent = new Intent(from, meta.getDestination());
                intent.putExtras(postcard.getExtras());
                if (postcard.getFlags() != 0) {
                    intent.setFlags(postcard.getFlags());
                }
                if (!(from instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // The postcard's transition animations and options bundle are dropped here, while
                // the real router applies both when it starts the activity.
                Runnable start = () -> {
                    if (requestCode >= 0 && from instanceof Activity) {
                        ((Activity) from).startActivityForResult(intent, requestCode);
                    } else {
                        from.startActivity(intent);
                    }
                    if (callback != null) {
                        callback.onArrival(postcard);
                    }
                };
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    start.run();
                } else {
                    mainHandler.post(start);
                }
                return null;
            case PROVIDER:
                return provider(meta.getDestination());
            case FRAGMENT:
                try {
                    Object fragment = meta.getDestination().getConstructor().newInstance();
                    if (fragment instanceof Fragment) {
                        ((Fragment) fragment).setArguments(postcard.getExtras());
                    }
                    return fragment;
                } catch (Exception e) {
                    Log.e(TAG, "Fetch fragment instance error, " + meta.getDestination().getName(), e);
                    return null;
                }
            default:
                return null;
        }
    }

    private IProvider provider(Class<?> type) {
        synchronized (providers) {
            IProvider provider = providers.get(type);
            if (provider == null) {
                try {
                    provider = (IProvider) type.getConstructor().newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException(TAG + "Init provider failed! " + type.getName(), e);
                }
                provider.init(context);
                providers.put(type, provider);
            }
            return provider;
        }
    }
}
