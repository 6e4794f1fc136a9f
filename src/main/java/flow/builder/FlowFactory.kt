package flow.builder

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.CallbackFlowBuilder

object FlowFactory {
    /**
     * T : Any keeps null out of the values sent from block.
     */
    fun <T : Any> callbackFlow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> =
        CallbackFlowBuilder(block)
}
