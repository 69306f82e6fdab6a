package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.annotation.DimenRes
import com.environs.SsgApplication

@JvmOverloads
fun Float.toPx(unit: Int = TypedValue.COMPLEX_UNIT_DIP, context: Context = SsgApplication.sActivityContext): Float {
    return TypedValue.applyDimension(
        unit,
        this,
        context.resources.displayMetrics
    )
}

@JvmOverloads
fun Float.toScaledPx(densityDpi: Int = DisplayMetrics.DENSITY_XXXHIGH): Float {
    // With the default 640 dpi, 8f / (640 / 160) = 2 dp, which is then converted to px for the
    // current display.
    return (this / (densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toPx()
}

/**
 * Conversions for callers that reach them through a holder object; a null context reads the
 * system resources, which share the display density.
 */
object DimensionUtils {

    /** [dp] in pixels. */
    @JvmStatic
    @JvmOverloads
    fun toPx(dp: Float, context: Context? = null): Float = DensityUtils.dpToPxInFloat(context, dp)

    @JvmStatic
    @JvmOverloads
    fun toPx(dp: Int, context: Context? = null): Float = DensityUtils.dpToPxInFloat(context, dp)

    /** The dimension's number as written in the resource, without density scaling. */
    @JvmStatic
    fun getRawDimension(resources: Resources, @DimenRes dimenResId: Int): Float =
        resources.getRawDimension(dimenResId)

    /** [value] with thousands separators, e.g. 1225 gives "1,225"; null gives "". */
    @JvmStatic
    fun toCommaFormat(value: Int?): String = value.toCommaFormat()

    /** Each run of digits in [value] with thousands separators, e.g. "1234원" gives "1,234원". */
    @JvmStatic
    fun toCommaFormat(value: String?): String = value.toCommaFormat()
}
