/*
 * Tracks open activities in a map keyed by class simple name, so at most one instance per class
 * name stays registered. Registering a new instance finishes the one already stored under its
 * name, unless that name is in the allow-many map. Call init before addActivity, delActivity,
 * getActivity, isHaveActivity or the finishAllActivity methods, because those read activityHashMap
 * without a null check; the allow-many methods create their own map when needed. A single
 * remembered class name, lastSimpleName, is kept apart from the map.
 */
package cn.rongcloud.sealmeeting.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import cn.rongcloud.common.util.log.SLog;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Activity堆栈管理类
 */
public class ActivityManager {
    /**
     * Keyed only by getSimpleName, so classes with the same simple name in different packages
     * share one slot.
     */
    private HashMap<String, AppCompatActivity> activityHashMap;
    /**
     * Used as a set: each key is stored with itself as the value.
     */
    private HashMap<String, String> allowCreateMoreActivityMap;
    /**
     * Holds one name; each setLastSimpleName call overwrites it.
     */
    private String lastSimpleName = "";

    /**
     * The holder class is initialised on the first getInstance call, and the JVM runs class
     * initialisation once, so INSTANCE is created exactly once.
     */
    public static class CacheManagerHelper {
        private static final ActivityManager INSTANCE = new ActivityManager();

        private CacheManagerHelper() {}
    }

    private ActivityManager() {}

    //只能静态构造
    public static ActivityManager getInstance() {
        return CacheManagerHelper.INSTANCE;
    }

    /**
     * Safe to call again, since it creates only the maps that are still null and keeps any
     * existing entries.
     */
    public void init() {
        if (activityHashMap == null) {
            activityHashMap = new HashMap<>(16);
        }
        if (allowCreateMoreActivityMap == null) {
            allowCreateMoreActivityMap = new HashMap<>(16);
        }
    }

    public void addActivity(AppCompatActivity activity) {
        if (activity != null) {
            //如果activityHashMap中已存在activity且Map中不包含
            if (activityHashMap.containsKey(activity.getClass().getSimpleName())
                    && !allowCreateMoreActivityMap.containsKey(activity.getClass().getSimpleName())) {
                //finish掉原Activity，
                Activity previousActivity = activityHashMap.get(activity.getClass().getSimpleName());
                if (previousActivity != null) {
                    previousActivity.finish();
                }

            }
            // For example, if class X is registered and a second X is added, the first is finished
            // and replaced; if X is in the allow-many map, the first stays open but its entry is
            // still overwritten, so only the newest X is tracked.
            activityHashMap.put(activity.getClass().getSimpleName(), activity);
        }
    }

    public void addAllowCreateMoreActivity(AppCompatActivity activity) {
        if (allowCreateMoreActivityMap == null) {
            allowCreateMoreActivityMap = new HashMap<>(16);
        }
        String simpleName = activity.getClass().getSimpleName();
        // A name added twice is stored once.
        if (!allowCreateMoreActivityMap.containsKey(simpleName)) {
            allowCreateMoreActivityMap.put(simpleName, simpleName);
        }
    }

    public void addAllowCreateMoreActivity(String acivityName) {
        if (allowCreateMoreActivityMap == null) {
            allowCreateMoreActivityMap = new HashMap<>(16);
        }
        if (!allowCreateMoreActivityMap.containsKey(acivityName)) {
            allowCreateMoreActivityMap.put(acivityName, acivityName);
        }
    }

    public void clearAllowCreateMoreActivity() {
        if (allowCreateMoreActivityMap == null) {
            allowCreateMoreActivityMap = new HashMap<>(16);
        }
        allowCreateMoreActivityMap.clear();
    }

    public void removeAllowCreateMoreActivity(String simpleName) {
        if (allowCreateMoreActivityMap == null) {
            allowCreateMoreActivityMap = new HashMap<>(16);
        }
        // Removing a name that is not present changes nothing.
        allowCreateMoreActivityMap.remove(simpleName);
    }

    /**
     * Removal is by class name, and only when the instance stored under that name is the given
     * one.
     */
    public void delActivity(AppCompatActivity activity) {
        if (activity != null) {
            String simpleName = activity.getClass().getSimpleName();
            // For example, when an older X that was already replaced by a newer X is passed in,
            // the identity check fails and the newer entry stays.
            if (activityHashMap.get(simpleName) == activity) {
                activityHashMap.remove(simpleName);
            }
        }
    }

    public AppCompatActivity getActivity(String activityName) {
        return activityHashMap.get(activityName);
    }

    /**
     * Compares class names, not instances, so any instance of the remembered class gives true.
     */
    public boolean getLastSimpleName(AppCompatActivity activity) {
        return lastSimpleName.equals(activity.getClass().getSimpleName());
    }

    public void setLastSimpleName(AppCompatActivity activity) {
        lastSimpleName = activity.getClass().getSimpleName();
    }

    public String getLastSimpleName() {
        return lastSimpleName;
    }

    public boolean isHaveActivity(String activityName) {
        return activityHashMap.containsKey(activityName);
    }

    /**
     * Activity.finish only requests the close, and the map is emptied straight away, so later
     * delActivity calls for these activities find nothing to remove.
     */
    public void finishAllActivity() {
        Iterator<AppCompatActivity> iterator = activityHashMap.values().iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null) {
                SLog.i("SealMeeting",activity.getClass().getSimpleName() + " in finish");
                activity.finish();
            }
        }
        activityHashMap.clear();
    }

    /**
     * The excluded activity stays open but is removed from the map with the rest, so it is no
     * longer tracked. A one-argument call resolves to this overload rather than the private
     * varargs one.
     */
    public void finishAllActivity(AppCompatActivity appCompatActivity) {
        Iterator<AppCompatActivity> iterator = activityHashMap.values().iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity != null && activity != appCompatActivity) {
                SLog.i("SealMeeting",activity.getClass().getSimpleName() + " in finish");
                activity.finish();
            }
        }
        activityHashMap.clear();
    }

    private void finishAllActivity(AppCompatActivity... filterList) {
        try {
            AppCompatActivity[] temFilterList = filterList.clone();

            Iterator<AppCompatActivity> iterator = activityHashMap.values().iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity != null) {
                    for (AppCompatActivity activity2 : temFilterList) {
                        if (activity != activity2) {
                            SLog.i("SealMeeting",activity.getClass().getSimpleName() + " in finish");
                            activity.finish();
                        }
                    }

                }
            }
            // Cleared inside the try, so if an exception is thrown earlier in the loop, the map
            // keeps its entries and the exception is only printed.
            activityHashMap.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
