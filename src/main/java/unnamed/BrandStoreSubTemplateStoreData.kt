/*
 * Pairs a brand store menu item with its sibling navigation data.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData

data class BrandStoreSubTemplateStoreData(
    val menu : BrandStoreMenuItemDiData?,
    val siblingUiData : MenuNavigationUiData?)
