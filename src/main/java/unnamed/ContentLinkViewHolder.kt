/*
 * Shows one linked item as an image plus title and opens its link when tapped. onDataChanged binds
 * the image and title for each item, and getAnimateSDView exposes the same image view for
 * animation.
 */
package unnamed

import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import com.facebook.drawee.view.SimpleDraweeView
import unnamed.TPMQuickTripleInnerUiData as TpmQuickTripleInnerUiData

class ContentLinkViewHolder(parent: ViewGroup, property: ViewHolderProperty) : ViewBindingDataHolder<ContentLinkBinding, TpmQuickTripleInnerUiData>(vBinding = ContentLinkBinding.inflate(getInflater(parent), parent, false), property = property) {
    init {
        itemView.setOnClickListener { view ->
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener
            getItemData()?.let { uiData ->
                sendReacting("t00001", arrayOf<UnitTextInfo>())
                UrlOpener.openUrl(uiData.linkUrl)
            }
        }
    }

    override fun onDataChanged(data: TpmQuickTripleInnerUiData, position: Int) {
        with(binding) {
            ProductImageBinder.setStoreImageData(sdvImage, data.imageData, controllerListener = null)
            tvTitle.text = data.title
        }
    }

    override fun getAnimateSDView(): SimpleDraweeView = binding.sdvImage
}
