/*
 * Routes every call through the default EventBus and checks isRegistered first, so registering
 * twice or unregistering an unknown object does nothing.
 */
package cn.rongcloud.common.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    /**
     * Stateless; EventBus itself throws when a subscriber registers twice, which the check avoids.
     */
    private static final EventBusUtil INSTANCE = new EventBusUtil();

    public static EventBusUtil getInstance() {
        return INSTANCE;
    }

    /** Registers once: a subscriber already registered is left as it is. */
    public void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unRegisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
