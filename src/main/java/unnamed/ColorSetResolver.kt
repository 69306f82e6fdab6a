package unnamed

import android.content.Context

import androidx.annotation.StyleRes
import androidx.annotation.StyleableRes

class ColorSetResolver<COLOR_SET : ColorSet>(
    private val colorSet: ColorSetProvider<COLOR_SET>
) {

    fun getColorSet(context: Context, @StyleRes styleResId: Int): COLOR_SET {
        val ta = context.obtainStyledAttributes(styleResId, colorSet.getAttrsStyleableRes())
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
        // 0 means no styleable index, so the method returns 0, the same as a missing resource id,
        // without reading attributes.
        if (styleableResId == 0) return 0

        val ta = context.obtainStyledAttributes(styleResId, colorSet.getAttrsStyleableRes())
        return try {
            ta.getResourceId(styleableResId, 0)
        } finally {
            ta.recycle()
        }
    }
}
