/*
 * Turns a together-item-03 payload into banner UI data, with one banner per content entry and up
 * to two product cards per banner. getTTogetherItem03SwipeUiData walks the content list and maps
 * each entry through getTTogetherItem03UiData, passing flags taken from the first entry's product
 * count. It then attaches banner log data by index. getTTogetherItem03UiData runs the ad callback
 * on each chosen product before mapping it to a card with its own log data.
 */
package unnamed

import android.graphics.Color
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.item.together._03.TTogetherItem03DiData
import com.minolio.feature.template.data.entity.unit.item.together._03.TTogetherItem03InnerDiData
import unnamed.BannerUiData2 as BannerUiData
import unnamed.TTogetherItem03SwipeUiData as TogetherItem03SwipeUiData
import unnamed.TogetherItemUiData2 as TogetherItemUiData

fun getTTogetherItem03SwipeUiData(
    diData: TTogetherItem03DiData,
    bridgeCallback: ScreenContext,
    bannerReactingLogData: (Int, BannerList) -> ReactingLogData?,
    itemProcessAd: (ItemUnit) -> Unit,
    itemReactingLogData: (Int, ItemUnit) -> ReactingLogData?
): TogetherItem03SwipeUiData? {
    val contentList = diData.contentList
    val result = ArrayList<BannerUiData>()
    // Both flags come from the first entry only but apply to every entry: an empty first product
    // list drops cards from all banners, and a single product limits each banner to one card. A
    // null list or missing first entry makes both false.
    val firstItemEmpty = contentList?.firstOrNull()?.itemList?.size == 0
    val firstItemOne = contentList?.firstOrNull()?.itemList?.size == 1
    contentList?.forEachIndexed { index, item ->
        val uiData = getTTogetherItem03UiData(
            item,
            bridgeCallback,
            diData.hasDeptTextUi,
            diData.hasEngBrandNm,
            diData.textColorCdVal,
            firstItemEmpty,
            firstItemOne,
            true,
            itemProcessAd,
            itemReactingLogData
        )
        // Entries that map to null are skipped, but the index given to the log callback stays the
        // entry's position in the content list.
        uiData?.apply {
            logData = bannerReactingLogData(index, origin)
            result.add(this)
        }
    }
    // Returns null rather than an empty swipe when no entry produced a banner.
    return if (result.isNotEmpty()) TogetherItem03SwipeUiData(result) else null
}

fun getTTogetherItem03UiData(
    data: TTogetherItem03InnerDiData,
    bridgeCallback: ScreenContext,
    hasDeptTextUi: String?,
    hasEngBrandNm: String?,
    textColorCdVal: String?,
    isFirstProdEmpty: Boolean,
    isFirstProdOne: Boolean,
    isSwipe: Boolean,
    itemProcessAd: (ItemUnit) -> Unit,
    itemReactingLogData: (Int, ItemUnit) -> ReactingLogData?
): BannerUiData? {
    // Entries with no banner, or whose first main title isn't valid, yield null, and none of their
    // products are processed.
    return data.banr
        ?.takeIf { StringUtils2.isValid(it.maiTitleNm1) }
        ?.run {
            val itemList = ArrayList<TogetherItemUiData>()
            if (!isFirstProdEmpty) {
                data.itemList
                    ?.takeIf { it.size > 0 }
                    ?.also { ads ->
                        val minSize = if (isFirstProdOne) 1 else ads.size.coerceAtMost(2)
                        for (i in 0 until minSize) {
                            ads.getOrNull(i)
                                ?.also { ad ->
                                    itemProcessAd(ad)
                                    itemList.add(TogetherItemUiData(
                                        ImageUiData.createBuilder(ad.itemImgUrl)
                                            .setReplaceText(ad.itemNm)
                                            .setRatio(1.0f)
                                            .build(),
                                        if (StringUtils2.isTrueY(hasEngBrandNm)) ad.brandEngNm else ad.brandNm,
                                        ad.itemNm,
                                        ProductUnitHelper.getPriceData(ad).dispPrice?.toString().orEmpty(),
                                        BenefitMapper.getBenefitFromShppcstInfo(
                                            ad.shppcstInfo,
                                            UnitSetResolver.getUnitSet(bridgeCallback)
                                        ),
                                        StringUtils2.isTrueY(hasDeptTextUi),
                                        ProductUnitHelper.getDiscountRate(ad).orEmpty(),
                                        ProductUnitHelper.getProductUnitData(ad, bridgeCallback)
                                    ).apply {
                                        // The card's log index is its position among this entry's
                                        // products, starting at 0.
                                        logData = itemReactingLogData(i, ad)
                                    })
                                }
                        }
                    }
            }
            // Inside run, unqualified names such as imgFileNm, brandNm and lnkdUrl are read from
            // the banner, and this passes the banner itself as the last argument; white is given
            // as the fallback text colour.
            BannerUiData(
                ImageUiData.createBuilder(imgFileNm)
                    .setReplaceText(banrRplcTextNm)
                    .setRatio(0.75f)
                    .build(),
                (if (StringUtils2.isTrueY(hasEngBrandNm)) brandEngNm else brandNm).orEmpty(),
                lnkdUrl.orEmpty(),
                maiTitleNm1.orEmpty(),
                maiTitleNm2.orEmpty(),
                StringUtils2.toColorIntSafe(textColorCdVal, Color.WHITE),
                itemList,
                this
            ).apply {
                // isSwipe is set after construction rather than passed to the constructor; the
                // swipe mapper always passes true.
                this.isSwipe = isSwipe
            }
        }
}
