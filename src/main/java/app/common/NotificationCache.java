/*
 * Process-wide map from int key to Notification, with every access synchronized on the class so
 * several threads can put, read and remove entries.
 */
package app.common;

import android.app.Notification;
import android.util.SparseArray;

/**
 * Progress notifications of running downloads, by task key.
 */
public final class NotificationCache {

    /**
     * SparseArray is not thread-safe itself, hence the synchronized methods; get returns null for
     * a key that is absent.
     */
    private static final SparseArray<Notification> NOTIFICATIONS = new SparseArray<>();

    private NotificationCache() {
    }

    public static synchronized Notification get(int key) {
        return NOTIFICATIONS.get(key);
    }

    public static synchronized void put(int key, Notification notification) {
        NOTIFICATIONS.put(key, notification);
    }

    public static synchronized void remove(int key) {
        NOTIFICATIONS.remove(key);
    }
}
