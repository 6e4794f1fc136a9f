package app.channel

import kotlinx.coroutines.ASSERTIONS_ENABLED
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.RESUME_TOKEN
import kotlinx.coroutines.classSimpleName
import kotlinx.coroutines.hexAddress
import kotlinx.coroutines.internal.LockFreeLinkedListNode
import kotlinx.coroutines.internal.Symbol

internal open class SendElement<E>(
    @JvmField val value: E,
    @JvmField val cont: CancellableContinuation<Unit>
) : SendBase() {
    override fun toString(): String = "${this.classSimpleName}@${this.hexAddress}(${getValue()})"
    override fun resumeSendClosed(closed: ClosedChannel<*>) {
        cont.resumeWith(Result.failure(closed.sendException))
    }

    override fun getValue(): E = value
    /**
     * Returns null when cont.tryResume yields no token; otherwise it always returns RESUME_TOKEN, whatever
     * non-null token came back.
     */
    override fun tryResumeSend(otherOp: LockFreeLinkedListNode.PrepareOp?): Symbol? {
        val token: Any? = cont.tryResume(Unit, null)
        if (token === null) return null
        // Debug-only check that the continuation handed back the resume token
        if (ASSERTIONS_ENABLED && token !== RESUME_TOKEN) throw AssertionError()
        return RESUME_TOKEN
    }

    /**
     * Resumes cont with the same token that tryResumeSend returns.
     */
    override fun completeResumeSend() = cont.completeResume(RESUME_TOKEN)
}
