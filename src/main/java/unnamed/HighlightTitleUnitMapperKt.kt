/*
 * Builds DescriptionLinkData from the unit data, passing maiTitleNm1 as a SpannableString through
 * applyColor with the highlight colour and highlight text (empty text when that is null), together
 * with the link URL and the more-button text.
 */
package unnamed

import android.text.SpannableString

import com.minolio.feature.search.result.data.entity.unit.highlighttitleunit.HighlightTitleUnitDiData

fun getHighlightTitleUnitUiData(data: HighlightTitleUnitDiData) = DescriptionLinkData(
    data.maiTitleNm1?.let {
        SpannableString.valueOf(it)?.let { spannable ->
            spannable.applyColor(
                data.highlightColor.toColorIntSafe(),
                data.highlightText ?: ""
            )
        }
    },
    data.linkUrl,
    data.moreBtnText
)
