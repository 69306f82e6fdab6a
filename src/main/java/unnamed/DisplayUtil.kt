package unnamed

import android.content.Context

/**
 * Display sizes and dp/px conversion; the sizes come from [DensityUtils].
 */
object DisplayUtil {

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = DensityUtils.dpToPx(context, dp)

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int = DensityUtils.dpToPx(context, dp)

    @JvmStatic
    fun getDisplayWidth(context: Context?): Int = DensityUtils.getDisplayWidth(context)

    @JvmStatic
    fun getDisplayHeight(context: Context?): Int = DensityUtils.getDisplayHeight(context)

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
}
