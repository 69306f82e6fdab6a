/*
 * Amplitude $groupidentify event, valid only when groups and groupProperties are both set.
 */
package unnamed

import com.amplitude.core.events.BaseEvent

open class GroupIdentifyEvent : BaseEvent() {
    override var eventType: String = "\$groupidentify"

    override fun isValid(): Boolean = groups != null && groupProperties != null
}
