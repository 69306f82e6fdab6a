/*
 * Binds an image banner with optional main and sub titles and an ad marker. A tap becomes a
 * reacting log, an advertisement click report with the top display mall, and the opening of the
 * banner's link URL, in that order.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import unnamed.TEmImageTitleBannerUiData as BannerTitleUiData

@StabilityInferred(parameters = 0)
class BannerViewHolder20(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseViewHolder7<ImageTitleBannerBinding,BannerTitleUiData>(
        ImageTitleBannerBinding.inflate(parent.inflater, parent, false), property
    ) {
    init {
        // The click handler reads its data from the view's tag, not from a field of the holder.
        itemView.setOnClickListener { onItemClick(it) }
    }

    override fun onDataChanged(data: BannerTitleUiData, position: Int) {
        // Rounded banners are inset by the edge dimension on both sides, and others get 0, which
        // also undoes an inset left behind by a recycled holder.
        val bannerMargin = if (data.isCornerRound) {
            itemView.resources.getDimensionPixelOffset(R.dimen.edge)
        } else {
            0
        }
        binding.sdImage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = bannerMargin
            rightMargin = bannerMargin
        }

        binding.sdImage.setAspectRatio(data.ratio)
        FrescoImageLoader.loadImage(0, binding.sdImage, data.origin.imgFileNm, null)
        binding.vAdIcon.isVisible = data.origin.isAdvertise

        // When titles are off, only the group is hidden and the old texts stay in the views.
        if (data.isUseTitle) {
            binding.gpTitle.isVisible = true
            binding.tvMainTitle.text = data.origin.maiTitleNm1
            binding.tvSubTitle.text = data.origin.subtitlNm1
        } else {
            binding.gpTitle.isVisible = false
        }

        setContentDescription(binding.sdImage, data.origin.getBannerReplaceText())
    }

    companion object {
        private fun BannerViewHolder20.onItemClick(view: View) {
            (view.tag as? BannerTitleUiData)?.let { uiData ->
                sendReacting("t00001")
                AdvertiseManager.sendClick(
                    uiData.origin,
                    ClickType.VIEW,
                    MallManager.topDisplayMall,
                    logData
                )
                UrlOpener.openUrl(uiData.origin.lnkdUrl)
            }
        }
    }
}
