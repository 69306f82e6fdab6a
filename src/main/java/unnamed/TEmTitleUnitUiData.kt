/*
 * Holds a title unit's texts, colors and decorations. The two colors are read from app resources
 * when the object is built. getMainTitle returns the plain title until setHighlightTextColor
 * builds a highlighted version, which is returned from then on.
 */
package unnamed

import android.text.Spannable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.environs.SsgApplication

data class TEmTitleUnitUiData(
    private val mainTitle: String,
    val subTitle: String,
) {
    @ColorInt
    var mainTxtColor: Int = ContextCompat.getColor(SsgApplication.getContext(), R.color.gray900)
    @ColorInt
    var subTxtColor: Int = ContextCompat.getColor(SsgApplication.getContext(), R.color.gray700)
    var uiOptionList: ArrayList<TitleDecoration>? = null
    /**
     * Stays null until setHighlightTextColor runs.
     */
    private var highlightedMainTitle: Spannable? = null

    fun getMainTitle(): CharSequence = highlightedMainTitle ?: mainTitle

    fun setHighlightTextColor(highlightColor: String?) {
        // mainTxtColor is passed as the fallback value for the conversion.
        val colorToChange = highlightColor.toColorIntSafe(mainTxtColor)
        // Built from mainTxtColor as it is at this call, so a later change to mainTxtColor takes
        // effect only after this method runs again.
        highlightedMainTitle = mainTitle.toHighlightedText(mainTxtColor, colorToChange)
    }

    sealed class TitleDecoration {
        data class ShowAllButton(val linkUrl: String?) : TitleDecoration()
        data object CenterAlign : TitleDecoration()
        data object ShowAdIcon : TitleDecoration()
    }
}
