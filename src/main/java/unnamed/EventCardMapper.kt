/*
 * Maps a nullable list of event entries to one card banner UI model with one card per entry, or
 * returns null when the list itself is null. A null entry still yields a card, and each of its
 * text fields falls back to an empty string.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.nontemplate.event.data.entity.EventGroupList

fun getEventCardUiData(dataList: ArrayList<EventGroupList?>?, bridgeCallback: ScreenContext, getLogData: ParamFunction<EventGroupList?, ReactingLogData?>): TCardBanner02UiData? {
    return dataList?.let {
        TCardBanner02UiData(it.mapTo(ArrayList<CardBannerUiData>()) {
            val description1 = it?.subtitlNm1 ?: ""
            val description2 = it?.subtitlNm2 ?: ""
            val link = it?.linkUrl ?: ""
            val discountAmount = it?.maiTitleNm1 ?: ""
            CardBannerUiData(description1, description2, link, ImageUiData.createBuilder(it?.cardLogoUrl).setRatio(1.0f).build()
                    , getTCardBanner02DiscountString(discountAmount)).apply {
                bannerId = it?.nevntId ?: ""
                bannerName = it?.imgRplcTextNm ?: ""
                logData = getLogData(it)
                // The card's current bgColor is passed as the fallback, so a missing or unparsable
                // color keeps the card's existing value.
                bgColor = it?.cardBgColor.toColorIntSafe(bgColor)
                hasRoundCorner = bridgeCallback.displayMall.isEmartMallOrGrocery()

                hasGradation = "6005" == bridgeCallback.displayMall.siteNo
            }
        })
    }
}
