package com.valdavo.iofficemx.module.forum_kotlin.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that delivers each value set on it only once.
 *
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * setValue sets this flag and the first delivery clears it, so a value already delivered is
     * not replayed to an observer that subscribes again.
     */
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        hasActiveObservers()

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            if (mPending.compareAndSet(true, false)) {
                // Only the wrapper that wins the compareAndSet forwards the value. Any other
                // observer gets nothing.
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // postValue also ends in setValue on the main thread, so posted values set the flag too.
        mPending.set(true)
        super.setValue(t)
    }

    companion object {
        private val TAG = "SingleLiveEvent"
    }

}
