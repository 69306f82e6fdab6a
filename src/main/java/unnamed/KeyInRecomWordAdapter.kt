/*
 * Shows one list of option items in a RecyclerView, with every row drawn by the same holder kind,
 * chosen by the shared type field. getItemViewType gives that type for each position,
 * onCreateViewHolder turns it into a holder that gets the click callback, and onBindViewHolder
 * passes the item at the position to that holder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.ProductItemInfo as FilteringInfo

internal class KeyInRecomWordAdapter(
    private val onItemClicked: (Int, FilteringInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<BaseOptionItem>()
    /**
     * A change takes effect only at the next refresh, such as setData, because assigning it
     * notifies nothing.
     */
    var type : ItemViewType = ItemViewType.TEXT

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull skips positions past the end of the list; a holder of any other class gets no
        // data.
        items.getOrNull(position)?.let {
            when (holder) {
                is OptionViewHolder -> holder.setData(it)
                is ImageItemHolder -> holder.setData(it)
                is ColorChipViewHolder2 -> holder.setData(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemViewType.TEXT.ordinal -> OptionViewHolder(
                binding = ItemTextBinding.inflate(parent.getInflater(), parent, false),
                onItemClicked = onItemClicked
            )

            ItemViewType.IMAGE.ordinal -> ImageItemHolder(
                binding = ItemImageBinding.inflate(parent.getInflater(), parent, false),
                onItemClicked = onItemClicked
            )

            ItemViewType.COLOR_CHIP.ordinal -> ColorChipViewHolder2(
                binding = ItemColorChipBinding.inflate(parent.getInflater(), parent, false),
                onItemClicked = onItemClicked
            )

            else -> ItemViewHolder4(View(parent.context))
        }
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not reach it until setData is called again.
     */
    fun setData(itemList: List<BaseOptionItem>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }
}
