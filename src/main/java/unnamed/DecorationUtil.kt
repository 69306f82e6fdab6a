package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider decorations of the legacy list screens.
 */
object DecorationUtil {
    /**
     * Lines of color, sizeDp thick (at least one pixel), between the rows (orientation
     * RecyclerView.VERTICAL) or between the columns (RecyclerView.HORIZONTAL) of a list or grid.
     */
    fun getDecoration(context: Context, @ColorInt color: Int, sizeDp: Int, orientation: Int): RecyclerView.ItemDecoration {
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp.toFloat(), context.resources.displayMetrics).toInt().coerceAtLeast(1)
        return ColorItemDecoration(String.format("#%08X", color), orientation, size)
    }
}
