/*
 * Collector whose every emit rethrows cause, which must be set beforehand.
 */
package flow.builder

internal class ClosedCollector : FlowCollector<Any?> {
    lateinit var cause: Throwable
    override suspend fun emit(value: Any?) = throw cause
}
