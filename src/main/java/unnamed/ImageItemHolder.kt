/*
 * Binds one image option in a list. setData redraws the image, with a translucent white overlay
 * for disabled options, only when ViewDataChecker reports a change, but always refreshes the
 * highlight for the selected state. A click passes the adapter position and the ProductItemInfo
 * held in the item view's tag to the callback.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import unnamed.ProductItemInfo as ItemPosition
import unnamed.TagChangeChecker as ViewDataChecker
import unnamed.ColorState as OptionState

class ImageItemHolder(
    val binding: ItemImageBinding,
    onItemClicked: (Int, ItemPosition) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Clicks do nothing unless the tag holds an ItemPosition; bindingAdapterPosition is read at
     * click time, not at bind time.
     */
    init {
        itemView.setOnClickListener {
            (itemView.tag as? ItemPosition)?.let { myTag ->
                onItemClicked.invoke(
                    bindingAdapterPosition,
                    myTag
                )
            }
        }
    }

    fun setData(data: BaseOptionItem) {
        itemView.run {
            // The overlay and image load run only for changed data; the highlight below runs on
            // every bind.
            if (ViewDataChecker.isChanged(this, data)) {
                if (data.state == OptionState.DISABLED) {
                    binding.sdvImage.hierarchy.setOverlayImage(
                        ColorDrawable(
                            ContextCompat.getColor(
                                context,
                                R.color.white_alpha80
                            )
                        )
                    )
                } else {
                    binding.sdvImage.hierarchy.setOverlayImage(null)
                }
                val image = data.image
                // A null second value loads an empty string; a null image clears the view with an
                // empty URI.
                if (image != null) {
                    binding.sdvImage.contentDescription = data.selectedOptionItemName
                    FrescoImageLoader.loadImage(
                        700,
                        binding.sdvImage,
                        image.second ?: "",
                        null
                    )
                } else {
                    binding.sdvImage.setImageURI("")
                }
            }
            updateView(data.state == OptionState.SELECTED)
        }
    }

    /**
     * Uses GONE rather than INVISIBLE when the option is not selected.
     */
    fun updateView(isSelected: Boolean) {
        binding.vHighLight.visibility = if (isSelected) View.VISIBLE else View.GONE
    }
}
