/*
 * Converts progress-bar data into UI data plus a list of items, and tags each product item with
 * reacting log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.unit.progressbar.service.entity.ProgressBarDiData
import com.minolio.feature.product.unit.progressbar.service.entity.ProgressBarItemDiData

/**
 * Null input, or input the UI mapper turns into null, gives null. Otherwise both the UI data and
 * the item list are built.
 */
fun ProgressBarDiData?.procProgressBar() : ProgressBarResult? {
    return this?.let { progressBar ->
        val uiData = getProgressBarUiData(progressBar) ?: return@let null

        val items = buildProgressItems(progressBar.itemInfos, uiData)

        ProgressBarResult(uiData, items)
    }
}

/**
 * Always returns at least one item. When the list is null or empty, or every entry maps to null, a
 * single EMPTY_BASKET placeholder is added.
 */
private fun buildProgressItems(itemInfos: ArrayList<ProgressBarItemDiData>?, uiData: ProgressBarUiData) : ArrayList<BasePBItem> {
    val items = arrayListOf<BasePBItem>()

    itemInfos?.let {
        for ((index, item) in itemInfos.withIndex()) {
            val productData = ProgressBarUiMapper.getPBProductUiData(item)

            productData?.let {
                val basePBItem = BasePBItem(ProductViewType.PRODUCT, productData)
                // Each log record uses a fixed screen tag and the site number of
                // MallManager.topDisplayMall, read when the item is built.
                val logData = ReactingLogData("ProgressBarFragment", MallManager.topDisplayMall.siteNo, "00116_000000488")
                // The logged index is the position in the source list, so skipped entries leave
                // gaps: if entry 1 maps to null, the logged indices are 0 and 2.
                logData.tarea_dtl_info =
                    ReactingLogData.DtlInfo("item", productData.origin.itemId)
                        .setUnitIndex(index)
                        .addUnitTexts(*uiData.getReactUnitTexts())

                basePBItem.logData = logData
                items.add(basePBItem)
            }
        }
    }

    if (items.isEmpty()) {
        items.add(BasePBItem(ProductViewType.EMPTY_BASKET))
    }

    return items
}
