/*
 * Minimal flow contract: collect pushes values into the given collector.
 */
package flow.builder

interface Flow<T> {
    suspend fun collect(collector: FlowCollector<in T>)
}
