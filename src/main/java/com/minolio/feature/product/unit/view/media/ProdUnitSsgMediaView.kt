/*
 * Shows a product unit's representative media in a video player, with an adult cover, a festa
 * badge, a sold-out banner and in-stock-alarm and replace buttons laid over it. initView has to
 * run before setData. It stores the ScreenContext that the two button handlers pass on through
 * requireNotNull, and it creates the ProductUnitComponentBinder that bindData forwards to. setData
 * puts the ProductUnit in the view's tag and keeps the log data in a field, and the click handlers
 * wired in init read both back on each tap. FestaImageListener later resizes the festa badge, once
 * Fresco delivers the final image.
 */
package com.minolio.feature.product.unit.view.media

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.tool.viewgroup.ConstraintCardLayout
import com.video.view.AutoVideoView

import unnamed.ActionDispatcher
import unnamed.BannerImageType
import unnamed.BenefitMapper
import unnamed.ClickGuard
import unnamed.DensityUtils
import unnamed.FrescoImageLoader
import unnamed.ProdUnitMediaViewBinding
import unnamed.PmItemSize
import unnamed.PmTopRightItemVisibleOption
import unnamed.ProductUnit
import unnamed.ProductUnitComponentBinder
import unnamed.ScreenContext
import unnamed.VideoEventListener
import unnamed.VideoUnitView
import unnamed.inflater

class ProdUnitSsgMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintCardLayout(context, attrs, defStyleAttr), VideoUnitView {

    /**
     * The binding is created once, with this card passed as its parent, and binding.root becomes
     * the video view's target in init.
     */
    private val binding = ProdUnitMediaViewBinding.inflate(inflater, this)

    /**
     * Stays null until initView runs, and bindData does nothing while it is null.
     */
    private var mediaHelper: ProductUnitComponentBinder? = null
    private var logData: ReactingLogData? = null
    /**
     * Only initView sets this, so a tap on the alarm or replace button before initView makes
     * requireNotNull throw IllegalArgumentException.
     */
    private var bridgeCallback: ScreenContext? = null

    init {
        binding.avvRepMedia.run {
            setShowMuteButton(false)
            setShowZoomButton(false)
            setTargetView(binding.root)
            setClickCallback {
                // A tap the double-click guard rejects is dropped, and a tap before setData is
                // ignored because tag is then null or not a ProductUnit.
                if (ClickGuard.checkDoubleClick()) return@setClickCallback
                this@ProdUnitSsgMediaView.tag
                    ?.takeIf { it is ProductUnit }
                    ?.run {
                        ActionDispatcher.onActionClick(
                            this as ProductUnit,
                            this@ProdUnitSsgMediaView.logData,
                        )
                    }
            }
        }

        // Has the same guard and tag check as the media click, but it also needs bridgeCallback.
        binding.btnInStockAlarm.setOnClickListener {
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener

            tag
                ?.takeIf { it is ProductUnit }
                ?.run {
                    ActionDispatcher.onActionInStockAlarm(
                        this as ProductUnit,
                        requireNotNull(bridgeCallback),
                        logData,
                    )
                }
        }

        binding.btnReplaceItem.setOnClickListener {
            if (ClickGuard.checkDoubleClick()) return@setOnClickListener

            tag
                ?.takeIf { it is ProductUnit }
                ?.run {
                    ActionDispatcher.onActionReplaceProduct(
                        this as ProductUnit,
                        requireNotNull(bridgeCallback),
                        logData,
                    )
                }
        }
    }

    private fun bindData(
        productUnit: ProductUnit,
        pmItemSize: PmItemSize?,
        pmTopRightItemVisibleOption: PmTopRightItemVisibleOption?,
    ) {
        mediaHelper?.setData(productUnit, pmItemSize, pmTopRightItemVisibleOption)
    }

    override fun getAutoVideoView(): AutoVideoView = binding.avvRepMedia

    override fun initView(
        parentView: View,
        bridgeCallback: ScreenContext,
        videoEventListener: VideoEventListener?,
    ) {
        this.bridgeCallback = bridgeCallback

        binding.avvRepMedia.setVideoListener(videoEventListener)
        mediaHelper = ProductUnitComponentBinder(this, parentView, bridgeCallback).apply {
            setGap(1f)
        }
    }

