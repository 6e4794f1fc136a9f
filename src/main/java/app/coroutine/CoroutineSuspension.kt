/*
 * Returns Kotlin's COROUTINE_SUSPENDED marker, the value a suspend function returns when it
 * suspends.
 */
package app.coroutine

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Coroutine调用挂起标识
 */
fun getCoroutineSuspended(): Any {
    return COROUTINE_SUSPENDED
}
