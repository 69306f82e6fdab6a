/*
 * Amplitude event whose event type defaults to revenue_amount.
 */
package unnamed

import com.amplitude.core.events.BaseEvent

open class EventTypeData: BaseEvent() {

    override var eventType: String = "revenue_amount"

}
