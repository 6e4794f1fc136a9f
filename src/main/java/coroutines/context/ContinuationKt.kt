/*
 * Extension functions that create a coroutine without interception, wrap it with the context's
 * ContinuationInterceptor through intercepted(), and then start it by resuming with Unit.
 */
package coroutines.context

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

/**
 * 0-参数协程 扩展函数，相比于 createCoroutineUnintercepted，他有添加了拦截
 */
public fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    // Resuming the intercepted continuation lets the interceptor decide where the first step of
    // the coroutine runs.
    createCoroutineUnintercepted(completion).intercepted().resume(Unit)
}

// 带接收者的协程，创建、拦截后立即启动
public fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    createCoroutineUnintercepted(receiver, completion).intercepted().resume(Unit)
}
