/*
 * Wraps the top info data used for flight quick search.
 */
package unnamed

data class FlightQuickSearchUiData(
    val topInfo: FlightTopInfoSearchUiData,
)
