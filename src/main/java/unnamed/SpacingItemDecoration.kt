package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Without arguments: a 1dp divider. With sizes (in dp): gaps between the items of a linear list and
 * before the first and after the last, done by [SpacingItemDecoration2].
 */
class SpacingItemDecoration private constructor(private val spacing: SpacingItemDecoration2?) : RecyclerView.ItemDecoration() {
    val dividerWidth = 1.toPx().roundToInt()

    constructor() : this(null)

    /** [space] between the items, [firstSpace] before the first and [lastSpace] after the last. */
    constructor(space: Int, firstSpace: Int, lastSpace: Int) : this(SpacingItemDecoration2(firstSpace, space, lastSpace))

    /** The same [edgeSpace] before the first and after the last item. */
    constructor(edgeSpace: Int, dividerSpace: Int) : this(SpacingItemDecoration2(edgeSpace, dividerSpace))

    /** Gaps between the items only. */
    constructor(dividerSpace: Int) : this(SpacingItemDecoration2(dividerSpace))

    /**
     * The 1dp divider throws ClassCastException unless the RecyclerView uses a LinearLayoutManager.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (spacing != null) {
            spacing.getItemOffsets(outRect, view, parent, state)
            return
        }

        val pos: Int = (parent.layoutManager as LinearLayoutManager).getPosition(view)
        outRect.apply {
            right = if (view.isSelected) 0 else dividerWidth
            // The first item gets no top gap. Every later item gets a 1dp divider above it.
            top = if (pos != 0) dividerWidth else 0
        }
    }
}
