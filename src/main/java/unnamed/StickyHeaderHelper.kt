package unnamed

import android.graphics.Canvas
import android.util.SparseArray
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import com.tool.sticky.StickyLayout

/**
 * Keeps the header holder of the list's current section pinned above the list.
 *
 * The pinned header is a separate holder of the header's view type, bound to the header's position
 * and drawn over the list; the next header pushes it up as it arrives.
 */
class StickyHeaderHelper(bridgeCallback: ScreenContext) : RecyclerView.ItemDecoration() {

    /**
     * The list's adapter tells which rows are headers that stay pinned while their section scrolls.
     */
    interface Callback {
        fun isStickableHolder(position: Int): Boolean
    }

    private var recyclerView: RecyclerView? = null
    private var callback: Callback? = null

    /**
     * Holders made for pinning, one per view type, kept until clearStickyHolderPool.
     */
    private val stickyHolderPool = SparseArray<RecyclerView.ViewHolder>()
    private var stickyPosition = RecyclerView.NO_POSITION

    /**
     * The holder pinned now, or null while no header is pinned.
     */
    var stickyHolder: RecyclerView.ViewHolder? = null
        private set

    fun attachToRecyclerView(recyclerView: RecyclerView, callback: Callback) {
        this.recyclerView?.let { detachFromRecyclerView(it) }
        this.recyclerView = recyclerView
        this.callback = callback
        recyclerView.addItemDecoration(this)
    }

    fun detachFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeItemDecoration(this)
        unpin()
        this.recyclerView = null
        callback = null
    }

    /**
     * Drops the pinned header and every pooled holder, e.g. after the list's view types changed.
     */
    fun clearStickyHolderPool() {
        unpin()
        stickyHolderPool.clear()
        recyclerView?.invalidateItemDecorations()
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        @Suppress("UNCHECKED_CAST")
        val adapter = parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>
        val callback = callback
        val firstView = parent.getChildAt(0)
        if (adapter == null || callback == null || firstView == null) {
            unpin()
            return
        }
        val firstPosition = parent.getChildAdapterPosition(firstView)
        if (firstPosition == RecyclerView.NO_POSITION) {
            unpin()
            return
        }
        // The header of the section the first visible row belongs to.
        val headerPosition = (firstPosition downTo 0).firstOrNull { callback.isStickableHolder(it) }
        if (headerPosition == null) {
            unpin()
            return
        }
        val offset = ((parent.findViewHolderForAdapterPosition(headerPosition)
            ?: obtainHolder(adapter, parent, headerPosition)) as? RecyclableCallback)
            ?.getStickyOffset() ?: 0
        // While the header row itself is still in place, nothing needs pinning.
        val headerRow = parent.findViewHolderForAdapterPosition(headerPosition)?.itemView
        if (headerRow != null && headerRow.top >= offset) {
            unpin()
            return
        }

        val holder = obtainHolder(adapter, parent, headerPosition)
        val header = holder.itemView
        layoutHeader(parent, header)

        // The next header pushes the pinned one up as it reaches its bottom edge.
        var top = offset
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position > headerPosition && callback.isStickableHolder(position)) {
                if (child.top < offset + header.height) {
                    top = child.top - header.height
                }
                break
            }
        }

        c.save()
        c.translate(parent.paddingLeft.toFloat(), top.toFloat())
        header.draw(c)
        c.restore()
        pin(holder)
    }

    private fun obtainHolder(
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        parent: RecyclerView,
        position: Int
    ): RecyclerView.ViewHolder {
        val viewType = adapter.getItemViewType(position)
        val holder = stickyHolderPool.get(viewType) ?: adapter.createViewHolder(parent, viewType).also {
            stickyHolderPool.put(viewType, it)
        }
        // Rebound only when another header takes the pin.
        if (holder !== stickyHolder || stickyPosition != position) {
            adapter.bindViewHolder(holder, position)
            stickyPosition = position
        }
        return holder
    }

    private fun layoutHeader(parent: RecyclerView, header: View) {
        val width = parent.width - parent.paddingLeft - parent.paddingRight
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
        header.measure(widthSpec, heightSpec)
        header.layout(0, 0, header.measuredWidth, header.measuredHeight)
    }

    private fun pin(holder: RecyclerView.ViewHolder) {
        if (stickyHolder === holder) return
        unpin()
        stickyHolder = holder
        (holder as? RecyclableCallback)?.onAttachedToStickyContainer()
    }

    private fun unpin() {
        val holder = stickyHolder ?: return
        stickyHolder = null
        stickyPosition = RecyclerView.NO_POSITION
        (holder as? RecyclableCallback)?.onDetachedFromStickyContainer()
    }

    /**
     * A holder that can be shown pinned above the list. It is told when it moves into the sticky
     * container and when it goes back to the list, so it can switch its layout between the two.
     */
    interface RecyclableCallback {
        /**
         * The part of the holder that is pinned, or null to pin the whole item view.
         */
        fun getStickyLayout(): StickyLayout?

        /**
         * How far from the top of the list the pinned holder is placed.
         */
        @Px
        fun getStickyOffset(): Int

        fun onAttachedToStickyContainer()

        fun onDetachedFromStickyContainer()
    }
}
