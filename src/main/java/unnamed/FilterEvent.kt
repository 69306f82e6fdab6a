package unnamed

/**
 * What a filter unit asks its screen to do. The list's holders post it to the screen's
 * live data, handed to them through [FilterCustomProperty].
 */
sealed class FilterEvent {

    /** Opens the filter detail layer for [filterType]; [dtlUrl] is the detail's request url. */
    data class ShowFilterDetail(val filterType: String?, val dtlUrl: String?) : FilterEvent()
}
