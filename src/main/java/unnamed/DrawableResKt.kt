package unnamed

import androidx.annotation.DrawableRes

/**
 * The drawable resource named by this token, or 0 when it is null, empty or names no drawable.
 */
@DrawableRes
fun String?.toDrawableRes(): Int = DrawableUtils.toDrawableRes(this)
