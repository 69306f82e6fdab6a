package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue

/**
 * The number and colour helpers of UiFormatUtils.kt called as UiFormatUtils.xxx(value), from
 * Kotlin and Java.
 */
object UiFormatUtils {

    /**
     * dp (or the given unit) to pixels, measured with context, or with the activity context when
     * context is null.
     */
    @JvmStatic
    @JvmOverloads
    fun toPx(value: Int, unit: Int = TypedValue.COMPLEX_UNIT_DIP, context: Context? = null): Float =
        if (context != null) value.toPx(unit, context) else value.toPx(unit)

    @JvmStatic
    fun toPx(value: Int, context: Context?): Float = toPx(value, TypedValue.COMPLEX_UNIT_DIP, context)

    @JvmStatic
    @JvmOverloads
    fun toCommaFormat(value: Int?, postFix: String? = ""): String = value.toCommaFormat(postFix)

    @JvmStatic
    fun toAlphaColor(color: Int, factor: Float): Int = color.toAlphaColor(factor)

    @JvmStatic
    fun toColorStateList(color: Int): ColorStateList = color.toColorStateList()

    @JvmStatic
    fun toComplementaryColor(color: Int): Int = color.toComplementaryColor()
}
