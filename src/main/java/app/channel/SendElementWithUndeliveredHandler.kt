package app.channel

import app.function.l_2
import kotlinx.coroutines.internal.OnUndeliveredElementKt
import mi.k_2
import rh.g_2

internal class SendElementWithUndeliveredHandler<E>(
    value: E,
    cont: k_2<g_2>,
    @JvmField val onUndeliveredElement: l_2<E, g_2>
) : SendElement<E>(value, cont) {
    override fun callUndeliveredHandler() {
        OnUndeliveredElementKt.b(onUndeliveredElement, getValue(), cont.context)
    }

    /**
     * The undelivered handler runs only when the base implementation returns true; on false it is
     * never invoked.
     */
    override fun resumeSendHandled(): Boolean {
        if (!super.resumeSendHandled()) return false
        callUndeliveredHandler()
        return true
    }
}
