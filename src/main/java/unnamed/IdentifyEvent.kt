/*
 * An Amplitude BaseEvent whose eventType defaults to the literal "$identify".
 */
package unnamed

import com.amplitude.core.events.BaseEvent

open class IdentifyEvent : BaseEvent() {
    override var eventType: String = "\$identify"
}
