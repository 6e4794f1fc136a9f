package flow.builder

import kotlinx.coroutines.channels.ProducerScope

object FlowFactory {
    /**
     * T : Any keeps null out of the values sent from block.
     */
    fun <T : Any> callbackFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> {
        // kotlinx's callbackFlow (its CallbackFlowBuilder is private), seen through this package's Flow.
        val source = kotlinx.coroutines.flow.callbackFlow(block)
        return object : Flow<T> {
            override suspend fun collect(collector: FlowCollector<in T>) = source.collect { collector.emit(it) }
        }
    }
}
