/*
 * Defines a polymorphic context key. Any chain of keys built on other such keys resolves to a
 * single topLevelKey, and safeCast decides whether a given element really belongs to this subtype.
 */
package coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Key

public abstract class AbstractCoroutineContextKey<B : CoroutineContext.Element, E : B>(
    baseKey: Key<B>,
    private val safeCast: (element: CoroutineContext.Element) -> E?
) : Key<E> {
    // Actual (inner) key to be used in the `context[key]` machinery
    public val topLevelKey: Key<*> = if (baseKey is AbstractCoroutineContextKey<*, *>) baseKey.topLevelKey else baseKey

    public fun tryCast(element: CoroutineContext.Element): E? = safeCast(element)

    /**
     * This matches either this key itself or the shared root key, so a lookup by a sub-key finds
     * an element that is stored under its base key.
     */
    public fun isSubKey(key: Key<*>): Boolean = key === this || topLevelKey === key
}
