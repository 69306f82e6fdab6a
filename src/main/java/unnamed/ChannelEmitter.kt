package unnamed

import kotlinx.coroutines.channels.SendChannel as ChannelUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * This adapts the channel as a FlowCollector, forwarding each emitted value into it.
 */
class ChannelEmitter<T>(
    private val channel: ChannelUtils<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
