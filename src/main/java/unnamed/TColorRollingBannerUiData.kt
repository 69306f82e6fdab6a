/*
 * Holds the data for a rolling color banner: the UI and source banner lists, the image's
 * width-to-height ratio and display flags. viewHeight estimates the total view height in pixels as
 * the image height at full screen width plus fixed text and row heights.
 */
package unnamed

import android.util.TypedValue
import com.api.banner.data.entity.BannerList
import com.environs.SsgApplication
import unnamed.MathUtils3 as MathUtils
import unnamed.TColorRollingBannerInnerUiData as ColorRollingBannerInnerUiData

data class TColorRollingBannerUiData(
    val uiBannerList: ArrayList<ColorRollingBannerInnerUiData>,
    val originBannerList: ArrayList<BannerList>,
    val ratio: Float

) {
    var isUseTitle: Boolean = false
    var isCornerRound: Boolean = false


    /**
     * Computed again on each read from the current screen width and display metrics; nothing is
     * cached.
     */
    val viewHeight: Int
        get() {
            val displayMetrics = SsgApplication.getContext().resources.displayMetrics
            val widthPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                ScreenDensity.screenWidthDp.toFloat(),
                displayMetrics
            )
            // Example: a 360 dp width at density 2 gives 720 px, and with ratio 2 the image is 360
            // px.
            val imgViewHeight = MathUtils.roundToInt(widthPx / ratio)
            // Uses SP, so this part also grows with the user's font scale.
            val textViewHeight: Int = MathUtils.roundToInt(
                (
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            28f,
                            displayMetrics
                        )
                        )
            )
            val linearHeight: Int = MathUtils.roundToInt(
                (
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            33f,
                            displayMetrics
                        )
                        )
            )
            // Continuing the example at font scale 1: 360 + 56 + 66 = 482 px.
            return imgViewHeight + textViewHeight + linearHeight
        }
}
