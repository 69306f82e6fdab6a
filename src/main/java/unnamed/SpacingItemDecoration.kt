package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class SpacingItemDecoration() : RecyclerView.ItemDecoration() {
    val dividerWidth = 1.toPx().roundToInt()

    /**
     * Throws ClassCastException unless the RecyclerView uses a LinearLayoutManager.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val pos: Int = (parent.layoutManager as LinearLayoutManager).getPosition(view)
        outRect.apply {
            right = if (view.isSelected) 0 else dividerWidth
            // The first item gets no top gap. Every later item gets a 1dp divider above it.
            top = if (pos != 0) dividerWidth else 0
        }
    }
}
