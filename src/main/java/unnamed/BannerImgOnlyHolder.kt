package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import kotlin.math.roundToInt

/**
 * The banner collection row of the image-only type: the image and the ad icon, no titles.
 */
class BannerImgOnlyHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BindingViewHolder2<BannerItemBinding, ImgOnlyUiData>(BannerItemBinding.inflate(getInflater(parent), parent, false), property) {

    init {
        binding.sdBanner.hierarchy = FrescoImageLoader.getHierarchy(binding.sdBanner)

        itemView.setOnClickListener {
            // The data is read from the tag, so a click before the first bind does nothing.
            val data = it.tag as? ImgOnlyUiData ?: return@setOnClickListener
            sendReacting("t00080")
            AdvertiseManager.sendClick(data.origin, ClickType.VIEW, MallManager.getTopDisplayMall(), logData)
            UrlOpener.openUrl(data.origin.lnkdUrl)
        }
    }

    override fun onDataChanged(data: ImgOnlyUiData, position: Int) {
        binding.sdBanner.aspectRatio = data.ratio
        FrescoImageLoader.loadImage(200, binding.sdBanner, data.origin.imgFileNm ?: "", null)

        binding.vAdIcon.isVisible = data.origin.isAdvertise

        binding.tvMainTitle.visibility = View.GONE
        binding.tvSubTitle.visibility = View.GONE
        val bottomPadding = 1.toPx().roundToInt()
        itemView.setPadding(itemView.paddingLeft, itemView.paddingTop, itemView.paddingRight, bottomPadding)
    }
}
