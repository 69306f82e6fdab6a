package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.DimenRes

/**
 * Display sizes and dp/px conversion; the sizes come from [DensityUtils].
 */
object DisplayUtils {

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = DensityUtils.dpToPx(context, dp)

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int = DensityUtils.dpToPx(context, dp)

    /** Dips in pixels on the current display. */
    @JvmStatic
    fun toPx(dp: Int): Float = DensityUtils.toPx(dp.toFloat())

    /**
     * Pixels of the XXXHDPI (640 dpi) design in pixels of the current display: a design value of
     * 8 is 2 dp.
     */
    @JvmStatic
    fun toScaledPx(designPx: Int): Float =
        DensityUtils.toPx(designPx / (DisplayMetrics.DENSITY_XXXHIGH / DisplayMetrics.DENSITY_DEFAULT.toFloat()))

    /** A dimension resource in pixels, null context reading the system resources. */
    @JvmStatic
    fun getDimenResToPx(context: Context?, @DimenRes dimenRes: Int): Float =
        (context?.resources ?: Resources.getSystem()).getDimension(dimenRes)

    @JvmStatic
    fun getDisplayWidth(context: Context?): Int = DensityUtils.getDisplayWidth(context)

    @JvmStatic
    fun getDisplayHeight(context: Context?): Int = DensityUtils.getDisplayHeight(context)

    @JvmStatic
    fun getRatio(context: Context?): Float = DensityUtils.getRatio(context)

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = DensityUtils.getStatusBarHeight(context)

    @JvmStatic
    fun getActionBarHeight(context: Context?): Int = DensityUtils.getActionBarHeight(context)

    @JvmStatic
    fun isActionBarShowing(context: Context?): Boolean = DensityUtils.isActionBarShowing(context)

    /**
     * Height left for content: the display height less the status bar, and less the action bar
     * while one is shown.
     */
    @JvmStatic
    fun getContentHeight(context: Context?): Int {
        var height = getDisplayHeight(context) - getStatusBarHeight(context)
        if (isActionBarShowing(context)) {
            height -= getActionBarHeight(context)
        }
        return height
    }

    /** The view's bounds in screen coordinates. */
    @JvmStatic
    fun getLocationOnScreen(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }
}
