/*
 * Shows memo notes in a RecyclerView list with drag-to-reorder. A drag callback reports each swap
 * through onItemDragged, which submits a reordered copy, and onItemDropped passes the final order
 * to the DragListener. submitList diffs asynchronously, so latestDraggedList holds the newest
 * reordered copy, and consecutive swaps build on it instead of on a stale currentList.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import java.util.Collections

class MemoNoteListAdapter(private val memoNoteItemInterface: DeleteListener) :
    ListAdapter<MemoNoteItemInnerUiData, MemoNoteViewHolder>(DiffCallback),
    DragReorderCallback.ItemMoveListener {
    /**
     * Callbacks to the owner: a drag starting from a holder, the final order after a drop, and the
     * scroll amount during a drag.
     */
    interface DragListener {
        fun onStartDrag(viewHolder: MemoNoteViewHolder)
        fun onEndDrag(list: ArrayList<MemoNoteItemInnerUiData>)
        fun onScrolled(dy: Int)
    }

    /**
     * Null until setDragListener is called. onCreateViewHolder hands the current value to each new
     * holder, so it must be set before holders are created.
     */
    private var dragListener: DragListener? = null

    private var latestDraggedList: List<MemoNoteItemInnerUiData>? = null

    override fun onCurrentListChanged(
        previousList: MutableList<MemoNoteItemInnerUiData>,
        currentList: MutableList<MemoNoteItemInnerUiData>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Only the latest submitted list commits, so no dragged copy is ahead of currentList now.
        latestDraggedList = null
    }

    companion object {
        object DiffCallback : DiffUtil.ItemCallback<MemoNoteItemInnerUiData>() {
            override fun areItemsTheSame(
                oldItem: MemoNoteItemInnerUiData,
                newItem: MemoNoteItemInnerUiData
            ): Boolean {
                // Two items are the same item when both number and query match.
                return oldItem.number == newItem.number && oldItem.query == newItem.query
            }

            override fun areContentsTheSame(
                oldItem: MemoNoteItemInnerUiData,
                newItem: MemoNoteItemInnerUiData
            ): Boolean {
                // Only isLast is compared, so a change to any other field of a same item
                // dispatches no rebind.
                return oldItem.isLast == newItem.isLast
            }
        }
    }

    /**
     * Example: [A,B,C] dragged from 0 to 1 gives [B,A,C], with only C marked last. A quick second
     * swap from 1 to 2 starts from that copy through latestDraggedList and gives [B,C,A], with A
     * last.
     */
    override fun onItemDragged(fromPosition: Int, toPosition: Int) {
        val list = arrayListOf<MemoNoteItemInnerUiData>().apply {
            addAll(latestDraggedList ?: currentList)
        }
        Collections.swap(list, fromPosition, toPosition)
        list.forEachIndexed { index, memoNoteItemInnerUiData ->
            memoNoteItemInnerUiData.isLast = list.lastIndex == index
        }
        latestDraggedList = list
        submitList(list)
    }

    override fun onItemDropped() {
        // A full rebind after the drop, so every row is bound again with its new position and
        // isLast value.
        notifyDataSetChanged()
        // Hands over a fresh ArrayList holding the latest dragged order, or currentList when no
        // drag happened.
        dragListener?.onEndDrag(ArrayList<MemoNoteItemInnerUiData>().apply { addAll(latestDraggedList ?: currentList)   })
    }

    override fun onScrolled(dy: Int) {
        dragListener?.onScrolled(dy)
    }

    fun setDragListener(dragListener: DragListener) {
        this.dragListener = dragListener
    }

    override fun onBindViewHolder(holder: MemoNoteViewHolder, position: Int) {
        LogUtil.debug("testBindViewHolder", "${position}, ${getItem(position)}")
        holder.bind(position, getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoNoteViewHolder {
        val binding = MemoNoteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemoNoteViewHolder(memoNoteItemInterface, binding, dragListener = dragListener)
    }
}
