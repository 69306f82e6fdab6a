package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * A null receiver returns null without calling the helper. The unit set and the theme both come
 * from the same bridgeCallback.
 */
fun <T: ItemUnit> T?.getContentsUnitData(bridgeCallback: ScreenContext): ContentsUnitData? {
    return if (this == null) null
    else ProductUnitHelper.getProductUnitData<ContentsUnitData, T>(
        dataType = ContentsUnitData::class.java,
        itemUnit = this,
        bridgeCallback = bridgeCallback,
        barcode = -1,
        unitSet = UnitSetProvider.getUnitSet(bridgeCallback),
        theme = ContentsProvider.getContents(bridgeCallback)
    )
}
