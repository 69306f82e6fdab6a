/*
 * Builds ProdAdUiData from AssoData, returning null when the data or its item list is null or
 * empty, or when the swipe unit builder returns null. The builder receives a callback that it
 * calls with a holder and a position; that callback attaches an impression log built from the
 * data's tareaCd and the given itemId.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData

/**
 * [AssoData] -> [ProdAdUiData] 변환
 */
fun getProdAdUiData(data: AssoData?, bridgeCallback: ScreenContext, itemId: String?) = data?.itemList?.takeIf { it.isNotEmpty() }?.let {
    ProductUnitDataBuilder.getSwipeDoubleProductUnitData(it, bridgeCallback,
        additionalLogic = { home, pos ->
            setItemImpression(bridgeCallback, data, itemId, home, pos)
        },
        true,
    )?.run {
        ProdAdUiData(tareaCd = data.tareaCd, mainTitle = data.mainTitle, advertArea = data.advertArea, swipeProductUnit = this)
    }
}

private fun setItemImpression(
    bridgeCallback: ScreenContext,
    data: AssoData,
    itemId: String?,
    baseItem: HolderInfo,
    position: Int?,
) {
    (baseItem.data as? ProductUnit)?.run {
        // Holders whose data is not a ProductUnit are left unchanged, and a null position is
        // logged as 0.
        baseItem.logData = ReactingBuilders.createBuilder(
            bridgeCallback = bridgeCallback, tareaCd = data.tareaCd, commType = CommType.ITEM,
            commId = itemId, dtlInfo = with(ReactingBuilders.ItemUnitReactHelper) { itemUnit.getDtlInfo(position ?: 0) }
        ).setImpression(false, true).get()
    }
}
