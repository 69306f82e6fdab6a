package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * One piece of the memo title's bottom line. The row is drawn entirely by its layout, so binding
 * has no data to fill in.
 */
internal class MemoTitleBottomViewHolder(
    private val binding: ItemMemoTitleBottomBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // Every row looks the same; nothing depends on the position or the list's values.
    }
}
