/*
 * Holds the text of a title unit and joins each main and sub title pair into one string when the
 * object is built. Calling setHighlightTextColor builds a highlighted main title and stores it in
 * two forms: a Spannable for legacy views and an AnnotatedString for Compose. Until that call,
 * both getters return the plain joined title.
 */
package unnamed

import android.text.Spannable
import androidx.annotation.ColorInt
import androidx.compose.ui.text.AnnotatedString
import androidx.core.graphics.toColorInt

data class TitleUnitUiData4(
    val mainTitle1: String,
    val mainTitle2: String,
    val subTitle1: String,
    val subTitle2: String,
    val viewAllUrl: String,
    val isCenterAlign: Boolean = false,
    val isAdvertise: Boolean = false,
    val useScoreFont: Boolean = false,
) {

    private val mainTitleConcat: String = concatString(arrayOf(mainTitle1, mainTitle2))
    val subTitleConcat: String = concatString(arrayOf(subTitle1, subTitle2))

    private var highlightedMainTitleOrNull: Spannable? = null

    @ColorInt
    var mainTxtColor = "#222222".toColorInt()
    @ColorInt
    var subTxtColor = "#222222".toColorInt()

    /** Title 데이터를 하이라이트 색상과 함께 콘텐츠 설정합니다. */
    fun setHighlightTextColor(highlightColor: String?) {
        val highlightedText = highlightColor.toColorIntSafe(mainTxtColor)

        highlightedMainTitleOrNull = mainTitleConcat.toHighlightedText(mainTxtColor, highlightedText)
        // Both cached forms are set together so the Compose and legacy getters stay in step. A
        // null highlight result also clears the annotated form, and both getters then fall back to
        // the plain text.
        annotatedMainTitleOrNull = highlightedMainTitleOrNull?.toAnnotatedString()
    }

    /** 실제 Compose 에 사용되는 annotated string */
    private var annotatedMainTitleOrNull: AnnotatedString? = null
    val annotatedMainTitle
        get() = annotatedMainTitleOrNull ?: AnnotatedString(mainTitleConcat)

    /** 실제 Legacy View 에 사용되는 spanable */
    val mainTitle
        get() = highlightedMainTitleOrNull ?: mainTitleConcat

    /**
     * Lists only the constructor properties and leaves out the colors and highlighted titles.
     */
    override fun toString(): String {
        return "TTitleUnitUiData(mainTitle1=$mainTitle1, mainTitle2=$mainTitle2, subTitle1=$subTitle1, subTitle2=$subTitle2, viewAllUrl=$viewAllUrl, isCenterAlign=$isCenterAlign, isAdvertise=$isAdvertise, useScoreFont=$useScoreFont)"
    }
}
