/*
 * Shows a title and a message and makes both text views the same height. Each bind resets both
 * heights to WRAP_CONTENT so they measure from their new text, then posts equalizeTextHeights to
 * run after layout and raise the shorter view to the taller one.
 */
package unnamed

import android.view.ViewGroup
import unnamed.GroceryInfoContentBinding as GroceryInfoBinding

class GroceryInfoViewHolder(
    parent: ViewGroup,
    viewHolderProperty: ViewHolderProperty
) : BaseViewHolder<GroceryInfoBinding, InfoGroceryContentUiData, WebPageHost, ItemListener?>(
    GroceryInfoBinding.inflate(getInflater(parent), parent, false),
    viewHolderProperty
) {

    override fun onDataChanged(data: InfoGroceryContentUiData, position: Int) {
        binding.tvGroceryInfoTitle.text = data.title
        binding.tvGroceryInfoDesc.text = data.msg
        // Resetting is needed because a recycled holder would otherwise keep a height forced for
        // earlier text.
        binding.tvGroceryInfoTitle.layoutParams = binding.tvGroceryInfoTitle.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        binding.tvGroceryInfoDesc.layoutParams = binding.tvGroceryInfoDesc.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }

        binding.root.post {
            equalizeTextHeights()
        }
    }

    /**
     * Example: title 40px and message 60px sets the title to 60px; equal heights change nothing.
     */
    fun equalizeTextHeights() {
        if (binding.tvGroceryInfoTitle.height > binding.tvGroceryInfoDesc.height) {
            binding.tvGroceryInfoDesc.layoutParams = binding.tvGroceryInfoDesc.layoutParams.apply { height = binding.tvGroceryInfoTitle.height }
        } else if (binding.tvGroceryInfoTitle.height < binding.tvGroceryInfoDesc.height) {
            binding.tvGroceryInfoTitle.layoutParams = binding.tvGroceryInfoTitle.layoutParams.apply { height = binding.tvGroceryInfoDesc.height }
        }
    }

}
