/*
 * Builds one user-property map from identify events by copying, event by event, the non-null
 * values under each event's SET operation; a later event overwrites an earlier one's value for the
 * same key.
 */
package unnamed

import com.amplitude.core.events.BaseEvent
import com.amplitude.core.events.IdentifyOperation

object UserPropertyMerger {
    fun filterNonNullValues(map: MutableMap<String, Any?>): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        map.filter { (_, v) -> v != null }
            .forEach { (k, v) -> result[k] = v }
        return result
    }

    fun mergeIdentifyList(events: List<BaseEvent>): Map<String, Any?> {
        // accumulate user properties and generate the appropriate map
        val user = mutableMapOf<String, Any?>()
        for (event in events) {
            user
                .apply {
                    // An event without userProperties, or without a map under the SET operation,
                    // throws here.
                    putAll(filterNonNullValues(event.userProperties!![IdentifyOperation.SET.operationType] as MutableMap<String, Any?>))
                }
        }
        return user
    }
}
