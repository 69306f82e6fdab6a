package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import kotlin.math.roundToInt

/**
 * dp/px conversion and display size helpers.
 *
 * A null context falls back to the system resources, which carry the display density but no
 * activity theme.
 */
object DensityUtils {

    private fun metrics(context: Context?): DisplayMetrics =
        (context?.resources ?: Resources.getSystem()).displayMetrics

    /** [dp] in pixels, rounded to the nearest whole pixel. */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = dpToPxInFloat(context, dp).roundToInt()

    @JvmStatic
    fun dpToPx(context: Context?, dp: Int): Int = dpToPx(context, dp.toFloat())

    /** [dp] in pixels without rounding. */
    @JvmStatic
    fun dpToPxInFloat(context: Context?, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context))

    @JvmStatic
    fun dpToPxInFloat(context: Context?, dp: Int): Float = dpToPxInFloat(context, dp.toFloat())

    /** [px] in dp. */
    @JvmStatic
    fun pxToDp(context: Context?, px: Int): Float = px / metrics(context).density

    /** Dips in pixels on the current display, without a context. */
    @JvmStatic
    fun toPx(dp: Float): Float = dpToPxInFloat(null, dp)

    /** Width of the app's display area in pixels. */
    @JvmStatic
    fun getDisplayWidth(context: Context?): Int = metrics(context).widthPixels

    /** Height of the app's display area in pixels, without the system bars it leaves out. */
    @JvmStatic
    fun getDisplayHeight(context: Context?): Int = metrics(context).heightPixels

    /** Full physical height of the display in pixels, status and navigation bars included. */
    @JvmStatic
    fun getDisplayHeightWithBars(context: Context?): Int {
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            ?: return getDisplayHeight(context)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.maximumWindowMetrics.bounds.height()
        } else {
            val size = Point()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealSize(size)
            size.y
        }
    }

    /** Width divided by height of the display; below 1 on a portrait screen. */
    @JvmStatic
    fun getRatio(context: Context?): Float {
        val metrics = metrics(context)
        if (metrics.heightPixels == 0) {
            return 0f
        }
        return metrics.widthPixels.toFloat() / metrics.heightPixels
    }

    /** Status bar height from the system dimension, 0 when the system defines none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = systemDimension(context, "status_bar_height")

    /** Action bar height from the context's theme, 0 when the theme defines none. */
    @JvmStatic
    fun getActionBarHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val typedValue = TypedValue()
        if (!context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return 0
        }
        return TypedValue.complexToDimensionPixelSize(typedValue.data, context.resources.displayMetrics)
    }

    /** Whether [context] is an activity whose action bar is currently shown. */
    @JvmStatic
    fun isActionBarShowing(context: Context?): Boolean {
        (context as? AppCompatActivity)?.supportActionBar?.let { return it.isShowing }
        return (context as? Activity)?.actionBar?.isShowing == true
    }

    /** Whether the real display is taller than the app area, i.e. on-screen buttons take room. */
    @JvmStatic
    fun hasSoftButtonsBar(context: Context?): Boolean = getSoftButtonsBarHeight(context) > 0

    /** Height taken by the on-screen navigation buttons: real display height minus app height. */
    @JvmStatic
    fun getSoftButtonsBarHeight(context: Context?): Int {
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return 0
        val usable = DisplayMetrics()
        val real = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(usable)
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(real)
        return (real.heightPixels - usable.heightPixels).coerceAtLeast(0)
    }

    private fun systemDimension(context: Context?, name: String): Int {
        val resources = context?.resources ?: Resources.getSystem()
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}

/** [dp] in pixels without rounding. */
fun Context.dpToPx(dp: Float): Float = DensityUtils.dpToPxInFloat(this, dp)

/** [dp] in pixels, rounded to the nearest whole pixel. */
fun Context.dpToPx(dp: Int): Int = DensityUtils.dpToPx(this, dp)

/** Action bar height from this context's theme, 0 when the theme defines none. */
fun Context.getActionBarHeight(): Int = DensityUtils.getActionBarHeight(this)
