/*
 * Wraps a callback as a no-argument function that simply runs it.
 */
package com.valdavo.iofficemx.module.flow.activity

class NewBjcaSignDataAction(val onDone: () -> Unit): () -> Unit {

    override fun invoke() {
        onDone.invoke()
    }

}
