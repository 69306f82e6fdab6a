/*
 * Shows one memo note row in a RecyclerView. bind stores the row's position and item, sets the
 * query text and hides the divider on the last item. Tapping the delete icon reports the bound
 * item to the delete listener. Long-pressing either the icon or the row root starts a drag through
 * the optional drag listener.
 */
package unnamed

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import unnamed.MemoNoteListAdapter.DragListener

class MemoNoteViewHolder(
    private val memoNoteItemInterface: DeleteListener,
    val binding: MemoNoteItemBinding,
    private val dragListener: DragListener?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both stay null until the first bind, so a delete tap before then does nothing.
     */
    private var position: Int? = null
    private var item: MemoNoteItemInnerUiData? = null

    init {
        binding.ivDelete.setOnClickListener { view -> this.onDeleteClicked(view) }
        binding.ivDelete.setOnLongClickListener { view -> this.onIconLongClicked(view) }
        binding.cl.setOnLongClickListener { view -> this.onRootLongClicked(view) }
    }

    private fun onDeleteClicked(view: View?) {
        if (item != null && position != null) {
            memoNoteItemInterface.onDeleteClicked(item!!)
        }
    }

    private fun onIconLongClicked(view: View?): Boolean {
        // Returning false leaves the long click unconsumed; with no drag listener nothing happens.
        dragListener?.onStartDrag(this)
        return false
    }

    private fun onRootLongClicked(view: View?): Boolean {
        dragListener?.onStartDrag(this)
        return false
    }

    fun bind(position: Int, item: MemoNoteItemInnerUiData) {
        this.position = position
        this.item = item

        binding.tv.setText(item.query)
        binding.vDivider.visibility = if (item.isLast) View.GONE else View.VISIBLE

        // Recycled holders may still show a drag shadow, so each bind resets the background to
        // none.
        setBackgroundShadow(false)
    }

    /**
     * true sets the drag shadow drawable on the card, false removes the background entirely.
     */
    fun setBackgroundShadow(isVisible: Boolean) {
        binding.cvRoot.setBackground(
            if (isVisible)
                AppCompatResources.getDrawable(
                    SsgApplication.sActivityContext,
                    DrawableRes2.shape_memo_top_shadow_note_item_drag
                )
            else
                null
        )
    }
}
