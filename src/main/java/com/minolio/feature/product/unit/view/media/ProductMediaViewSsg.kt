/*
 * Shows one product's representative media, much like ProductMediaViewSmall, and also feeds each
 * ProductUnit to an SsgMediaLayout. initView must run first: it stores the BridgeCallback, hooks
 * the video listener and creates the SsgMediaLayout from this view and the parent view. setData
 * then puts the ProductUnit in the tag, binds the media layout, the video and the overlays, and
 * for size L gives the adult overlay rounded corners. Each click handler ignores double taps,
 * reads the unit from the tag and passes it to ProductActionHelper.
 */
package com.minolio.feature.product.unit.view.media

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.tool.viewgroup.ConstraintCardLayout
import com.video.view.AutoVideoView
import unnamed.BenefitMapper as AdultDrawables
import unnamed.AnimationLoader
import unnamed.BridgeCallback
import unnamed.ClickGuard
import unnamed.DpUtil
import unnamed.InflaterProvider
import unnamed.VideoUnitView as MediaView
import unnamed.PmItemSize
import unnamed.PmTopRightItemVisible
import unnamed.ProductActionHelper
import unnamed.ProdUnitMediaViewBinding as ProductMediaSsgBinding
import unnamed.ProductUnit
import unnamed.BannerImageType as Ratio
import unnamed.SsgMediaLayout
import unnamed.VideoEventListener

/**
 * 상품 미디어 영역 - AVV 컨트롤 타겟이 부모 View로 한다.
 */
class ProductMediaViewSsg @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintCardLayout(context, attrs, defStyleAttr), MediaView {

    private val vBinding = ProductMediaSsgBinding.inflate(InflaterProvider.getInflater(this), this)
    /**
     * Null until initView creates it; bindMediaLayout skips it while null, so a setData before
     * initView binds only this view's own children.
     */
    private var mediaLayout: SsgMediaLayout? = null
    /**
     * The stock-alarm and replace-product handlers call requireNotNull on it, so those taps throw
     * IllegalArgumentException until initView has run.
     */
    private var bridgeCallback: BridgeCallback? = null
    private var logData: ReactingLogData? = null

    init {
        vBinding.avvRepMedia.setShowMuteButton(false)
        vBinding.avvRepMedia.setShowZoomButton(false)
        // Video controls react to the whole card root rather than only the video view.
        vBinding.avvRepMedia.targetView = vBinding.root
        vBinding.avvRepMedia.clickCallback = AutoVideoView.ClickCallback { view ->
            onVideoClick(this, view)
        }

        vBinding.btnInStockAlarm.setOnClickListener { view ->
            onInStockAlarmClick(this, view)
        }
        vBinding.btnReplaceItem.setOnClickListener { view ->
            onReplaceProductClick(this, view)
        }
    }

    private fun onVideoClick(smallMediaView: ProductMediaViewSsg, view: AutoVideoView) {
        // Double taps reported by ClickGuard are dropped; the tag check makes the tap a no-op
        // unless setData has stored a ProductUnit.
        if (ClickGuard.checkDoubleClick()) return
        if (smallMediaView.tag is ProductUnit) {
            val unit = smallMediaView.tag as ProductUnit
            ProductActionHelper.onActionClick(unit, logData)
        }
    }

    private fun onInStockAlarmClick(smallMediaView: ProductMediaViewSsg, view: View) {
        if (ClickGuard.checkDoubleClick()) return
        if (smallMediaView.tag is ProductUnit) {
            val unit = smallMediaView.tag as ProductUnit
            ProductActionHelper.onActionInStockAlarm(unit, requireNotNull(bridgeCallback), logData)
        }
    }

    private fun onReplaceProductClick(smallMediaView: ProductMediaViewSsg, view: View) {
        if (ClickGuard.checkDoubleClick()) return
        if (smallMediaView.tag is ProductUnit) {
            val unit = smallMediaView.tag as ProductUnit
            ProductActionHelper.onActionReplaceProduct(unit, requireNotNull(bridgeCallback), logData)
        }
    }

    private fun bindMediaLayout(
        data: ProductUnit,
        pmItemSize: PmItemSize?,
        pmTopRightItemVisible: PmTopRightItemVisible?
    ) {
        if (mediaLayout != null) {
            mediaLayout!!.setData(data, pmItemSize, pmTopRightItemVisible)
        }
    }

    override fun getAutoVideoView(): AutoVideoView {
        return vBinding.avvRepMedia
    }

    override fun initView(
        parentView: View,
        bridgeCallback: BridgeCallback,
        videoEventListener: VideoEventListener?
    ) {
        this.bridgeCallback = bridgeCallback
        vBinding.avvRepMedia.setVideoListener(videoEventListener)
        // Built here because it needs the parentView the caller passes; calling initView again
        // replaces the previous layout.
        mediaLayout = SsgMediaLayout(this, parentView, bridgeCallback)
        mediaLayout!!.setGap(1f)
    }

