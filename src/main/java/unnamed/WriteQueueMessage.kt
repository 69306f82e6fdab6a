/*
 * Pairs a write queue message type with an optional analytics event.
 */
package unnamed

import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.WriteQueueMessageType

data class WriteQueueMessage(
    val type: WriteQueueMessageType,
    val event: BaseEvent?
)
