package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.template.data.entity.unit.premium.TPMTogetherItemInnerDiData

/**
 * One banner with its products, from one contentList entry of a TPM together-item unit.
 * Returns null without a banner whose main title is valid, or when no item maps to a product.
 * [useEngName] shows the items' English brand names. Item logs are indexed by the item's position
 * in the source list.
 */
internal fun getTPMTogetherItemUiData(
    item: TPMTogetherItemInnerDiData?,
    bridgeCallback: ScreenContext,
    useEngName: Boolean,
    isSwipe: Boolean,
    reactingLogData: (Int, ItemUnit) -> ReactingLogData?
): BannerUiData3? {
    val banr = item?.banr?.takeIf { it.maiTitleNm1.isValid() } ?: return null
    val itemList = arrayListOf<TPMTogetherItemInnerUiData>()
    item.itemList?.forEachIndexed { index, unit ->
        itemList.add(
            TPMTogetherItemInnerUiData(
                imgData = ImageUiData.createBuilder(unit.itemImgUrl)
                    .setRatio(1f)
                    .setReplaceText(unit.itemNm)
                    .build(),
                brandNm = if (useEngName) unit.brandEngNm else unit.brandNm,
                dispPrice = ProductUnitHelper.getPriceData(unit).dispPrice?.toString().orEmpty(),
                dcRate = ProductUnitHelper.getDiscountRate(unit).orEmpty(),
                puBenefitList = BenefitMapper.getBenefitFromShppcstInfo(unit.shppcstInfo, GlobalUnitSet.NON_FOOD),
                item = ProductUnitHelper.getProductUnitData(unit, bridgeCallback),
                isSwipe = isSwipe
            ).apply {
                logData = reactingLogData(index, unit)
            }
        )
    }
    if (itemList.isEmpty()) return null

    return BannerUiData3(
        imgData = ImageUiData.createBuilder(banr.imgFileNm)
            .setReplaceText(banr.banrRplcTextNm)
            .build(),
        itemList = itemList,
        isSwipe = isSwipe,
        isAdvert = banr.advertYn.isTrueY(),
        banrItemLnkdUrl = banr.lnkdUrl.orEmpty(),
        banrItemMainTitleNm1 = banr.maiTitleNm1.orEmpty(),
        banrItemMainTitleNm2 = banr.maiTitleNm2.orEmpty(),
        banrItemSubTitleNm1 = banr.subtitlNm1.orEmpty(),
        banrItemSubTitleNm2 = banr.subtitlNm2.orEmpty(),
        textColrCdVal = item.titleColrCdVal.toColorIntSafe(),
        banrRplcTextNm = banr.banrRplcTextNm.orEmpty()
    )
}

/**
 * The swipe form of a together-item unit: one page per contentList entry that maps, each with
 * its banner log (indexed by the entry's position) and its item logs. Null when no entry maps.
 */
internal fun getTPMTogetherItemSwipeUiData(
    contentList: ArrayList<TPMTogetherItemInnerDiData>,
    bridgeCallback: ScreenContext,
    useEngName: Boolean,
    bannerReactingLogData: (Int, BannerList) -> ReactingLogData?,
    itemReactingLogData: (Int, ItemUnit) -> ReactingLogData?
): TogetherItemSwipeUiData? {
    val pages = arrayListOf<BannerUiData3>()
    contentList.forEachIndexed { pos, content ->
        getTPMTogetherItemUiData(content, bridgeCallback, useEngName, true, itemReactingLogData)?.let { page ->
            content.banr?.let { page.logData = bannerReactingLogData(pos, it) }
            pages.add(page)
        }
    }
    return if (pages.isNotEmpty()) TogetherItemSwipeUiData(pages) else null
}
