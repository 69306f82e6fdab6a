/*
 * Shows a list of integers as rows of one item layout. DiffUtil compares the submitted integers by
 * value, and each bound row is logged before its holder's bind() runs; the row's integer is not
 * passed to bind().
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

internal class MemoTitleAdapter : ListAdapter<Int, MemoTitleBottomViewHolder>(Companion.IntDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemoTitleBottomViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemMemoTitleBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemoTitleBottomViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemoTitleBottomViewHolder, position: Int) {
        LogUtil.d("testMemoTitleBottomView", "onBindViewHolder position $position")

        holder.bind()
    }

    companion object {
        /**
         * Equal integers count as the same item and the same content, so a list update can only
         * move, insert or remove rows, never report a changed row.
         */
        object IntDiffCallback : DiffUtil.ItemCallback<Int>() {
            override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
                return oldItem == newItem
            }
        }

    }
}
