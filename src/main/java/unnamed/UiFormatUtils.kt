/*
 * Small Int helpers for colors, number formatting, display units and zero padding. The color
 * helpers work on packed ARGB ints, and pixel conversion reads display metrics from a given or
 * global context.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.graphics.ColorUtils
import com.environs.SsgApplication
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Nulls are dropped first, so maxOrNull(3, null, 7) is 7, and all-null input or no arguments give
 * null.
 */
fun maxOrNull(vararg numbers: Int?) = numbers.filterNotNull().maxOrNull()

/**
 * Only alpha is scaled and rounded: alpha 255 with factor 0.5 gives 127.5, which rounds to 128.
 */
fun Int.toAlphaColor(factor: Float) = Color.argb(
    (Color.alpha(this) * factor).roundToInt(),
    Color.red(this),
    Color.green(this),
    Color.blue(this)
)

fun Int.toColorStateList() = ColorStateList.valueOf(this)

@JvmOverloads
fun Int?.toCommaFormat(postFix: String? = ""): String = try {
    this?.let {
        toCommaFormat(it.toLong(), postFix)
    } ?: "$postFix"
} catch (e: NumberFormatException) {
    this.toString() + postFix
} catch (e: ArithmeticException) {
    this.toString() + postFix
} catch (e: NullPointerException) {
    "$postFix"
}

/**
 * 숫자를 넣으면 한국기준 , 를 붙여서 형식화합니다. ex(1225 ->1,225)
 */
@JvmOverloads
fun Int?.toCommaFormat(value: Long, postFix: String? = ""): String = try {
    // Groups digits with the Korean locale, so 1234567 becomes 1,234,567 before postFix is
    // appended.
    NumberFormat.getInstance(Locale.KOREA).format(value) + postFix
} catch (e: NumberFormatException) {
    this.toString() + postFix
} catch (e: ArithmeticException) {
    this.toString() + postFix
} catch (e: NullPointerException) {
    "$postFix"
}

/**
 * 입력받은 Int값의 보색을 리턴해주는 함수
 */
fun Int.toComplementaryColor() = FloatArray(3).also {
    ColorUtils.colorToHSL(this, it)
    // Rotates the hue half a turn and wraps at 360: a hue of 300 becomes 120.
    it[0] = (it[0] + 180f) % 360
}.let {
    ColorUtils.HSLToColor(it)
}

/**
 * A null context falls back to SsgApplication.sActivityContext, and the default unit treats the
 * Int as dp.
 */
@JvmOverloads
fun Int.toPx(
    unit: Int = TypedValue.COMPLEX_UNIT_DIP,
    context: Context? = SsgApplication.sActivityContext
) = TypedValue.applyDimension(
    unit,
    this.toFloat(),
    (context ?: SsgApplication.sActivityContext).resources.displayMetrics
)

/**
 * 디자인기준 XXXHD 1픽셀에 해당하는 픽셀값 구함
 * @return 앱개발기준 픽셀로 표현(float) (pixel -> float)
 */
@JvmOverloads
fun Int.toScaledPx(densityDpi: Int = 640) = (
    this / (densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT.toFloat())
).toPx()

/**
 * Pads one-digit values with a zero and keeps the sign: 5 gives 05 and -3 gives -03, while 0 and
 * 12 stay unchanged.
 */
fun Int.toTwoDigitString() = if (1 <= this && this < 10) {
    "0$this"
} else if (-9 <= this && this < 0) {
    "-0${abs(this)}"
} else {
    this.toString()
}
