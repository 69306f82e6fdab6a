/*
 * Renders one color option chip in a RecyclerView list: setData paints the disabled overlay, the
 * sold-out mark and the chip color or image, then updateView draws the selection border and check
 * mark. Clicks are passed on with the adapter position and the ProductItemInfo read from the item
 * view's tag.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 색상 칩 옵션 뷰홀더
 *
 * 옵션값 상태 표시
 */
internal class ColorChipViewHolder2(
    private val binding: ItemColorChipBinding,
    onItemClicked: BinaryFunction<Int, ProductItemInfo, Unit>
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One drawable kept for the holder's lifetime and passed to every setColorChip call instead of
     * building a new one per bind.
     */
    private val colorDrawable = ColorDrawable()

    init {
        // The click is dropped when the tag is missing or is not a ProductItemInfo.
        itemView.setOnClickListener { view ->
            val item = itemView.tag as? ProductItemInfo

            if (item != null) {
                onItemClicked(bindingAdapterPosition, item)
            }
        }
    }

    fun setData(data: BaseOptionItem) {
        // The overlay, sold-out icon and image are redrawn only when the checker reports a change,
        // while the selection state below is applied on every call.
        if (TagChangeChecker.isChanged(itemView, data)) {
            if (data.state == ColorState.DISABLED) {
                binding.sdvColorChip.hierarchy.setOverlayImage(ColorDrawable(ContextCompat.getColor(itemView.context, R.color.white_alpha80)))
                binding.ivSoldOut.visibility = View.VISIBLE
            } else {
                binding.sdvColorChip.hierarchy.setOverlayImage(null)
                binding.ivSoldOut.visibility = View.GONE
            }

            when (val colorChipInfo = data.image) {
                null -> {
                    // With no image the chip is cleared through an empty URI, and its content
                    // description is left as it was.
                    binding.sdvColorChip.setImageURI("")
                }

                else -> {
                    binding.sdvColorChip.contentDescription = data.selectedOptionItemName
                    binding.sdvColorChip.setColorChip(colorChipInfo.second as String, colorDrawable)
                }
            }
        }

        updateView(data.state == ColorState.SELECTED)
    }

    fun updateView(isSelected: Boolean) {
        // Selected chips get a gray500 border of width 3, and unselected ones get width and color
        // zero.
        binding.sdvColorChip.updateRoundingParams {
            if (isSelected) {
                setBorder(ContextCompat.getColor(itemView.context, R.color.gray500), 3F)
            } else {
                setBorder(0, 0F)
            }
        }

        binding.ivCheck.visibility = if (isSelected) View.VISIBLE else View.GONE
    }
}
