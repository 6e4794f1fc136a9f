/*
 * Exposes the activity's ViewModelStore as a no-argument function, reading the property afresh on
 * every call rather than holding it.
 */
package com.valdavo.iofficemx.module.flow.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BpmActivityViewModelStoreProvider(val activity: ComponentActivity): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
