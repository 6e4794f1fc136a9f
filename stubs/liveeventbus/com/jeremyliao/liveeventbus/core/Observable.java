// Stand-in for the LiveEventBus library's channel (only the members this app calls).
package com.jeremyliao.liveeventbus.core;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class Observable<T> {
    private final MutableLiveData<T> liveData = new MutableLiveData<>();

    /** Delivers value to the observers; off the main thread it is handed over to it. */
    public void post(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }

    /** Observes while owner is active, starting with the last value posted before. */
    public void observeSticky(LifecycleOwner owner, Observer<T> observer) {
        liveData.observe(owner, observer);
    }
}
