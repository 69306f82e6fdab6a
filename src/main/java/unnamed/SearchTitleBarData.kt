package unnamed

import com.minolio.feature.comm.data.entity.HeaderData

/**
 * What the search result's store title bar shows: the header data, whether the bar is the store
 * mode's fixed 56dp bar, and the callback its buttons report to.
 */
data class SearchTitleBarData(
    val headerData: HeaderData,
    val isStoreMode: Boolean,
    val headerCallback: TitleBarCallback
)
