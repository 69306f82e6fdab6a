/*
 * Converts banner lists into the UI model for image banners with tagged products. For each banner,
 * every non-null tag target becomes a content item carrying discount text, price, benefits,
 * position and gravity. The banner and its items are then wrapped together into one
 * BannerItemData. The result is null when there is no banner at all, so callers can skip the
 * section.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import unnamed.TImgTagItemContentTagUiData as ImgTagItemContentUiData

fun getTImgTagItemUiData(
    bannerLists: ArrayList<BannerList>?,
    unitSet: GlobalUnitSet,
    hasMargin: Boolean,
    hasUiFontSize: Boolean,
    keyTextColor: String?
): TImgTagItemUiData? {

    // Holds one entry per banner, even when that banner's tag list is null or empty.
    val items = ArrayList<BannerItemData>()

    bannerLists?.let {
        for (it in it) {
            //태그 아이템 정보
            val globalItems = ArrayList<ImgTagItemContentUiData>()
            it.banrTagTgtList?.let {
                for (it in it) {
                    it?.let {
                        // Blanks infoTxt on the source entity's shipping entries in place, before
                        // the benefits are built from them.
                        it.shppcstInfo?.forEach { it.infoTxt = "" }

                        val dcRate = it.dcRate
                        val xcorVal = it.xcorVal
                        val ycorVal = it.ycorVal

                        // A discount rate of "15" becomes "15%", while null, empty or "0" give no
                        // discount text. Coordinates that are null or not numeric become null. The
                        // price is passed through toCommaFormat together with the won string.
                        val item = ImgTagItemContentUiData(
                            origin = it,
                            itemNm = it.itemNm,
                            dcRate = if (!dcRate.isNullOrEmpty() && it.dcRate != "0") "${it.dcRate}%" else null,
                            displayPrc = StringUtils2.toCommaFormat(
                                it.displayPrc, ResourceUtil.getString(
                                    StringResourceIds.won
                                )
                            ),
                            linkUrl = it.itemLnkd,
                            puBenefitList = BenefitMapper.getBenefitFromShppcstInfo(
                                it.shppcstInfo,
                                unitSet,
                                true
                            ),
                            coorX = xcorVal?.let { return@let xcorVal.toFloatOrNull() } ?: null,
                            coorY = ycorVal?.let { return@let ycorVal.toFloatOrNull() } ?: null,
                            gravity = BannerGravityMapper.getGravity(it.spbuDireNm)
                        )

                        // keyTextColor overrides the discount color; the item's existing
                        // dcRateColor is the fallback handed to toColorIntSafe.
                        item.dcRateColor =
                            StringUtils2.toColorIntSafe(
                                color = keyTextColor,
                                defaultColor = item.dcRateColor
                            )
                        globalItems.add(item)
                    }

                }
            }
            items.add(
                BannerItemData(
                    it.toDraweeMapperUiData(
                        GlobalMapperUiData(globalItems)
                    ), it
                )
            )
        }
    }
    // Null when bannerLists is null or empty.
    return if (items.isNotEmpty()) {
        // Font size is 24f when hasUiFontSize is true, otherwise 15f.
        TImgTagItemUiData(items, hasMargin, hasUiFontSize.let { return@let if (it) 24f else 15f })
    } else {
        null
    }
}
