/*
 * Pairs a display count string with event list data parameters.
 */
package unnamed

data class EventMoreBoxUiData(
    val countString: String,
    val moreData: EventListDataParam
)
