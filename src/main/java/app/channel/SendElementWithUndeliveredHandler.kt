/*
 * Wraps a pending channel send so that, once the base resumeSendHandled succeeds, the element's
 * value is handed to onUndeliveredElement together with the continuation's context.
 */
package app.channel

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.internal.callUndeliveredElement

internal class SendElementWithUndeliveredHandler<E>(
    value: E,
    cont: CancellableContinuation<Unit>,
    @JvmField val onUndeliveredElement: Function1<E, Unit>
) : SendElement<E>(value, cont) {
    override fun callUndeliveredHandler() {
        onUndeliveredElement.callUndeliveredElement(getValue(), cont.context)
    }

    override fun resumeSendHandled(): Boolean {
        // When the base reports nothing was handled, return false and skip the handler.
        if (!super.resumeSendHandled()) return false
        callUndeliveredHandler()
        return true
    }
}
