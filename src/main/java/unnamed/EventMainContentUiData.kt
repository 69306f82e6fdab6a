/*
 * Pairs an event section with its list of holder info entries.
 */
package unnamed

data class EventMainContentUiData(
    val eventHolderInfoList: ArrayList<HolderInfo>,
    val section: EventSection,
)
