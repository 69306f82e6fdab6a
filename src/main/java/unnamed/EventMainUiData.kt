/*
 * Wraps a mutable list of event section entries, any of which may be null.
 */
package unnamed

import java.util.ArrayList

data class EventMainUiData(val eventSectionInfoList: ArrayList<EventMainContentUiData?>)
