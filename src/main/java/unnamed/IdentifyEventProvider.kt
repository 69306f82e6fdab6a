/*
 * Builds one identify event from stored events: the first event of the first stored group is
 * returned, with its SET user properties replaced by its non-null values, overlaid by values
 * merged from the group's other events.
 */
package unnamed

import com.amplitude.core.events.BaseEvent

class IdentifyEventProvider(private val storage: EventStorage) : IdentifyInterceptor {

    override suspend fun getTransferIdentifyEvent(): BaseEvent? {
        val eventModels = storage.readEventsContent() as List<List<BaseEvent>>
        return if (eventModels.isNotEmpty() && eventModels[0].isNotEmpty()) {
            val identifyEvents = eventModels[0]
            val setEventProps = identifyEvents[0].apply {
                val value = userProperties!![IdentifyOperation.SET.operationType] as MutableMap<String, Any?>
                UserPropertyMerger.filterNonNullValues(value).apply {
                    // Example: a group of three events merges events two and three over the first;
                    // a group of one merges an empty list; an empty store or empty first group
                    // returns null.
                    putAll(UserPropertyMerger.mergeIdentifyList(identifyEvents.subList(1, identifyEvents.size)))
                }.also {
                    userProperties!![IdentifyOperation.SET.operationType] = it
                }
            }
            setEventProps
        } else {
            null
        }
    }

    override suspend fun clearIdentifyIntercepts() {
        storage.removeEvents()
    }
}
