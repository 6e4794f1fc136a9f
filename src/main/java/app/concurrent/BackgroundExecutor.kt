/*
 * Runs lambdas on one pool made on first use of the object; submit wraps each lambda in a
 * TaskCallable and returns its Future, cast to the lambda's result type.
 */
package app.concurrent

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object BackgroundExecutor {

    lateinit var executor: ExecutorService

    init {
        // Two threads per available processor.
        executor = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors() * 2)
    }

    fun <T> submit(task: () -> T): Future<T> {
        return executor.submit(TaskCallable(task)) as Future<T>
    }
}
