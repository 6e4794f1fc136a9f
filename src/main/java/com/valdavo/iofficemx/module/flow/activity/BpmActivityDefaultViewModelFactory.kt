/*
 * Supplies a ViewModelProvider.Factory as a no-argument function, reading the wrapped activity's
 * default factory each time it is invoked.
 */
package com.valdavo.iofficemx.module.flow.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BpmActivityDefaultViewModelFactory(
    val activity: ComponentActivity): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
