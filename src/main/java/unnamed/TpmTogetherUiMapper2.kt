/*
 * Turns together-item content into refresh UI data, one entry per content that has both a banner
 * and products. A content is skipped when its banner lacks a valid main title or subtitle, when it
 * has two or fewer items, or when no item maps to product data. Each item is passed to
 * processAdItem before mapping. Null is returned when no content survives.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.premium.TPMTogetherItemDiData
import unnamed.TPMTogetherRefreshItemUiData as TogetherRefreshItemUiData
import unnamed.UnitSetResolver as UnitSetProvider
import unnamed.TPMTogetherRefreshProductUiData as TpmTogetherRefreshProductUiData

fun getTPMTogetherRefreshUiData(
    data: TPMTogetherItemDiData?,
    bridgeCallback: ScreenContext,
    processAdItem: ParamFunction<ItemUnit, Unit>,
    reactingLogData: BinaryFunction<Int, ItemUnit, ReactingLogData?>,
): RefreshUiData? {
    val refreshList = arrayListOf<TogetherRefreshItemUiData>()
    data?.contentList?.run {
        forEach {
            val banner = it?.banr
                ?.takeIf { banr -> banr.maiTitleNm1.isValid() }
                ?.takeIf { banr -> banr.subtitlNm1.isValid() }
                ?: return@forEach

            val productUiList = arrayListOf<TpmTogetherRefreshProductUiData>()
            // Only lists with more than two items are used; with exactly two, the product list
            // stays empty and the content is dropped below.
            it.itemList
                ?.takeIf { it.size > 2 }
                ?.forEachIndexed { idx, item ->
                    processAdItem(item)
                    // processAdItem has already run for items that fail to map here.
                    val productUnitUiData =
                        getPMProductUnitData(item, false, bridgeCallback) ?: return@forEachIndexed
                    val benefitList =
                        getBenefitFromShppcstInfo(productUnitUiData.itemUnit.shppcstInfo, UnitSetProvider.getUnitSet(bridgeCallback))
                    productUiList.add(TpmTogetherRefreshProductUiData(productUnitUiData, benefitList).apply {
                        // The log data gets the item's index in the source list, so skipped items
                        // leave gaps in the indices.
                        logData = reactingLogData(idx, item)
                    })
                }

            if (productUiList.isEmpty()) {
                return@forEach
            }

            val videoData = VideoBuilderFactory.createBuilder(banner.dataFileNm)
                .setThumbnailResizeType(200)
                .setThumbnailUrl(banner.imgFileNm)
                .setVisibleHighPercent(.5f, .5f)
                .setVisibleLowPercent(.5f, .5f)
                .setAutoRestart(false)
                .setScaleType(2)
                .videoData
            refreshList.add(
                TogetherRefreshItemUiData(
                    videoData,
                    banner.banrRplcTextNm.orEmpty(),
                    banner.advertYn.isTrueY(),
                    banner.lnkdUrl.orEmpty(),
                    banner.maiTitleNm1.orEmpty(),
                    "",
                    banner.subtitlNm1.orEmpty(),
                    banner.subtitlNm2.orEmpty(),
                    0,
                    productUiList,
                    banner
                ))
        }
    }

    if (refreshList.isEmpty()) {
        return null
    }

    // A null data cannot reach here, since refreshList would be empty; labelText falls back to an
    // empty string.
    return RefreshUiData(refreshList, data?.labelText.orEmpty())
}
