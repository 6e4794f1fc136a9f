/*
 * Defines the context element that wraps continuations. Lookups and removals by key accept both
 * the interceptor's own Key and polymorphic sub-keys, which match only when tryCast accepts this
 * element.
 */
package coroutines.context

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public interface ContinuationInterceptor : CoroutineContext.Element {

    // ContinuationInterceptor 的 Key
    companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    //是否拦截 Continuation
    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>) {}

    /**
     * A sub-key returns this element only when it is rooted at this element's key and its cast
     * succeeds. Otherwise the lookup returns null.
     */
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // 多态 Key：先判断是否为子 Key，再尝试转换
        if (key is AbstractCoroutineContextKey<*, *>) {
            @Suppress("UNCHECKED_CAST")
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        // Only the exact Key object matches here; any other plain key gives null.
        @Suppress("UNCHECKED_CAST")
        return if (ContinuationInterceptor === key) this as E else null
    }

    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            // The element is removed only if the sub-key both matches and accepts this element.
            // Otherwise the context is returned unchanged.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        return if (ContinuationInterceptor === key) EmptyCoroutineContext else this
    }
}
