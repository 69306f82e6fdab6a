/*
 * Maps title data from the entity to UI data and turns strings with "$!" markers into colored
 * spans. getTTitleUnitUiData replaces null text with empty strings and keeps the default colors
 * when parsing fails. toHighlightedText returns null for null or invalid input, otherwise it runs
 * highlightMatches.
 */
package unnamed

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorInt

import com.minolio.feature.template.data.entity.unit.title.TTitleUnitDiData
import unnamed.TitleUnitUiData4 as TitleUnitUiData

// Text between "$!" markers gets highlightColor, everything else textColor
private fun String.highlightMatches(
    @ColorInt textColor: Int,
    @ColorInt highlightColor: Int,
): SpannableString {
    // \Q...\E quotes "$!" so "$" is not an anchor, and the lazy group ends each match at the
    // nearest closing marker; "a $!b$! c" yields "a " in textColor, "b" in highlightColor and " c"
    // in textColor, with the markers dropped.
    val searchStr = "\\Q\$!\\E(.*?)\\Q\$!\\E".toRegex()
    val builder: SpannableStringBuilder = SpannableStringBuilder()
    var lastIndex = 0

    searchStr.findAll(this).forEach {
        // Only the text between the previous match's end and this match's start is appended, and
        // it is skipped when two matches are adjacent.
        if (it.range.first > lastIndex) {
            val normalText = this.substring(lastIndex, it.range.first)
            builder.append(normalText, ForegroundColorSpan(textColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val highlightText = it.groupValues.getOrNull(1)
        if (highlightText == null) {
            val existMarkText = this.substring(it.range.first, it.range.last + 1)
            builder.append(existMarkText, ForegroundColorSpan(textColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            builder.append(
                highlightText,
                ForegroundColorSpan(highlightColor),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        // Moves past the closing marker, so in "a $!b$! c" lastIndex becomes 7.
        lastIndex = it.range.last + 1
    }
    // A lone "$!" never matches, so it stays in this trailing plain text; "x $!y" comes out whole
    // in textColor.
    if (lastIndex < this.length) {
        val plain = this.substring(lastIndex)
        builder.append(plain, ForegroundColorSpan(textColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return SpannableString.valueOf(builder)
}

fun getTTitleUnitUiData(data: TTitleUnitDiData): TitleUnitUiData {
    return TitleUnitUiData(
        data.maiTitleNm1 ?: "",
        data.maiTitleNm2 ?: "",
        data.subtitlNm1 ?: "",
        data.subtitlNm2 ?: "",
        data.linkUrl ?: "",
        data.hasCenterAlignment.isTrueY(),
        data.advertArea.isTrueY(),
    ).apply {
        // The current default is the fallback, so a missing or unparsable code keeps the default
        // color.
        mainTxtColor = data.mainTitleColorCd.toColorIntSafe(mainTxtColor)
        subTxtColor = data.subTitleColorCd.toColorIntSafe(subTxtColor)

        setHighlightTextColor(data.highlightTextColorCd)
    }
}

fun String?.toHighlightedText(
    @ColorInt textColor: Int,
    @ColorInt highlightColor: Int
): SpannableString? {
    if (this != null && this.isValid()) {
        return this.highlightMatches(textColor, highlightColor)
    }
    return null
}
