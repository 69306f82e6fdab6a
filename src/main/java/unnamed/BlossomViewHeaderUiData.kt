/*
 * Holds the currently selected brand store menu item, if any, with its blossom view data.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData

data class BlossomViewHeaderUiData(
    val menuCurrent: BrandStoreMenuItemDiData?,
    val gnbBlossomViewUiData: GnbBlossomViewUiData
)