    override fun setData(
        productUnit: ProductUnit,
        logData: ReactingLogData?,
        pmItemSize: PmItemSize?,
        pmTopRightItemVisibleOption: PmTopRightItemVisibleOption?,
    ) {
        // The click handlers in init read the product from here, so binding a reused view to
        // another product also redirects its clicks.
        tag = productUnit
        this.logData = logData

        val repMeidaData = productUnit.repMediaData

        binding.run {
            // The component binder fills its part of the card first, and then the media and
            // overlays below are applied from repMediaData.
            bindData(productUnit, pmItemSize, pmTopRightItemVisibleOption)
            avvRepMedia.setData(repMeidaData.avvData, logData)

            // Only the L size passes an explicit size, which is 10dp in pixels (for example 30 px
            // at density 3) used for both width and height. Every other size, null included, uses
            // the two-argument form.
            vAdultOverlay.background = when (pmItemSize) {
                PmItemSize.L -> {
                    val adultSize = DensityUtils.dpToPxInFloat(context, 10f)
                    BenefitMapper.getAdultDrawable(
                        context,
                        repMeidaData.adultDrawableType,
                        adultSize,
                        adultSize,
                    )
                }

                else -> {
                    BenefitMapper.getAdultDrawable(
                        context,
                        repMeidaData.adultDrawableType,
                    )
                }
            }

            btnSelverel.isVisible = repMeidaData.isSelverelPossible

            // The badge appears only when festa is possible and a non-empty URL exists. The else
            // branch hides it, so a reused view that showed a badge earlier does not keep it.
            if (repMeidaData.isFestaPossible && !repMeidaData.festaBadgeUrl.isNullOrEmpty()) {
                sdFesta.isVisible = true
                FrescoImageLoader.loadAutoPlayAnimationImage(
                    700,
                    sdFesta,
                    repMeidaData.festaBadgeUrl,
                    null,
                    FestaImageListener(binding, this@ProdUnitSsgMediaView, pmItemSize),
                )
            } else {
                sdFesta.isVisible = false
            }

            btnInStockAlarm.isVisible = repMeidaData.isInStockBtnDisplayable
            btnReplaceItem.isVisible = repMeidaData.isRplcBtnDisplayable
            // The divider is shown only when both buttons are shown, so one button alone has no
            // divider next to it.
            vBtnDivider.isVisible =
                repMeidaData.isInStockBtnDisplayable && repMeidaData.isRplcBtnDisplayable

            llSoldOut.isVisible = repMeidaData.isSoldOut
            // The text is replaced only while the banner is visible, so a hidden banner keeps its
            // earlier text.
            if (llSoldOut.isVisible) tvSoldOut.text = repMeidaData.soldOutTxt

            vAdIcon.apply {
                setButtonPadding(true, false, false, true)
                // The ad icon stops taking clicks while the product is sold out.
                isClickable = repMeidaData.isSoldOut.not()
            }

            // Inside binding.run, this assigns the card's own contentDescription, since the
            // binding has no such property.
            contentDescription = repMeidaData.viewRplcTxt
        }
    }

    override fun setRatio(ratio: BannerImageType) {
        binding.run {
            // Uses the banner type's own ratioValue, while setRatioValue below takes a raw float.
            avvRepMedia.setAspectRatio(ratio.ratioValue)
        }
    }

    override fun setRatioValue(ratioValue: Float) {
        binding.run {
            avvRepMedia.setAspectRatio(ratioValue)
        }
    }

    // Sizes the festa badge to the loaded image's aspect ratio and the item size's width.
    class FestaImageListener(
        private val binding: ProdUnitMediaViewBinding,
        private val view: ProdUnitSsgMediaView,
        private val pmItemSize: PmItemSize?,
    ) : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(
            id: String?,
            imageInfo: ImageInfo?,
            animatable: Animatable?,
        ) {
            // Nothing changes when Fresco reports no image info.
            imageInfo?.also { info ->
                binding.sdFesta.apply {
                    val layoutParams = layoutParams as ViewGroup.LayoutParams
                    // A 200×100 image gives 2.0. A zero height gives an infinite or NaN ratio
                    // through float division.
                    val aspect = info.width.toFloat() / info.height.toFloat()
                    val width = DensityUtils.dpToPx(
                        view.context,
                        (pmItemSize ?: PmItemSize.M).festaImgWidthDp,
                    )
                    layoutParams.width = width
                    setAspectRatio(aspect)
                    // Assigning the params back makes the view request a new layout with the
                    // changed width.
                    setLayoutParams(layoutParams)
                }
            }
        }
    }
}
