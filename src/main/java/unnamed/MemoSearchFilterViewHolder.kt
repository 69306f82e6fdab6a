package unnamed

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

/**
 * One image filter of the memo search. The on or off image, with its size in dp, follows isOn;
 * a click reports the state the filter is switched to.
 */
class MemoSearchFilterViewHolder(
    private val listener: FilterClickListener,
    private val binding: MemoSearchFilterItemBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int, data: MemoSearchFilterInnerUiData) {
        val imageUrl = if (data.isOn) data.onImgFileImgUrl else data.offImgFileImgUrl
        val imageWidth = if (data.isOn) data.onImgWidth else data.offImgWidth
        val imageHeight = if (data.isOn) data.onImgHeight else data.offImgHeight
        binding.ivFilter.apply {
            // A size the server leaves out or sends unparsable keeps the current one.
            updateLayoutParams {
                imageWidth?.toIntOrNull()?.let { width = DensityUtils.dpToPx(context, it) }
                imageHeight?.toIntOrNull()?.let { height = DensityUtils.dpToPx(context, it) }
            }
            setImageURI(imageUrl)
            contentDescription = data.name
        }
        binding.root.isSelected = data.isOn
        binding.root.setOnClickListener {
            listener.onFilterClicked(!data.isOn, data)
        }
    }
}
