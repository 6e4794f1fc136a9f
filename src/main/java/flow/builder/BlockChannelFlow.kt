package flow.builder

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

/**
 * Channel flow that runs [block] in the producer scope it is collected into.
 */
@OptIn(InternalCoroutinesApi::class)
internal open class BlockChannelFlow<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) :
    ChannelFlow<T>(
        context,
        capacity,
        onBufferOverflow
    ) {

    /**
     * Shows the block, then the base channel flow settings, for debugging.
     */
    override fun toString(): String = "block[$block] -> ${super.toString()}"

    /**
     * Each collection runs block again, producing into the collector's scope.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) = block(scope)

    /** A copy with other channel settings (fusing with buffer/flowOn), running the same block. */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        BlockChannelFlow(block, context, capacity, onBufferOverflow)
}
