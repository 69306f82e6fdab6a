package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.environs.SsgApplication

/**
 * Reads app resources through the application context, for code that has no view or screen at
 * hand.
 */
object ResourceUtil {

    @JvmStatic
    @ColorInt
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(SsgApplication.getContext(), resId)

    /**
     * With [formatArgs] the string is formatted, e.g. "%d원" with 3000 gives "3000원".
     */
    @JvmStatic
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) {
            SsgApplication.getContext().getString(resId)
        } else {
            SsgApplication.getContext().getString(resId, *formatArgs)
        }

    /**
     * A color resource gives a ColorDrawable, so backgrounds can take either kind.
     */
    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(SsgApplication.getContext(), resId)

    /**
     * A plain color resource gives a single-color list; a color selector keeps its states.
     */
    @JvmStatic
    fun getColorStateList(@ColorRes resId: Int): ColorStateList? =
        ContextCompat.getColorStateList(SsgApplication.getContext(), resId)
}

/**
 * [resId]'s color through the application context, for data and mapper code that has no view at
 * hand.
 */
@ColorInt
fun getColor(@ColorRes resId: Int): Int = ResourceUtil.getColor(resId)
