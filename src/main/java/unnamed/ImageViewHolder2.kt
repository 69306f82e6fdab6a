/*
 * Shows one image item whose image view is rounded in init and loaded from the item's URL on each
 * data change. A click goes through the companion function, which passes the drawable currently on
 * screen and the holder's adapter position to parentHandle, which the owner sets.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

class ImageViewHolder2 constructor(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<ImageItemBinding, GiftImageUiData, WebPageHost, ItemListener>(
    ImageItemBinding.inflate(
        parent.getInflater(),
        parent,
        false
    ),
    property
) {

    /**
     * While this is null, image clicks do nothing.
     */
    var parentHandle: ((Drawable, Int) -> Unit)? = null

    companion object {
        fun onImageClicked(holder: ImageViewHolder2, it: View) {
            val handle = holder.parentHandle
            if (handle != null) {
                // current returns the drawable actually being drawn when the image drawable is a
                // container.
                val drawable = holder.binding.sdvImage.drawable.current
                // bindingAdapterPosition is NO_POSITION (-1) while the holder is not bound to an
                // adapter position, so the handler must cope with it.
                handle.invoke(drawable, holder.bindingAdapterPosition)
            }
        }
    }

    init {
        with(binding) {
            this.sdvImage.setRoundCorner(5.toPx())
            this.sdvImage.setOnClickListener {
                onImageClicked(this@ImageViewHolder2, it)
            }
        }
    }

    override fun onDataChanged(data: GiftImageUiData, position: Int) {
        with(binding) {
            FrescoImageLoader.loadImage(201, sdvImage, data.imageUrl, null)
            AccessibilityUtils.setContentDescription(this.sdvImage, data.replaceText)
        }
    }
}
