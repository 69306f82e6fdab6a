/*
 * Maps premium "together" template data, a banner plus product units, into three UI models: a
 * video banner, an image banner and a scrolling list of item holders. Product units are converted
 * through the product helpers, and dropped when they map to nothing. Banner text fields default to
 * empty strings. All three return null without a banner, and the video and scrolling variants also
 * need a valid main title and more than one source unit.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.premium.TPMTogetherItem2DiData
import com.minolio.feature.template.data.entity.unit.premium.TPMTogetherItemInnerDiData
import unnamed.VideoBuilderFactory as VideoDataFactory
import unnamed.TPMTogetherItem2InnerUiData as TpmTogetherItem2InnerUiData
import unnamed.TPMTogetherItemBrUiData as TogetherBannerItemBrUiData

/**
 * processAdBanr runs once, before the item-list check, so it fires even when that check then
 * returns null. processAdItem runs for every source unit, mapped or not, and reactingLogData runs
 * only for mapped ones.
 */
internal fun getTPMTogetherItem2BrUiData(
    item: TPMTogetherItem2DiData,
    bridgeCallback: ScreenContext,
    processAdBanr: (BannerList) -> Unit,
    processAdItem: (ItemUnit) -> Unit,
    reactingLogData: (Int, ItemUnit) -> ReactingLogData?
): TogetherBannerUiData? {
    val banr = item.banr?.takeIf { it.maiTitleNm1.isValid() } ?: return null
    processAdBanr(banr)
    // Zero or one unit returns null, but two units that both fail to map still give a model with
    // an empty item list.
    val itemList = item.itemList?.takeIf { it.size > 1 } ?: return null

    val innerList = arrayListOf<TpmTogetherItem2InnerUiData>()
    var i = 0
    for (unit in itemList) {
        // index counts source positions, so units A, B, C with B unmapped log indices 0 and 2.
        val index = i++
        if (index < 0) throw ArithmeticException("Index overflow has happened.")
        processAdItem(unit)
        ProductUnitHelper.getProductUnitData(unit, bridgeCallback)?.let {
            val inner = TpmTogetherItem2InnerUiData(it)
            inner.logData = reactingLogData(index, unit)
            innerList.add(inner)
        }
    }

    // The video plays the banner's data file, with the banner image as its thumbnail.
    val video = VideoDataFactory.createBuilder(banr.dataFileNm)
        .setThumbnailResizeType(200)
        .setThumbnailUrl(banr.imgFileNm)
        .setVisibleHighPercent(0.5f, 0.5f)
        .setVisibleLowPercent(0.5f, 0.5f)
        .setScaleType(2)
        .getVideoData()

    // -1 is passed to toColorIntSafe as the fallback text color.
    return TogetherBannerUiData(
        videoData = video,
        itemList = innerList,
        isAdvert = banr.advertYn.isTrueY(),
        banrItemLnkdUrl = banr.lnkdUrl.orEmpty(),
        banrItemMainTitleNm1 = banr.maiTitleNm1.orEmpty(),
        banrItemMainTitleNm2 = banr.maiTitleNm2.orEmpty(),
        banrItemSubTitleNm1 = banr.subtitlNm1.orEmpty(),
        banrItemSubTitleNm2 = banr.subtitlNm2.orEmpty(),
        textColrCdVal = item.textColrCdVal.toColorIntSafe(-1),
        banrRplcTextNm = banr.banrRplcTextNm.orEmpty()
    ).also {
        // Corner options are read from the item, not the banner.
        it.useRoundedInSsg = item.hasImgRounded.isTrueY()
        it.removeRoundedInEm = item.hasImgRightAngle.isTrueY()
    }
}

/**
 * The image version of [getTPMTogetherItem2BrUiData]: the banner's image with the products under
 * it. Null without a banner or when no unit maps to product data.
 */
