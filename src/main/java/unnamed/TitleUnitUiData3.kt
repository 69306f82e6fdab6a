package unnamed

import androidx.annotation.ColorInt
import androidx.core.graphics.toColorInt

/**
 * The title unit of the emart and grocery malls: a main and a sub title, their colors and the
 * decorations the holder lays out.
 */
class TitleUnitUiData3(
    val mainText: String,
    val subText: String,
) {
    @ColorInt
    var mainTxtColor = "#222222".toColorInt()
    @ColorInt
    var subTxtColor = "#222222".toColorInt()

    /** Applied in order after the holder's defaults; null leaves only the defaults. */
    var uiOptionList: ArrayList<TitleDecoration>? = null

    /** Color code of the parts of the main title marked with "$!"; an invalid code keeps them in the main color. */
    var highlightTextColor: String? = null

    /** The main title with its marked parts highlighted, or null when the text is not valid. */
    val mainTitle: CharSequence?
        get() = mainText.toHighlightedText(mainTxtColor, highlightTextColor.toColorIntSafe(mainTxtColor))

    val subTitle: String
        get() = subText

    sealed class TitleDecoration {
        /** Main and sub title centered; no other decoration goes with it. */
        object TitleCenterAlign : TitleDecoration()

        /** The ad icon at the end of the title. */
        object TitleShowAdIcon : TitleDecoration()

        /** The "all" button, opening [linkUrl]. */
        class TitleShowAllButton(val linkUrl: String?) : TitleDecoration()
    }
}
