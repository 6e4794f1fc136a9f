/*
 * Receiving side of Flow: emit is suspendable and takes one value per call.
 */
package flow.builder

interface FlowCollector<T> {
    suspend fun emit(value: T)
}
