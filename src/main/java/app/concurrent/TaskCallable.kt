/*
 * Adapts a Kotlin lambda to Callable so that executors can run it.
 */
package app.concurrent

import java.util.concurrent.Callable

class TaskCallable(val task: () -> Any?) : Callable<Any?> {

    override fun call(): Any? {
        return task()
    }

}
