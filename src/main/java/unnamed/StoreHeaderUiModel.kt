package unnamed

import com.minolio.feature.search.result.data.entity.unit.storeheader.StoreHeaderItemDiData

/**
 * The store header row as the search title bar shows it: [origin] is the server data, and the
 * colors are already parsed (0 when absent or not a color, which leaves the bar's colors as they
 * are).
 */
data class StoreHeaderUiModel(
    val origin: StoreHeaderItemDiData,
    val isStoreMode: Boolean,
    val bgColor: Int,
    val tintColor: Int
)