internal fun getTPMTogetherItem2UiData(
    item: TPMTogetherItem2DiData,
    bridgeCallback: ScreenContext,
    reactingLogData: (Int, ItemUnit) -> ReactingLogData?
): TPMTogetherItem2UiData? {
    // Unlike the video variant, there is no title check and no minimum unit count, so one mapped
    // unit is enough.
    val banr = item.banr ?: return null
    val innerList = arrayListOf<TpmTogetherItem2InnerUiData>()
    // index is the position in the source list, so units that map to nothing leave gaps in the
    // logged indices.
    item.itemList?.forEachIndexed { index, unit ->
        ProductUnitHelper.getProductUnitData(unit, bridgeCallback)?.let {
            val inner = TpmTogetherItem2InnerUiData(it)
            inner.logData = reactingLogData(index, unit)
            innerList.add(inner)
        }
    }
    // Null when the list was absent or empty, or when every unit mapped to nothing.
    if (innerList.isEmpty()) return null

    return TPMTogetherItem2UiData(
        imgData = ImageUiData.createBuilder(banr.imgFileNm).build(),
        itemList = innerList,
        isAdvert = banr.advertYn.isTrueY(),
        banrItemLnkdUrl = banr.lnkdUrl.orEmpty(),
        banrItemMainTitleNm1 = banr.maiTitleNm1.orEmpty(),
        banrItemMainTitleNm2 = banr.maiTitleNm2.orEmpty(),
        banrItemSubTitleNm1 = banr.subtitlNm1.orEmpty(),
        banrItemSubTitleNm2 = banr.subtitlNm2.orEmpty(),
        textColrCdVal = item.textColrCdVal.toColorIntSafe(-1),
        banrRplcTextNm = banr.banrRplcTextNm.orEmpty()
    )
}

/**
 * Each mapped unit becomes an async item holder, and additionalLogic sees it with its position
 * before it is added.
 */
internal fun getTPMTogetherItemBrUiData(
    item: TPMTogetherItemInnerDiData?,
    useBlurBackground: Boolean,
    bridgeCallback: ScreenContext,
    additionalLogic: (HolderInfo, Int) -> Unit = { _, _ -> }
): TogetherBannerItemBrUiData? {
    // A null item, a missing banner or an invalid main title yields null.
    val banr = item?.banr?.takeIf { it.maiTitleNm1.isValid() } ?: return null
    val holderList = arrayListOf<HolderInfo>()

    // With one or no unit the loop is skipped, so holderList stays empty and the result is null.
    val itemList = item.itemList?.takeIf { it.size > 1 }
    itemList?.forEach { unit ->
        ProductUnitUiMapper.getPMProductUnitData(unit, false, bridgeCallback)?.let {
            val holder = ItemViewFactory.create(AsyncItemHolder::class.java, it)
            // position counts mapped holders only, so units A, B, C with B unmapped give positions
            // 0 and 1, with no gaps.
            val position = holderList.size
            additionalLogic(holder, position)
            holderList.add(holder)
        }
    }

    return if (holderList.isNotEmpty())
        // The second main title is blanked and the text color fixed to 0 whatever the banner
        // holds, and the image ratio is fixed at 1.5.
        TogetherBannerItemBrUiData(
            imgData = ImageUiData.createBuilder(
                imgFileNm = banr.imgFileNm
            ).setRatio(1.5f).build(),
            scrollItemData = TPMItemScrollUiData(dataList = holderList),
            isAdvert = banr.advertYn.isTrueY(),
            banrItemLnkdUrl = banr.lnkdUrl.orEmpty(),
            banrItemMainTitleNm1 = banr.maiTitleNm1.orEmpty(),
            banrItemMainTitleNm2 = "",
            banrItemSubTitleNm1 = banr.subtitlNm1.orEmpty(),
            banrItemSubTitleNm2 = banr.subtitlNm2.orEmpty(),
            textColrCdVal = 0,
            banrRplcTextNm = banr.banrRplcTextNm.orEmpty(),
            useBlurBackground = useBlurBackground
        ) else null
}
