/*
 * Bundles a brand store id with menu bar and category header data.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData

data class BrandStoreMenuHeaderUiData(
    val brandStoreId: String = "",
    val menuBarUiData: MenuBarUiData,
    val categoryUiData: BrandStoreCategoryUiData
)
