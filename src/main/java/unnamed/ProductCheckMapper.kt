package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * Rows of the item compare selection list.
 */
object ProductCheckMapper {

    /**
     * The item's title (site, brand and name) and its comma-grouped display price. Null for an
     * item without an id, which could not be compared.
     */
    fun getProductCheckUiData(item: ItemUnit): ProductCheckUiData? {
        if (item.itemId.isEmpty()) return null
        return ProductCheckUiData(
            itemNm = buildItemTitle(item),
            dispPrice = item.displayPrc.toCommaFormat(),
            origin = item
        )
    }
}
