/*
 * Builds mini-list units from item lists. Each item becomes a ProductUnit, gets its representative
 * media adjusted for ads, loses its top benefit and is wrapped in a wide-span holder, and the list
 * becomes a MiniProductUnit, or null when no item converts. onJsonChanged rebuilds one ProductUnit
 * for an edited item, applying the same media change and fresh price data but not clearing the top
 * benefit.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.ProductUnitHelper.getProductUnitData
import unnamed.ProductUnitHelper.getPriceData

fun <T : ItemUnit> getMiniListUnitData(
    itemList: ArrayList<T>?,
    bridgeCallback: ScreenContext,
    isAdvertisePv: Boolean = false
): MiniProductUnit? {
    val miniListUnitItems = arrayListOf<HolderInfo>()
    itemList?.forEach { item ->
        val origin = getProductUnitData(
            itemUnit = item,
            bridgeCallback = bridgeCallback,
            theme = ProductThemeSelector.getMiniList(bridgeCallback)
        )

        // Items that cannot be converted are skipped; return@forEach ends only this item's pass.
        if (origin == null) {
            return@forEach
        }
        origin.repMediaData.modifyAdRepMedia(bridgeCallback, origin.itemUnit)

        origin.clearTopBenefit()

        val view = UnitViewHolderFactory.getMiniListItemViewHolder(bridgeCallback)
        // For ad page views the raw item is also handed to the holder.
        if (isAdvertisePv) {
            miniListUnitItems.add(HolderFactory.create(view, origin, item, spanCount = GridSpanItem.WideGridSpan()))
        } else {
            miniListUnitItems.add(HolderFactory.create(view, origin, spanCount = GridSpanItem.WideGridSpan()))
        }
    }

    // A null list, or one where no item converts, yields null rather than an empty unit.
    return if (miniListUnitItems.isNotEmpty()) {
        MiniProductUnit(miniListUnitItems)
    } else {
        null
    }
}

/**
 * Changes the media in place: sets the adult drawable type, hides the stock and rplc buttons and
 * sets the accessibility text.
 */
fun PURepMedia.modifyAdRepMedia(bridgeCallback: ScreenContext, itemUnit: ItemUnit) {
    adultDrawableType = BenefitMapper.getAdultDrawableType(itemUnit, bridgeCallback)
    isInStockBtnDisplayable = false
    isRplcBtnDisplayable = false
    viewRplcTxt = getRepMediaViewRplcTxt(this, itemUnit)
}

/**
 * Accessibility text of the representative media: the item name, read after "광고" when the ad
 * badge is shown.
 */
fun getRepMediaViewRplcTxt(repMedia: PURepMedia, itemUnit: ItemUnit): String {
    val itemNm = itemUnit.itemNm.orEmpty()
    // With the ad badge shown and a null name, the result is just "광고", because trim drops the
    // trailing space.
    return if (repMedia.isShowAdBadge) "광고 $itemNm".trim() else itemNm
}

fun onJsonChanged(itemUnit: ItemUnit, bridgeCallback: ScreenContext): ProductUnit? {
    val productUnitData = getProductUnitData(
        itemUnit = itemUnit,
        bridgeCallback = bridgeCallback,
        theme = ProductThemeSelector.getMiniList(bridgeCallback)
    )
    return if (productUnitData != null) {
        productUnitData.repMediaData.modifyAdRepMedia(bridgeCallback, itemUnit)
        productUnitData.priceData = getPriceData(itemUnit)
        productUnitData
    } else {
        null
    }
}
