/*
 * Binds one checkable product row (checkbox, name, display price, image) and reports row taps
 * upward. A full bind goes through onDataChanged, while onDataDuplicated refreshes only the check
 * state. A tap is sent through the holder's custom property as a selection event.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class CheckableItemViewHolder2(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<ItemCheckableBinding, ProductCheckUiData>(
    ItemCheckableBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    init {
        with(binding) {
            // The checkbox ignores touches, so every tap reaches the row click listener below and
            // the checkbox only mirrors data.isChecked.
            cbCheck.isClickable = false
            itemView.setOnClickListener { itemView -> onItemClick(this@CheckableItemViewHolder2, property, itemView) }
        }
    }

    override fun onDataChanged(data: ProductCheckUiData, position: Int) {
        with(binding) {
            cbCheck.isChecked = data.isChecked
            tvItemNm.text = data.itemNm
            tvDispPrice.text = data.dispPrice
            FrescoImageLoader.loadImage(101, sdImage, data.origin.itemImgUrl, null)
        }
    }

    override fun onDataDuplicated(data: ProductCheckUiData, position: Int) {
        binding.cbCheck.isChecked = data.isChecked
    }

    /**
     * Reads the bound item from itemView.tag. Nothing is emitted if the tag is not a
     * ProductCheckUiData or customProperty is not a UnitActionHolder2.
     */
    private fun onItemClick(self: CheckableItemViewHolder2, property: ViewHolderProperty, itemView: View) {
        (self.itemView.tag as? ProductCheckUiData)
            ?.let { data ->
                val unitActionHolder = property.customProperty as? UnitActionHolder2
                // Sends the current isChecked as is; this holder does not toggle it.
                unitActionHolder?.unitAction?.value = UnitActionEvent.UnitActionSelection(data.origin, data.isChecked)
            }
    }
}
