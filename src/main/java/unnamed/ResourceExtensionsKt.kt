package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue

/**
 * 정수유형의 데이터를 ColorStateList로 변환한다.
 */
@Deprecated("Same as toColorStateList in UiFormatUtils.kt, which callers resolve to", level = DeprecationLevel.HIDDEN)
fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

/**
 * 정수형을 픽셀 단위로 변환하여 리턴한다.
 */
@Deprecated("Same as toPx in UiFormatUtils.kt, which callers resolve to", level = DeprecationLevel.HIDDEN)
fun Int.toPx(
    unit: Int = TypedValue.COMPLEX_UNIT_DIP,
    context: Context?
): Float =
    TypedValue.applyDimension(unit, this@toPx.toFloat(), context?.resources?.displayMetrics)
