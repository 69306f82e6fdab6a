/*
 * Shows one linked image in a list row. A click reports a reacting event with the image alt text,
 * then opens the link URL in a layer web view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.BaseUnitViewHolder as ViewHolderProperties

internal class ImageLinkViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperties.ViewHolderProperty
) : BaseViewHolder<ImageLinkBinding, ImageLinkInfo, WebPageHost, ItemListener>(
    ImageLinkBinding.inflate(parent.inflater, parent, false), property
) {

    init {
        AccessibilityUtils.setContentDescription(binding.sdImageLink, "안내정보_클릭")
        // The listener is set once in init, so the bound ImageLinkInfo is read from itemView.tag
        // at click time, and nothing happens if the tag is missing or another type.
        binding.sdImageLink.setOnClickListener { v: View ->
            (itemView.tag as? ImageLinkInfo)?.also {
                sendReacting("t00020", UnitTextInfo("text", it.imgAlt))
                openLayerWebView(it.linkUrl, displayMall)
            }
        }
    }

    override fun onDataChanged(data: ImageLinkInfo, position: Int) {
        binding.sdImageLink.let {
            // A null imgUrl is passed as an empty string.
            ImageLoader.loadImage(0, it, data.imgUrl.orEmpty(), null)
        }
    }
}
