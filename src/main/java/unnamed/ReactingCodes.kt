package unnamed

/**
 * Depth codes of the old area logs ("depth1|depth2|depth3|depth4") sent by the item market list.
 */
object ReactingCodes {
    object Area {
        /** Depth 2 of the filter bar row. */
        const val D2_FILTER = "D2_FILTER"

        /** Depth 3 of a filter chosen in the filter bar. */
        const val D3_FILTER_SELECT = "D3_FILTER_SELECT"
    }
}
