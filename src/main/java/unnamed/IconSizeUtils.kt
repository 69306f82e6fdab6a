/*
 * Extension helpers for possibly null ImageViews: one sizes the view from IconSize values treated
 * as dp, the other tints it with a translucent black overlay.
 */
@file:JvmName("IconSizeUtils")

package unnamed

import android.content.Context
import android.graphics.PorterDuff
import android.util.TypedValue
import android.widget.ImageView
import kotlin.math.roundToInt
import com.tool.component.constants.icon.IconSize

/**
 * A null size keeps the current layout dimension; for example, size 24 on a 3.0-density screen
 * becomes 72 px. Reassigning layoutParams makes the view lay out again.
 */
fun ImageView?.setIconSize(context: Context, widthSize: IconSize? = null, heightSize: IconSize? = null) {
    this?.let {
        val lp = this.layoutParams

        lp.width = widthSize?.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                it.size.toFloat(),
                context.resources.displayMetrics
            ).roundToInt()
        } ?: run { lp.width }

        lp.height = heightSize?.let {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                it.size.toFloat(),
                context.resources.displayMetrics
            ).roundToInt()
        } ?: run { lp.height }

        this.layoutParams = lp
    }
}

fun ImageView?.setProductDimFilter() {
    // SRC_ATOP draws the colour only over pixels the image already covers, leaving transparent
    // areas clear.
    this?.setColorFilter(getColor(R.color.black_alpha3), PorterDuff.Mode.SRC_ATOP)
}
