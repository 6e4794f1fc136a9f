package app.channel

import mi.k0_2
import mi.k_2
import mi.l0_2
import mi.m_2
import qi.l_2
import qi.v_2
import rh.g_2

internal open class SendElement<E>(
    @JvmField val value: E,
    @JvmField val cont: k_2<g_2>
) : SendBase() {
    override fun toString(): String = "${l0_2.a(this)}@${l0_2.b(this)}(${getValue()})"
    override fun resumeSendClosed(closed: ClosedChannel<*>) {
        cont.resumeWith(Result.failure(closed.sendException))
    }

    override fun getValue(): E = value
    /**
     * Returns null when cont.c yields no token; otherwise it always returns m_2.a, whatever
     * non-null token came back.
     */
    override fun tryResumeSend(otherOp: l_2.b_2?): v_2? {
        val token: Any? = cont.c(g_2.a, null)
        if (token === null) return null
        // Debug-only check that the continuation handed back the resume token
        if (k0_2.a() && token !== m_2.a) throw AssertionError()
        return m_2.a
    }

    /**
     * Resumes cont with the same token that tryResumeSend returns.
     */
    override fun completeResumeSend() = cont.o(m_2.a)
}
