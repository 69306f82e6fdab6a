/*
 * Maps card banner data into card UI data, one CardBannerUiData per banner in list order, and
 * builds the styled discount text each card shows. Null data or a null or empty banner list yields
 * null.
 */
package unnamed

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.banner.TBannerDiData
import java.util.regex.Pattern

fun getTCardBanner02UiData(data: TBannerDiData.Card02?, reactingLog: BinaryFunction<in Int, in BannerList, ReactingLogData?>): TCardBanner02UiData? {
    data ?: return null
    if (data.banrList.isNullOrEmpty()) return null

    // Subtitle and main title each join their two parts with a space; the image is built with
    // ratio 1.
    val cardList = data.banrList
        .mapIndexed { index, banner ->
            CardBannerUiData(
                concatString(arrayOf(banner.subtitlNm1, banner.subtitlNm2), " "),
                concatString(arrayOf(banner.maiTitleNm1, banner.maiTitleNm2), " "),
                banner.lnkdUrl.orEmpty(),
                ImageUiData.createBuilder(banner.imgFileNm).setRatio(1f).build(),
                getTCardBanner02DiscountString(banner.desc.orEmpty()),
            ).apply {
                // The current bgColor is passed as the fallback for the color code.
                bgColor = banner.bakgrndColrCdVal.toColorIntSafe(bgColor)
                bannerId = banner.itemId.orEmpty()
                bannerName = banner.getBannerReplaceText()
                // The caller's function builds the log from the banner's index and the banner
                // itself.
                logData = reactingLog(index, banner)
                // Only one flag is set per banner: round corners for this mall type, gradation for
                // all others, and the other keeps its default.
                if (MallManager.getTopDisplayMall().isEmartMallOrGrocery) {
                    hasRoundCorner = data.hasImgRounded.isTrueY()
                } else {
                    hasGradation = data.hasGradation.isTrueY()
                }
            }
        }

    return TCardBanner02UiData(ArrayList(cardList))
}

// Enlarges every digit and price symbol in the description.
fun getTCardBanner02DiscountString(desc: String): SpannableString {
    val spannable = SpannableString(desc)
    val pattern = Pattern.compile("[,0-9+~%]")
    val matcher = pattern.matcher(spannable)

    while (matcher.find()) {
        val start = matcher.start()
        // Each match is one character, so each gets its own 24dp span; e.g. "Up to 30%" enlarges
        // indices 6, 7 and 8.
        spannable.setSpan(AbsoluteSizeSpan(24, true), start, start + 1, 0)
    }

    return spannable
}
