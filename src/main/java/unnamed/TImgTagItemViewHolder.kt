/*
 * Binds horizontal banner data to an image, title lines and badges in a recycler row, and routes
 * taps to reaction logging, ad click reporting and opening the banner's link. onDataChanged binds
 * the image, then the titles, then the badges, then the margins. The margin step runs last, so it
 * reads the title views' visibility after bindTitles has written their text.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.view.SimpleDraweeView
import kotlin.math.roundToInt
import unnamed.UnitSetResolver as UnitDimensionUtil

class TImgTagItemViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<ItemTImageHoriBannerBinding, HorizontalBannerUiData>(
        ItemTImageHoriBannerBinding.inflate(parent.getInflater(), parent, false), property
    ) {

    init {
        // The listener is set once per holder and reads boundData at click time, so a recycled
        // holder reports whichever banner is bound now.
        itemView.setOnClickListener { handleClick(this) }
    }

    companion object {
        private fun handleClick(holder: TImgTagItemViewHolder) {
            // A click before any data is bound does nothing.
            val data = holder.boundData ?: return

            // The reaction log is sent before the ad click report and before the link opens.
            sendReacting("t00001", holder.logData)

            AdvertiseManager.sendClick(
                data.origin, ClickType.VIEW,
                MallManager.getTopDisplayMall(), holder.logData
            )

            UrlOpener.openUrl(data.linkUrl)
        }
    }

    override fun getAnimateSDView(): SimpleDraweeView = binding.sdvImage

    fun bindImage(data: ImageUiData?) {
        data?.let {
            ProductImageBinder.setStoreImageData(binding.sdvImage, it, 201)
        }
    }

    fun bindBadges(data: HorizontalBannerUiData) {
        binding.run {
            // A null imageData makes the left side null, and null is not equal to 0f, so the badge
            // can still show. For example, ratio 0f with isAd true hides advIcon.
            advIcon.visibility =
                if (data.imageData?.imageRatio != 0f && data.isAd) View.VISIBLE else View.GONE
            tvNew.visibility =
                if (data.imageData?.imageRatio != 0f && data.isOpen) View.VISIBLE else View.GONE
            tvLabel.setTextWithVisibility(data.labelTxt)
        }
    }

    private fun bindTitles(data: HorizontalBannerUiData) = binding.run {
        // The container hides only when both main titles are empty; the sub titles do not affect
        // it.
        llMainTitle.visibility =
            if (data.mainTitle01.isEmpty() && data.mainTitle02.isEmpty()) View.GONE else View.VISIBLE

        tvMainTitle1.setTextWithVisibility(data.mainTitle01)
        tvMainTitle2.setTextWithVisibility(data.mainTitle02)
        tvSubTitle1.setTextWithVisibility(data.subTitle01)
        tvSubTitle2.setTextWithVisibility(data.subTitle02)
    }

    /**
     * Computed once per holder and rounded to an Int that applyImageMargin passes to dpToPx.
     */
    val marginSize: Int = UnitDimensionUtil.getUnitRawDimension(property.bridgeCallback).roundToInt()

    fun applyImageMargin(hasMargin: Boolean) {
        binding.run {
            val margin = if (hasMargin) itemView.context.dpToPx(marginSize) else 0
            // The image's layout params must be MarginLayoutParams, or this cast throws.
            val params = sdvImage.layoutParams as ViewGroup.MarginLayoutParams
            // Only the left and right margins change; the top and bottom margins keep their
            // current values.
            params.setMargins(margin, params.topMargin, margin, params.bottomMargin)
            // Reassigning layoutParams makes the view apply the changed margins.
            sdvImage.layoutParams = params

            // The bottom spacer is shown only while at least one title line is visible
            sBottom.visibility =
                if (tvMainTitle1.visibility == View.VISIBLE || tvMainTitle2.visibility == View.VISIBLE ||
                    tvSubTitle1.visibility == View.VISIBLE || tvSubTitle2.visibility == View.VISIBLE
                ) View.VISIBLE else View.GONE
        }
    }

    /**
     * The margin flag comes from the banner's own hasUiMargin.
     */
    override fun onDataChanged(data: HorizontalBannerUiData, position: Int) = data.run {
        bindImage(imageData)
        bindTitles(this)
        bindBadges(this)
        applyImageMargin(hasUiMargin)
    }
}
