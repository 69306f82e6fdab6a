/*
 * Pairs an optional current menu item with the brand store menu header data.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData

data class BrandStoreViewHeaderUiData(
    val menuCurrent: BrandStoreMenuItemDiData?,
    val header: BrandStoreMenuHeaderUiData,
)
