/*
 * Binds a rounded image tile with an optional colored title and opens the item's link on tap. The
 * click handler reads boundData when tapped, so it uses whichever item onDataChanged bound last.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

class ImageItemViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : ViewBindingDataHolder<ImageTitleItemBinding, Quick4ColumnBannerInnerUiData>(
    ImageTitleItemBinding.inflate(
        parent.getInflater(),
        parent,
        false,
    ), property
) {

    init {
        binding.sdvImage.hierarchy.roundingParams = RoundingParams()

        itemView.setOnClickListener {
            // Ignores rapid repeat taps, and taps made before any data is bound.
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener
            val data = boundData ?: return@setOnClickListener

            sendReacting("t00001")
            UrlOpener.openUrl(data.linkUrl)
        }
    }

    override fun onDataChanged(data: Quick4ColumnBannerInnerUiData, position: Int) {
        ProductImageBinder.setStoreImageData(binding.sdvImage, data.imageData, 700)

        // When the data says there is no title, the title view is hidden; otherwise its text and
        // color come from the data.
        if (data.hasNoTitle) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = data.dispTxt
            binding.tvTitle.setTextColor(data.txtColor)
        }
    }

    override fun getAnimateSDView(): SimpleDraweeView {
        return binding.sdvImage
    }
}
