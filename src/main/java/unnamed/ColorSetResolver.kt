package unnamed

import android.content.Context

import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes
import unnamed.DebugDataSource as ColorSet

class ColorSetResolver<COLOR_SET : ColorSet>(
    private val colorSet: ColorSetProvider<COLOR_SET>
) {

    fun getColorSet(context: Context, @StyleRes styleResId: Int): COLOR_SET {
        val ta = context.obtainStyledAttributes(styleResId, colorSet.attrsStyleableRes)
        // The typed array is recycled in finally, so it is released even when getColorSet throws.
        return try {
            colorSet.getColorSet(ta)
        } finally {
            ta.recycle()
        }
    }

    fun getColorSetResId(
        context: Context,
        @StyleRes styleResId: Int,
        @StyleableRes styleableResId: Int,
    ): Int {
        // A negative value means no styleable index, so the method returns 0, the same as a missing resource id,
        // without reading attributes.
        if (styleableResId < 0) return 0

        val ta = context.obtainStyledAttributes(styleResId, colorSet.attrsStyleableRes)
        return try {
            ta.getResourceId(styleableResId, 0)
        } finally {
            ta.recycle()
        }
    }
}
