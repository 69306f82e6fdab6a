/*
 * Maps title data to UI data. Main and sub titles are each concatenated, with literal backslash-n
 * pairs turned into line breaks. Numeric margins become pixel paddings. A null or blank ad message
 * falls back to a string resource, and the main image is copied only for non-advertising data.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.unit.titleunit.TitleUnitDiData
import kotlin.math.roundToInt
import unnamed.TitleUnitUiData2 as TitleUnitUiData

fun getTitleUnitUiData(data: TitleUnitDiData): TitleUnitUiData {
    val uiData = TitleUnitUiData(
        StringUtils.concatString(data.maiTitleNm1, data.maiTitleNm2)
            .replace("\\n", "\n"),
        StringUtils.concatString(data.subtitlNm1, data.subtitlNm2)
            .replace("\\n", "\n"),
        data
    ).apply {
        // A margin that is absent or not an integer leaves that padding at its default.
        data.topMargin?.toIntOrNull()?.also {
            topPadding = it.toPx().roundToInt()
        }

        data.bottomMargin?.toIntOrNull()?.also {
            bottomPadding = it.toPx().roundToInt()
        }

        advertMessage = data.advertInfo.takeUnless {
            it.isNullOrBlank()
        } ?: ResourceUtil.getString(R.string.search_result_advertise_title)

        linkUrl = data.moreUrl

        if (!data.isAdvertise) {
            mainImgUrl = data.mainImgUrl
        }
    }
    return uiData
}
