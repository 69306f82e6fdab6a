/*
 * Lets RecyclerView rows be dragged up and down only, reporting each swap to an ItemMoveListener
 * and a single drop once the gesture ends at a new position. onMove keeps the first source
 * position in dragFrom and the latest target in dragTo. clearView compares the two, fires
 * onItemDropped if they differ, then resets all drag state. While a row is held, onChildDraw shows
 * a shadow on MemoNoteViewHolder rows and forwards the drag offset as a scroll when the row's top
 * leaves the screen band from topBoundary to bottomBoundary. Swipe and long-press starts are
 * disabled, so a drag begins only when startDrag is called on the ItemTouchHelper.
 */
package unnamed

import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import kotlin.math.abs

class DragReorderCallback(
    val itemMoveListener: ItemMoveListener
) : ItemTouchHelper.Callback() {
    /**
     * -1 means no drag is in progress; it is set once per gesture and reset in clearView.
     */
    var dragFrom = -1
    var dragTo = -1
    val toolbarHeight = DisplayUtils.dpToPx(SsgApplication.sActivityContext, 44)
    val statusBarHeight = DisplayUtils.getStatusBarHeight(SsgApplication.sActivityContext)
    val tabHeight = DisplayUtils.dpToPx(SsgApplication.sActivityContext, 40)
    /**
     * Screen y above which a dragged row starts forwarding scrolls: status bar plus a 40dp tab
     * plus a 44dp toolbar.
     */
    val topBoundary = statusBarHeight + tabHeight + toolbarHeight
    val displayHeight = DisplayUtils.getDisplayHeight(SsgApplication.sActivityContext)
    val bottomMargin = DisplayUtils.dpToPx(SsgApplication.sActivityContext, 52)
    /**
     * Screen y below which a dragged row starts forwarding scrolls: display height minus a 52dp
     * margin and the toolbar height.
     */
    val bottomBoundary = displayHeight - bottomMargin - toolbarHeight
    /**
     * dY from the previous frame; null at gesture start, so the first drawn frame never scrolls.
     */
    var currentScrollDy: Float? = null

    fun isWithinDragRange(view: View): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val vY = location[1]
        // Tests the row's top edge in screen coordinates, inclusive at both ends.
        return vY in topBoundary..bottomBoundary
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun isItemViewSwipeEnabled() = false

    override fun isLongPressDragEnabled() = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        // ItemTouchHelper calls onMove once per adjacent swap, so moving 2→3 then 3→4 leaves
        // dragFrom 2 and dragTo 4.
        if (dragFrom == -1) {
            dragFrom = fromPosition
        }
        dragTo = toPosition
        if (fromPosition != toPosition) {
            vibrate(recyclerView.context)
        }
        itemMoveListener.onItemDragged(fromPosition, toPosition)

        // Returning true accepts the move, so ItemTouchHelper keeps tracking the row at its new
        // position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (isCurrentlyActive) {
                // 현재 드래깅 중
                (viewHolder as? MemoNoteViewHolder)?.setBackgroundShadow(true)
                // Scrolls only when dY changed since the last frame and the row's top is outside
                // the band; the full dY is passed on, not the change.
                if (currentScrollDy?.let { abs(it - dY) > 0 } == true && !isWithinDragRange(viewHolder.itemView)) {
                    itemMoveListener.onScrolled(dY.toInt())
                }
                currentScrollDy = dY
            } else {
                // 드래깅이 끝난 후
                (viewHolder as? MemoNoteViewHolder)?.setBackgroundShadow(false)
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // A gesture that comes back to its start, such as 2→3→2, fires no drop.
        if (dragFrom != -1 && dragTo != -1 && dragFrom != dragTo) {
            itemMoveListener.onItemDropped()
        }
        dragFrom = -1
        dragTo = -1
        currentScrollDy = null
    }

    interface ItemMoveListener {
        fun onItemDragged(fromPosition: Int, toPosition: Int)
        fun onItemDropped()
        fun onScrolled(dy: Int)
    }
}
