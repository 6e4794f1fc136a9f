package com.valdavo.iofficemx.routeservice;

import android.app.Activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The app's route table, registered with ARouter by App at start: one line per path that the code
 * builds a route to, or per service it asks for by interface. The target's class gives the kind:
 * an Activity is started with the postcard's extras, a Fragment is created with them as its
 * arguments, an IProvider is made once and handed out by navigation(Service.class).
 */
public final class RouteTable implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        add(atlas, "/routeservice/appBuildConfig", AppBuildConfigRouteService.class);
    }

    private static void add(Map<String, RouteMeta> atlas, String path, Class<?> target) {
        RouteType type = Activity.class.isAssignableFrom(target) ? RouteType.ACTIVITY
                : IProvider.class.isAssignableFrom(target) ? RouteType.PROVIDER : RouteType.FRAGMENT;
        atlas.put(path, RouteMeta.build(type, target, path, path.substring(1, path.indexOf('/', 1)), -1, Integer.MIN_VALUE));
    }
}
