/*
 * Renders one horizontal banner from banner data: an image, up to two main and two sub title
 * lines, and ad, new and text labels. initView must run before setData, because it stores the side
 * margin in dp that setMargin later converts to pixels; without it that margin stays 0. setData
 * fills the image, then the titles, then the labels, then the margins. This order matters because
 * setMargin decides whether to show the bottom spacer from the title views' visibility, which
 * setTitle has just set.
 */
package com.minolio.base.presentation.template.holder.unit.banr.imghorizontal

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import kotlin.math.roundToInt
import unnamed.HorizontalBannerUiData as BannerData
import unnamed.BridgeCallback
import unnamed.UnitSetResolver as DimensionProvider
import unnamed.ImageUiData as ImageData
import unnamed.ItemTImageHoriBannerBinding as ImageHorizontalBannerBinding
import unnamed.LoadTag as MethodReference
import unnamed.dpToPx
import unnamed.getInflater
import unnamed.loadImageView
import unnamed.setTextWithVisibility

class TImageHorizontalBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ImageHorizontalBannerBinding =
        ImageHorizontalBannerBinding.inflate(getInflater(), this, true)

    private var marginDp: Int = 0

    /**
     * Hands the image data, a load tag naming this class, and the 200 dp height constant to the
     * shared image loader; the data is passed through as given, even when it is null.
     */
    private fun setImage(data: ImageData?) {
        loadImageView(
            binding.sdvImage,
            data,
            MethodReference(TImageHorizontalBannerView::class.java, "onDataChanged"),
            T_BANNER_MAX_HEIGHT_DP
        )
    }

    fun initView(bridgeCallback: BridgeCallback) {
        // The raw dimension is rounded to whole dp, so 15.6 becomes 16. It is only converted to
        // pixels in setMargin.
        marginDp = DimensionProvider.getUnitRawDimension(bridgeCallback).roundToInt()
    }

    private fun setLabel(data: BannerData) {
        // A missing image or an image ratio of 0 hides both the ad icon and the new badge,
        // whatever the isAd and isOpen flags say.
        binding.advIcon.isVisible = (data.imageData?.imageRatio ?: 0F) != 0F && data.isAd

        binding.tvNew.isVisible = (data.imageData?.imageRatio ?: 0F) != 0F && data.isOpen

        binding.tvLabel.setTextWithVisibility(data.labelTxt)
    }

    private fun setTitle(data: BannerData) {
        // The title container stays visible if either main title has text, even when the other one
        // is empty.
        binding.llMainTitle.isVisible =
            data.mainTitle01.isNotEmpty() || data.mainTitle02.isNotEmpty()
        binding.tvMainTitle1.setTextWithVisibility(data.mainTitle01)
        binding.tvMainTitle2.setTextWithVisibility(data.mainTitle02)
        binding.tvSubTitle1.setTextWithVisibility(data.subTitle01)
        binding.tvSubTitle2.setTextWithVisibility(data.subTitle02)
    }

    fun setData(data: BannerData) {
        setImage(data.imageData)
        setTitle(data)
        setLabel(data)
        setMargin(data.hasUiMargin)
    }

    private fun setMargin(hasMargin: Boolean) {
        // Only the left and right margins change, and top and bottom keep their current values.
        // With no margin requested, both sides get 0 rather than keeping an older value.
        val margin = if (hasMargin) context.dpToPx(marginDp) else 0
        binding.sdvImage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(
                margin,
                topMargin,
                margin,
                bottomMargin
            )
        }

        // The bottom spacer is shown only when at least one title line is visible
        binding.sBottom.isVisible =
            binding.tvMainTitle1.isVisible ||
                    binding.tvMainTitle2.isVisible ||
                    binding.tvSubTitle1.isVisible ||
                    binding.tvSubTitle2.isVisible
    }


    companion object {
        private const val T_BANNER_MAX_HEIGHT_DP = 200
    }
}
