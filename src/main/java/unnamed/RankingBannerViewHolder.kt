/*
 * Binds a horizontal banner item to an inflated ranking-banner layout: the optional ranking view,
 * the image with its ratio, corner and margins, the ad icon, a label and up to four title lines.
 * The bottom spacers take their visibility from the views bound before them, so the order of steps
 * in onDataChanged matters. A tap on the item sends a reacting event, reports an ad click and
 * opens the banner's linked URL.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.isVisible
import com.facebook.drawee.generic.RoundingParams
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder as ReactingSender

class RankingBannerViewHolder(parent: ViewGroup, property: ReactingSender.ViewHolderProperty) :
    BaseViewHolder7<RankingBannerBinding, HorizontalBannerUiData>(
        unnamed.getInflater(parent).let {
        RankingBannerBinding.inflate(
            it,
            parent,
            false
        )
    },
        property) {
    init {
        binding.rkvRank.initView(bridgeCallback)
        binding.sdvImage.hierarchy.roundingParams = RoundingParams()
        // The handler reads its data from the clicked view's tag and does nothing unless that tag
        // holds a HorizontalBannerUiData.
        itemView.setOnClickListener { onItemClick(it) }
    }

    override fun onDataChanged(data: HorizontalBannerUiData, position: Int) {
        bindRanking(data)
        bindImage(data)

        // The ad icon shows only for ads with a nonzero ratio: isAd true with ratio 0f leaves it
        // hidden.
        binding.advIcon.setAdVisibility(data.isAd, data)

        binding.tvLabel.setTextWithVisibility(data.labelTxt)

        bindTitles(data)

        // This reads the visibility that bindTitles just set, so it must run after bindTitles. It
        // shows the spacer if any one of the four titles is visible and hides it when none are.
        binding.sBottom.visibility =
            if (binding.tvMainTitle1.isVisible || binding.tvMainTitle2.isVisible ||
                binding.tvSubTitle1.isVisible || binding.tvSubTitle2.isVisible
            )
                View.VISIBLE else View.GONE
    }

    fun bindTitles(data: HorizontalBannerUiData) {
        binding.tvMainTitle1.setTextWithVisibility(data.mainTitle01)
        binding.tvMainTitle2.setTextWithVisibility(data.mainTitle02)

        binding.tvSubTitle1.setTextWithVisibility(data.subTitle01)
        binding.tvSubTitle2.setTextWithVisibility(data.subTitle02)
    }

    fun bindImage(data: HorizontalBannerUiData) {
        binding.sdvImage.setAspectRatio(data.ratio)

        // Rounded banners use the common corner radius dimension, and all others get a radius of
        // 0.
        binding.sdvImage.setRoundCorner(
            if (data.isCornerRound)
                itemView.resources.getDimension(DimensionIds.t_cmm_corner_radius)
            else 0f
        )

        FrescoImageLoader.loadImage(200, binding.sdvImage, data.origin.imgFileNm, null)

        // Margins are applied after the ratio and corner are set, and they depend on the same
        // corner flag.
        binding.sdvImage.applyHorizontalMargin(data)

        setContentDescription(binding.sdvImage, data.origin.getBannerReplaceText())
    }

    fun bindRanking(data: HorizontalBannerUiData) {
        if (data.rankingData == null) {
            binding.rkvRank.isVisible = false
        } else {
            binding.rkvRank.setData(data.rankingData ?: return)
            binding.rkvRank.isVisible = true
        }
        // The rank spacer follows the rank view, so it is hidden whenever rankingData is null.
        binding.sBottomRank.isVisible = binding.rkvRank.isVisible
    }

    fun View.applyHorizontalMargin(data: HorizontalBannerUiData) {
        (layoutParams as MarginLayoutParams).also {
            // Either flag gives the edge dimension and neither gives 0; a fractional size is
            // rounded, so 15.6px becomes 16.
            it.leftMargin = (if (data.isCornerRound || data.hasUiMargin)
                itemView.resources.getDimension(DimensionIds.edge)
            else 0f).roundToInt()

            it.rightMargin = it.leftMargin

            // Assigning the params back to the view makes it apply the changed margins.
            layoutParams = it
        }
    }

    fun View.setAdVisibility(isAd: Boolean, data: HorizontalBannerUiData) {
        val isAdAndUsePromo = data.ratio != 0f && isAd
        isVisible = isAdAndUsePromo
    }

    private fun onItemClick(view: View) {
        (view.tag as? HorizontalBannerUiData)?.let { data ->
            sendReacting("t00001")
            AdvertiseManager.sendClick(
                data.origin,
                ClickType.VIEW,
                MallManager.getTopDisplayMall(),
                logData
            )
            UrlOpener.openUrl(data.origin.lnkdUrl)
        }
    }
}
