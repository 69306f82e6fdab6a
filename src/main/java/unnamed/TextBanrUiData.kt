/*
 * Holds a text banner's icon, titles and link, plus mutable styling. The stroke and text colours
 * come from the gray300 and gray900 resources and fall back to fixed hex values if the lookup
 * throws.
 */
package unnamed

import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class TextBanrUiData(
    val iconInfo: TextBannerIconUiData,
    val mainTitle: String,
    val subTitle: String?,
    val linkUrl: String?
) {
    var isGradient: Boolean = false

    @ColorInt var strokeColor: Int = try {
        getColor(R.color.gray300)
    } catch (e: Throwable) {
        Color.parseColor("#e5e5e5")
    }
    @ColorInt var txtColor: Int = try {
        getColor(R.color.gray900)
    } catch (e: Throwable) {
        Color.parseColor("#222222")
    }
}
