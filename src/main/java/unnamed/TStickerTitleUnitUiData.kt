/*
 * Holds the image and title texts for a title unit with subtitles. The main titles are plain
 * strings until setHighlightTextColor builds highlighted Spannables, and from then on the getters
 * return those.
 */
package unnamed

import android.text.Spannable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.environs.SsgApplication

/**
 * 타이틀 + 서브타이틀에 사용하는 UI 데이터
 */
data class TStickerTitleUnitUiData(
    val imageUrl: String,
    private val mainTitle1: String,
    private val mainTitle2: String,
    val subTitle1: String?,
    val subTitle2: String?
) {
    /**
     * Null until setHighlightTextColor runs; then getMainTitle1 returns this span instead of the
     * plain text.
     */
    private var highlightedMainTitle1: Spannable? = null
    private var highlightedMainTitle2: Spannable? = null

    fun getMainTitle1(): CharSequence = highlightedMainTitle1 ?: mainTitle1

    fun getMainTitle2(): CharSequence = highlightedMainTitle2 ?: mainTitle2


    /**
     * Declared in the class body, so these colors are left out of the data class equals, hashCode
     * and copy.
     */
    @ColorInt
    var mainTxtColor = ContextCompat.getColor(SsgApplication.getContext(), R.color.gray900)

    @ColorInt
    var subTxtColor = ContextCompat.getColor(SsgApplication.getContext(), R.color.gray600)

    /**
     * 하이라이트 부분 Color 지정
     */
    fun setHighlightTextColor(highlightColor: String?) {
        // mainTxtColor is passed as the fallback and read at call time, so change mainTxtColor
        // before this call for the change to count.
        val updatedColor = highlightColor.toColorIntSafe(mainTxtColor)

        // Both titles are rebuilt on every call, so a later call replaces the earlier highlights.
        highlightedMainTitle1 =
            mainTitle1.toHighlightedText(mainTxtColor, updatedColor)

        highlightedMainTitle2 =
            mainTitle2.toHighlightedText(mainTxtColor, updatedColor)
    }

}