    override fun setData(
        productUnit: ProductUnit,
        logData: ReactingLogData?,
        pmItemSize: PmItemSize?,
        pmTopRightItemVisibleOption: PmTopRightItemVisible?
    ) {
        // The click handlers read the product back from this tag, so each rebind of a reused view
        // overwrites it.
        this.tag = productUnit
        this.logData = logData

        val repItemData = productUnit.repMediaData
        val binding = vBinding

        // pmTopRightItemVisibleOption reaches only the media layout; this view uses nothing else
        // from it.
        bindMediaLayout(productUnit, pmItemSize, pmTopRightItemVisibleOption)
        binding.avvRepMedia.setData(repItemData.avvData, logData)

        binding.vAdultOverlay.background =
            if (pmItemSize == PmItemSize.L) {
                val cornerRadius = DpUtil.dpToPx(context, 10f)
                AdultDrawables.getAdultDrawable(
                    context,
                    repItemData.adultDrawableType,
                    cornerRadius,
                    cornerRadius
                )
            } else {
                AdultDrawables.getAdultDrawable(context, repItemData.adultDrawableType)
            }

        binding.btnSelverel.visibility =
            if (repItemData.isSelverelPossible) View.VISIBLE else View.GONE

        // 페스타 배지 (움짤)
        val festaBadgeUrl = repItemData.festaBadgeUrl
        // The badge shows only when festa is allowed and the URL is neither null nor empty;
        // otherwise it is GONE so a reused view drops an earlier badge.
        if (repItemData.isFestaPossible && festaBadgeUrl.isNullOrEmpty().not()) {
            binding.sdFesta.visibility = View.VISIBLE
            // A new listener per bind captures this bind's pmItemSize for sizing the loaded badge.
            val listener = FestaImageListener(binding, this, pmItemSize)
            AnimationLoader.loadAutoPlayAnimationImage(
                700,
                binding.sdFesta,
                repItemData.festaBadgeUrl,
                null,
                listener
            )
        } else {
            binding.sdFesta.visibility = View.GONE
        }

        // 입고 알림/대체 상품 보기
        binding.btnInStockAlarm.visibility =
            if (repItemData.isInStockBtnDisplayable) View.VISIBLE else View.GONE
        binding.btnReplaceItem.visibility =
            if (repItemData.isRplcBtnDisplayable) View.VISIBLE else View.GONE
        // The divider shows only when both buttons are visible; one hidden button leaves it GONE.
        binding.vBtnDivider.visibility =
            if (repItemData.isInStockBtnDisplayable && repItemData.isRplcBtnDisplayable) View.VISIBLE else View.GONE

        binding.llSoldOut.visibility =
            if (repItemData.isSoldOut) View.VISIBLE else View.GONE
        // Sold-out text is written only while the container is visible, so a hidden label keeps
        // its previous text.
        if (binding.llSoldOut.visibility == View.VISIBLE) {
            binding.tvSoldOut.text = repItemData.soldOutTxt
        }

        binding.vAdIcon.setButtonPadding(true, false, false, true)
        // The ad icon accepts clicks only when the product is not sold out.
        binding.vAdIcon.isClickable = repItemData.isSoldOut.not()

        // Accessibility services describe the card with viewRplcTxt.
        contentDescription = repItemData.viewRplcTxt
    }

    /**
     * setRatio and setRatioValue both set the video view's aspect ratio; this one takes it from
     * the Ratio's ratioValue.
     */
    override fun setRatio(ratio: Ratio) {
        vBinding.avvRepMedia.setAspectRatio(ratio.ratioValue)
    }

    override fun setRatioValue(ratioValue: Float) {
        vBinding.avvRepMedia.setAspectRatio(ratioValue)
    }

    class FestaImageListener(
        private val binding: ProductMediaSsgBinding,
        private val ssg: ProductMediaViewSsg,
        private val pmItemSize: PmItemSize?
    ) : BaseControllerListener<ImageInfo?>() {
        /**
         * Runs when the final image is set. Width comes from festaImgWidthDp of pmItemSize, or of
         * M when null, and setAspectRatio(width / height) derives the height: a 90x30 image gives
         * ratio 3.0, so the height is a third of the set width. A null imageInfo leaves the layout
         * unchanged.
         */
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            if (imageInfo != null) {
                val lp: ViewGroup.LayoutParams = binding.sdFesta.layoutParams
                val ratio =
                    imageInfo.width.toFloat() / imageInfo.height.toFloat()
                lp.width = DpUtil.dpToPx(
                    ssg.context,
                    (pmItemSize ?: PmItemSize.M).festaImgWidthDp
                )

                binding.sdFesta.setAspectRatio(ratio)
                // Reassigning layoutParams is what applies the new width; changing lp alone would
                // not request a new layout.
                binding.sdFesta.layoutParams = lp
            }
        }
    }
}
