/*
 * Binds a product's main media card: a video area with overlays for adult content, a festa badge,
 * in-stock and replacement buttons, sold-out text and an ad badge. setData keeps the product in
 * the view's tag, stores the log data and shows or hides each overlay from the product's media
 * data. initView stores the screen callback and the video listener. The click handlers read tag,
 * logData and bridgeCallback back, skip double clicks and hand the product to ActionDispatcher. A
 * Fresco controller listener sizes the festa badge once its image loads.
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
import unnamed.PmItemSize
import unnamed.PmTopRightItemVisibleOption
import unnamed.ProdUnitSmMediaBinding
import unnamed.ProductUnit
import unnamed.ScreenContext
import unnamed.VideoEventListener
import unnamed.VideoUnitView
import unnamed.inflater

open class ProdUnitSmMediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintCardLayout(context, attrs, defStyleAttr), VideoUnitView {

    val vBinding: ProdUnitSmMediaBinding = ProdUnitSmMediaBinding.inflate(inflater, this)
    var logData: ReactingLogData? = null
    var bridgeCallback: ScreenContext? = null

    /**
     * Sizes the festa badge once its final image is known. The width is festaImgWidthDp converted
     * to pixels, using DEFAULT when no size is given. The image's width-to-height ratio is set on
     * the badge, so a 120x40 image gives 3.0.
     */
    private class FestaImageLoadListener(
        private val binding: ProdUnitSmMediaBinding,
        private val view: ProdUnitSmMediaView,
        private val pmItemSize: PmItemSize?,
    ) : BaseControllerListener<ImageInfo>() {

        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {

            // Without image info the badge keeps its current layout.
            imageInfo?.let {
                with(binding.sdFesta) {
                    val lp = layoutParams as ViewGroup.LayoutParams

                    val aspectRatio = imageInfo.width / imageInfo.height.toFloat()

                    lp.width = DensityUtils.dpToPx(
                        view.context,
                        (pmItemSize ?: PmItemSize.DEFAULT).festaImgWidthDp
                    )

                    binding.sdFesta.setAspectRatio(aspectRatio)

                    // Reassigning the params is what applies the new width, because changing
                    // fields on lp alone does not request a layout.
                    layoutParams = lp
                }
            }
        }
    }

    override fun getAutoVideoView(): AutoVideoView = vBinding.avvRepMedia

    override fun initView(
        parentView: View, bridgeCallback: ScreenContext, videoEventListener: VideoEventListener?
    ) {
        // This must run before either button is tapped. Those handlers call requireNotNull on this
        // value and throw while it is still null.
        this.bridgeCallback = bridgeCallback
        vBinding.avvRepMedia.run {
            setVideoListener(videoEventListener)
        }
    }

    /**
     * Property initializers above run first in declaration order, so vBinding already exists here.
     * Video taps are routed to the product click.
     */
    init {
        with(vBinding) {
            avvRepMedia.run {
                setShowMuteButton(false)
                setShowZoomButton(false)
                setTargetView(root)
                setClickCallback { onVideoClick(it) }
            }
            btnInStockAlarm.setOnClickListener { onInStockAlarmClick(it) }
            btnReplaceItem.setOnClickListener { onReplaceProductClick(it) }
        }
    }

    override fun setData(
        productUnit: ProductUnit,
        logData: ReactingLogData?,
        pmItemSize: PmItemSize?,
        pmTopRightItemVisibleOption: PmTopRightItemVisibleOption?,
    ) {

        // The click handlers read the product back from the tag. The review subclass may later
        // overwrite it.
        tag = productUnit

        this.logData = logData

        productUnit.repMediaData.run {
            vBinding.apply {
                avvRepMedia.setData(avvData, logData)
                vAdultOverlay.background = BenefitMapper.getAdultDrawable(
                    context,
                    adultDrawableType
                )

                btnSelverel.isVisible = isSelverelPossible

                //Festa 표기
                if (isFestaPossible && !festaBadgeUrl.isNullOrEmpty()) {
                    sdFesta.isVisible = true
                    FrescoImageLoader.loadAutoPlayAnimationImage(
                        700, sdFesta, festaBadgeUrl, null,
                        FestaImageLoadListener(vBinding, this@ProdUnitSmMediaView, pmItemSize)
                    )

                } else {
                    sdFesta.isVisible = false
                }

                btnInStockAlarm.isVisible = isInStockBtnDisplayable
                btnReplaceItem.isVisible = isRplcBtnDisplayable

                // The divider sits between the two buttons, so it shows only when both are
                // visible.
                vBtnDivider.isVisible = isInStockBtnDisplayable && isRplcBtnDisplayable

                // 품절
                tvSoldOut.isVisible = isSoldOut
                // The text is refreshed only when the item is sold out. When the view is hidden,
                // the old text stays but is not seen.
                if (tvSoldOut.isVisible) {
                    tvSoldOut.text = soldOutTxt
                }

                vAdIcon.setButtonPadding(true, false, false, true)
                if (isAdItem && isShowAdBadge) {
                    vAdIcon.visibility = View.VISIBLE
                    vAdIcon.setData(adInfoTxt)
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, because the review
                    // subclass constrains its panel below this icon.
                    vAdIcon.visibility = View.INVISIBLE
                }

                contentDescription = viewRplcTxt
            }
        }
    }

    /**
     * Both ratio setters act on the video view. This one reads the value from the banner type.
     */
    override fun setRatio(ratio: BannerImageType) {
        vBinding.avvRepMedia.setAspectRatio(ratio.ratioValue)
    }

    override fun setRatioValue(ratioValue: Float) {
        vBinding.avvRepMedia.setAspectRatio(ratioValue)
    }

    // event
    private fun onVideoClick(v: AutoVideoView) {
        // Acts only when the guard returns false and the tag is a ProductUnit. Any other tag makes
        // the tap do nothing.
        if (!ClickGuard.checkDoubleClick()) {
            if (tag is ProductUnit) {
                ActionDispatcher.onActionClick(tag as ProductUnit, logData)
            }
        }
    }

    private fun onInStockAlarmClick(v: View) {
        if (!ClickGuard.checkDoubleClick()) {
            if (tag is ProductUnit) {
                ActionDispatcher.onActionInStockAlarm(
                    tag as ProductUnit, requireNotNull(bridgeCallback), logData
                )
            }
        }
    }

    private fun onReplaceProductClick(v: View) {
        if (!ClickGuard.checkDoubleClick()) {
            if (tag is ProductUnit) {
                ActionDispatcher.onActionReplaceProduct(
                    tag as ProductUnit, requireNotNull(bridgeCallback), logData
                )
            }
        }
    }
}
