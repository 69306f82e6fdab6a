/*
 * Binds one banner entry to its views: an image sized by the entry's ratio, an ad marker, and up
 * to two titles, with the whole item clickable. The init block sets up the image hierarchy and
 * click listener once, and onDataChanged refreshes the views on every bind. A click reads its
 * entry from the clicked view's tag, sends a reaction code and a click report, then opens the
 * linked URL.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlin.math.roundToInt

class BannerItemHolder2(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BindingViewHolder2<BannerItemBinding, BannerImgTxtData>(BannerItemBinding.inflate(getInflater(parent), parent, false), property) {

    companion object {
        fun BannerItemHolder2.onBannerClick(view: View) {
            // A missing tag, or a tag of another type, makes the click do nothing: nothing is
            // reported and nothing opens.
            val data = view.tag as? BannerImgTxtData ?: return
            sendReacting("t00080")
            AdvertiseManager.sendClick(data.origin, ClickType.VIEW, MallManager.getTopDisplayMall(), logData)
            UrlOpener.openUrl(data.origin.lnkdUrl)
        }
    }

    init {
        binding.sdBanner.hierarchy = FrescoImageLoader.getHierarchy(binding.sdBanner)

        itemView.setOnClickListener {
            onBannerClick(it)
        }
    }

    override fun onDataChanged(data: BannerImgTxtData, position: Int) {

        // Sets the image view's proportions from the entry's ratio, before the image load is
        // started.
        binding.sdBanner.aspectRatio = data.ratio
        FrescoImageLoader.loadImage(200, binding.sdBanner, data.origin.imgFileNm ?: "", null)

        binding.vAdIcon.isVisible = data.origin.isAdvertise

        // The gone check below reads the visibility these two calls leave, so it must come after
        // them.
        binding.tvMainTitle.setTextWithVisibility(data.mainTitle)
        binding.tvSubTitle.setTextWithVisibility(data.subTitle)

        // Without any title only a small bottom gap is kept
        if (binding.tvMainTitle.isGone && binding.tvSubTitle.isGone) {
            val bottomPadding = 1.toPx().roundToInt()
            // Only the bottom padding changes; the other three sides keep their current values.
            itemView.setPadding(itemView.paddingLeft, itemView.paddingTop, itemView.paddingRight, bottomPadding)
        } else {
            val bottomPadding = 20.toPx().roundToInt()
            itemView.setPadding(itemView.paddingLeft, itemView.paddingTop, itemView.paddingRight, bottomPadding)
        }
    }

}
