package unnamed

import androidx.annotation.ColorInt
import androidx.core.graphics.toColorInt

/**
 * The title unit drawn over a sticker image: two main title lines above, two sub title lines
 * below, and the background image url.
 */
class StickerTitleUnitUiData(
    backgroundImageUrl: String,
    private val mainTextUpLine1: String,
    private val mainTextUpLine2: String,
    mainTextDownLine1: String,
    mainTextDownLine2: String,
) {
    val imageUrl: String = backgroundImageUrl
    val subTitle1: String = mainTextDownLine1
    val subTitle2: String = mainTextDownLine2

    @ColorInt
    var mainTxtColor = "#222222".toColorInt()
    @ColorInt
    var subTxtColor = "#222222".toColorInt()

    /** Color code of the parts of the main title marked with "$!"; an invalid code keeps them in the main color. */
    var highlightTextColor: String? = null

    /** The first main title line with its marked parts highlighted; null when the text is not valid. */
    val mainTitle1: CharSequence?
        get() = mainTextUpLine1.toHighlightedText(mainTxtColor, highlightTextColor.toColorIntSafe(mainTxtColor))

    val mainTitle2: CharSequence?
        get() = mainTextUpLine2.toHighlightedText(mainTxtColor, highlightTextColor.toColorIntSafe(mainTxtColor))
}
