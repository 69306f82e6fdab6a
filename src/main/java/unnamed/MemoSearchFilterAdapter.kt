/*
 * Shows memo search filters in a RecyclerView list, with one click listener shared by every row.
 * Diffing treats the name, value and key as identity and isOn as content.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class MemoSearchFilterAdapter(
    private val memoSearchFilterInterface : FilterClickListener,
) : ListAdapter<MemoSearchFilterInnerUiData, MemoSearchFilterViewHolder>(ItemDiffCallback) {

    override fun onBindViewHolder(holder: MemoSearchFilterViewHolder, position: Int) {
        // The position is handed to the holder along with the item, so click handling can tell
        // rows apart.
        getItem(position).let { holder.bind(position,it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoSearchFilterViewHolder {
        return MemoSearchFilterViewHolder(memoSearchFilterInterface,MemoSearchFilterItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }

    companion object {
        object ItemDiffCallback : DiffUtil.ItemCallback<MemoSearchFilterInnerUiData>() {

            override fun areItemsTheSame(
                oldItem: MemoSearchFilterInnerUiData,
                newItem: MemoSearchFilterInnerUiData
            ): Boolean {
                // Two entries count as the same item only if all three of name, value and key
                // match.
                return oldItem.name == newItem.name&&oldItem.value==newItem.value&&oldItem.key==newItem.key
            }

            override fun areContentsTheSame(
                oldItem: MemoSearchFilterInnerUiData,
                newItem: MemoSearchFilterInnerUiData
            ): Boolean {
                // Only isOn is compared here, because the other fields already matched in
                // areItemsTheSame. A toggle therefore rebinds the row instead of moving it.
                return oldItem.isOn == newItem.isOn
            }
        }
    }

}
