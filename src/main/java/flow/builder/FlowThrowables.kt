/*
 * Rethrows the stored cause when given a ClosedCollector; otherwise returns without effect.
 */
package flow.builder

internal object FlowThrowables {
    fun throwIfClosed(collector: FlowCollector<*>) {
        if (collector is ClosedCollector) {
            throw collector.cause
        }
    }
}
