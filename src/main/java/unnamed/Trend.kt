package unnamed

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kr.co.minolio.R

/**
 * Direction of a rank change as a ranking label shows it: the caret icon, the colour of the icon
 * and text, and the label background. The icons and colours follow the default ranking label
 * styles (caret_up_small in primary, caret_down_small in gray900).
 */
enum class Trend(
    @DrawableRes val iconResId: Int,
    @ColorRes val tintColorResId: Int,
    @ColorRes private val bgColorResId: Int
) {
    UP(R.drawable.svg_caret_up_small, R.color.primary, R.color.gray100),
    DOWN(R.drawable.svg_caret_down_small, R.color.gray900, R.color.gray100);

    /** The label background of [trend]. */
    @ColorInt
    fun getBgColor(context: Context, trend: Trend): Int = ContextCompat.getColor(context, trend.bgColorResId)
}
