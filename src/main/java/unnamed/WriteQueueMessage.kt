package unnamed

/**
 * Pairs a queue type with an event that may be null.
 */
data class WriteQueueMessage(
    val type: WriteQueueType,
    val event: BaseEvent?
)
