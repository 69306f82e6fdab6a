package unnamed

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kr.co.minolio.R

/**
 * Look of a rank-change badge: its arrow icon, the tint shared by icon and text, and its own
 * background. [sizeType] is the size the badge is drawn at, set by the view before drawing.
 */
enum class FlucStyle(
    @DrawableRes val iconResId: Int,
    @ColorRes val tintColorResId: Int,
    @ColorRes private val bgColorResId: Int
) {
    UP(R.drawable.svg_caret_up_small, R.color.primary, R.color.transparent),
    DOWN(R.drawable.svg_caret_down_small, R.color.secondary, R.color.transparent),
    NEW(R.drawable.svg_cmm_lanking_new, R.color.secondary, R.color.transparent);

    var sizeType: FlucSizeType = FlucSizeType.M

    /** The background [style] draws when the view gives it no background color of its own. */
    @ColorInt
    fun getBgColor(context: Context, style: FlucStyle): Int =
        ContextCompat.getColor(context, style.bgColorResId)
}
