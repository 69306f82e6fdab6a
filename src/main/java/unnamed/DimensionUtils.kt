package unnamed

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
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
