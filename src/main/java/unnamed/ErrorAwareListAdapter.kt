/*
 * Shows a list of ListItem wrappers as either storage rows or error rows. The first entry's
 * viewType picks the row kind for every position. onCreateViewHolder builds the holder for that
 * kind, and onBindViewHolder fills only storage rows. Diffing compares references, not values.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class ErrorAwareListAdapter :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ListItem>() {
        override fun areItemsTheSame(
            oldItem: ListItem,
            newItem: ListItem
        ): Boolean {
            // Identity check: a new ListItem wrapping the same data still counts as a different
            // item, so DiffUtil removes it and inserts it again.
            return oldItem === newItem
        }

        override fun areContentsTheSame(
            oldItem: ListItem,
            newItem: ListItem
        ): Boolean {
            // Contents match only when both wrappers hold the very same item object.
            return oldItem.item === newItem.item
        }
    }) {

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_ERROR = 1
    }

    override fun getItemViewType(position: Int): Int {
        // Position is ignored. With entries of types 0 and 1 in that order, every row reports 0.
        // An empty list gives -1.
        return currentList.getOrNull(0)?.viewType ?: -1
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Error rows have nothing to bind, and the as? cast skips binding when the holder is of
        // another class.
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            (holder as? StorageItemViewHolder)?.setData(getItem(position).item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Any other type, including the -1 of an empty list, produces an error row.
        return if (viewType == VIEW_TYPE_ITEM) {
            StorageItemViewHolder(
                CacheEntryRowBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
        } else {
            ErrorViewHolder(
                ErrorBinding.inflate(
                    parent.getInflater(),
                    parent,
                    false
                )
            )
        }
    }

    class ErrorViewHolder(vBinding: ErrorBinding) : RecyclerView.ViewHolder(vBinding.root)
}
