/*
 * RecyclerView holder that binds one memo popup pager item, setting the title text and the image
 * drawable from the item's UI data.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class FilterViewHolder3(val binding: ItemMemoPopupPagerBinding) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    fun bindData(data: MemoPopupPagerItemUiData) {
        binding.tvTitle.text = data.title
        binding.iv.setImageDrawable(data.imgDrawable)
    }

}
