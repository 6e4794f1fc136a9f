// Stand-in for the LiveEventBus library (only the members this app calls): one sticky LiveData per key.
package com.jeremyliao.liveeventbus;

import com.jeremyliao.liveeventbus.core.Observable;

import java.util.HashMap;
import java.util.Map;

public final class LiveEventBus {
    private static final Map<String, Observable<?>> BUS = new HashMap<>();

    private LiveEventBus() {
    }

    /** The channel named key; every call with the same key returns the same channel. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> Observable<T> get(String key, Class<T> type) {
        Observable<?> observable = BUS.get(key);
        if (observable == null) {
            observable = new Observable<T>();
            BUS.put(key, observable);
        }
        return (Observable<T>) observable;
    }
}
