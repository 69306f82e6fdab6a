/*
 * Binds one option to a row of a RecyclerView as a text chip. Text and text color are reset only
 * when the item differs from what the row last showed. The background is reset on every bind.
 * Clicks report the row's adapter position and the ProductItemInfo stored in the row's tag.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import unnamed.TagChangeChecker as ViewChangeChecker

class OptionViewHolder(
    private val binding: ItemTextBinding,
    onItemClicked: (Int, ProductItemInfo) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun setData(data: BaseOptionItem) {
        // Text and color are redrawn only when the checker reports that the item differs from what
        // this view last showed. A missing name is shown as an empty string, and disabled items
        // get the lighter color.
        if (ViewChangeChecker.isChanged(itemView, data)) {
            binding.tvTextBox.text = data.onlyOptionName ?: ""
            binding.tvTextBox.setTextColor(ContextCompat.getColor(itemView.context, if (data.state == ColorState.DISABLED) R.color.color_c0c0c0 else R.color.gray900))
        }
        // This runs outside the check above, so the background always follows the current
        // selection state, even when the text is left as it was.
        updateView(data.state == ColorState.SELECTED)
    }

    private fun updateView(isSelected: Boolean) {
        binding.tvTextBox.setBackgroundResource(if (isSelected) DrawableRes2.shape_round20_bg_gray500 else DrawableRes2.shape_round20_bg_gray300)
    }

    init {
        // The listener is set once per holder. It reads the current tag at click time, so
        // rebinding the row needs no new listener.
        itemView.setOnClickListener { v: View -> dispatchClick(this, onItemClicked, v) }
    }

    companion object {
        private fun dispatchClick(
            holder: OptionViewHolder,
            onItemClicked: (Int, ProductItemInfo) -> Unit,
            view: View
        ) {
            // If the tag is not a ProductItemInfo, the click is dropped. The position is passed on
            // as is, so it can be RecyclerView.NO_POSITION while the row is being removed.
            val info = holder.itemView.tag as? ProductItemInfo
            if (info != null) onItemClicked(holder.bindingAdapterPosition, info)
        }
    }
}
