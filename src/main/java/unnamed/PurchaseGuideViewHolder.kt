package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

class PurchaseGuideViewHolder(parent: ViewGroup, viewHolderProperty: ViewHolderProperty) : BaseViewHolder<ItemPurchaseGuideBinding, DealPurchGuideUiData, WebPageHost, ItemListener>(
    ItemPurchaseGuideBinding.inflate(getInflater(parent), parent, false),
    viewHolderProperty
) {
    override fun onDataChanged(data: DealPurchGuideUiData, position: Int) {
        val purchGuideCntt = data.purchGuideCntt
        // A null or empty text hides the whole guide group.
        if (TextUtils.isEmpty(purchGuideCntt)) {
            getBinding().gGuideCntt.visibility = View.GONE
        } else {
            getBinding().gGuideCntt.visibility = View.VISIBLE
            getBinding().tvGuideCntt.text = purchGuideCntt
        }

        val purchGuideImgUrl = data.purchGuideImgUrl
        if (TextUtils.isEmpty(purchGuideImgUrl)) {
            getBinding().gGuideImg.visibility = View.GONE
        } else {
            getBinding().gGuideImg.visibility = View.VISIBLE
            // The click listener, set once in init, reads the link from this tag, so the link
            // follows each rebind.
            getBinding().sdvGuideImg.tag = data.purchGuideLink
            setContentDescription(getBinding().sdvGuideImg, data.purchGuideImgAlt)
            FrescoImageLoader.loadOriginalImage(
                originalWidth,
                getBinding().sdvGuideImg,
                purchGuideImgUrl,
                getFrescoListener(getBinding().sdvGuideImg)
            )
        }

    }

    init {
        // If the tag is not a String, null is passed instead.
        getBinding().sdvGuideImg.setOnClickListener { v -> UrlOpener.openUrl(v.tag as? String) }
    }

    companion object {
        private const val originalWidth = 400
    }
}
