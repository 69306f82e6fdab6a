/*
 * Shows one product's representative media as a card: an auto-playing video plus overlays for
 * adult content, an animated festa badge, stock-alarm and replace-product buttons, a sold-out
 * label and an ad icon. initView must run first to store the BridgeCallback and video listener.
 * setData then stores the ProductUnit in the view's tag, keeps the log data and rebinds every
 * overlay from the unit's repMediaData. Each of the three click handlers ignores double taps,
 * reads the unit back from the tag and passes it to ProductActionHelper, while FestaImageListener
 * sizes the badge once its image loads.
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
import unnamed.ProdUnitMediaViewBinding as ProductMediaSmallBinding
import unnamed.ProductUnit
import unnamed.BannerImageType as Ratio
import unnamed.VideoEventListener

/**
 * 상품 미디어 영역 (소)- SmallMediaView AVV 컨트롤 타겟이 부모 View로 한다.
 * 더블탭 예외처리
 */
open class ProductMediaViewSmall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintCardLayout(context, attrs, defStyleAttr), MediaView {

    val vBinding = ProductMediaSmallBinding.inflate(InflaterProvider.getInflater(this), this)
    /**
     * Set by initView; the stock-alarm and replace-product handlers call requireNotNull on it, so
     * tapping those buttons before initView throws IllegalArgumentException.
     */
    var bridgeCallback: BridgeCallback? = null
    /**
     * Replaced on every setData and forwarded with each action, so actions carry the log data of
     * the current bind.
     */
    var logData: ReactingLogData? = null

    init {
        vBinding.avvRepMedia.setShowMuteButton(false)
        vBinding.avvRepMedia.setShowZoomButton(false)
        vBinding.avvRepMedia.targetView = vBinding.root // <- AVV 컨트롤을 부모 View 타겟으로 함.
        // Video taps arrive through the AutoVideoView callback rather than a plain click listener
        // and are routed to onVideoClick.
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

    private fun onVideoClick(smallMediaView: ProductMediaViewSmall, view: AutoVideoView) {
        // A tap that ClickGuard reports as a double click is dropped before any action runs; the
        // tag check below makes taps do nothing unless the tag holds a ProductUnit, as it does
        // after setData.
        if (ClickGuard.checkDoubleClick()) return
        if (smallMediaView.tag is ProductUnit) {
            val unit = smallMediaView.tag as ProductUnit
            ProductActionHelper.onActionClick(unit, logData)
        }
    }

    private fun onInStockAlarmClick(smallMediaView: ProductMediaViewSmall, view: View) {
        if (ClickGuard.checkDoubleClick()) return
        if (smallMediaView.tag is ProductUnit) {
            val unit = smallMediaView.tag as ProductUnit
            ProductActionHelper.onActionInStockAlarm(unit, requireNotNull(bridgeCallback), logData)
        }
    }

    private fun onReplaceProductClick(smallMediaView: ProductMediaViewSmall, view: View) {
        if (ClickGuard.checkDoubleClick()) return
        if (smallMediaView.tag is ProductUnit) {
            val unit = smallMediaView.tag as ProductUnit
            ProductActionHelper.onActionReplaceProduct(unit, requireNotNull(bridgeCallback), logData)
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
    }

    override fun setData(
        productUnit: ProductUnit,
        logData: ReactingLogData?,
        pmItemSize: PmItemSize?,
        pmTopRightItemVisibleOption: PmTopRightItemVisible?
    ) {
        // Storing the unit in tag is how the click handlers find the product; each rebind of a
        // reused view overwrites it.
        this.tag = productUnit
        this.logData = logData

        val repItemData = productUnit.repMediaData
        val binding = vBinding

        binding.avvRepMedia.setData(repItemData.avvData, logData)

        binding.vAdultOverlay.background = AdultDrawables.getAdultDrawable(
            context,
            repItemData.adultDrawableType
        )

        binding.btnSelverel.visibility =
            if (repItemData.isSelverelPossible) View.VISIBLE else View.GONE

        // 페스타 배지 (움짤)
        val festaBadgeUrl = repItemData.festaBadgeUrl
        // The badge shows only when festa is allowed and the URL is neither null nor empty;
        // otherwise it is set GONE so a reused view drops an earlier badge.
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
        // The divider shows only between two visible buttons; alarm shown with replace hidden
        // leaves it GONE.
        binding.vBtnDivider.visibility =
            if (repItemData.isInStockBtnDisplayable && repItemData.isRplcBtnDisplayable) View.VISIBLE else View.GONE

        // The whole sold-out container is toggled. Text is updated only while sold out, so a
        // hidden label keeps the previous text.
        binding.llSoldOut.visibility =
            if (repItemData.isSoldOut) View.VISIBLE else View.GONE
        if (binding.llSoldOut.visibility == View.VISIBLE) {
            binding.tvSoldOut.text = repItemData.soldOutTxt
        }

        // 광고 아이콘
        binding.vAdIcon.setButtonPadding(true, false, false, true)
        // Both flags must hold; INVISIBLE rather than GONE keeps the icon's space reserved in the
        // layout.
        if (repItemData.isAdItem && repItemData.isShowAdBadge) {
            binding.vAdIcon.visibility = View.VISIBLE
            binding.vAdIcon.setData(repItemData.adInfoTxt)
        } else {
            binding.vAdIcon.visibility = View.INVISIBLE
        }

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
        private val binding: ProductMediaSmallBinding,
        private val small: ProductMediaViewSmall,
        private val pmItemSize: PmItemSize?
    ) : BaseControllerListener<ImageInfo?>() {
        /**
         * Runs when the final image is set. Width comes from festaImgWidthDp of pmItemSize,
         * falling back to M when null, and setAspectRatio(width / height) lets the height follow:
         * a 120x60 image gives ratio 2.0, so the height becomes half the set width. A null
         * imageInfo leaves the layout untouched.
         */
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            if (imageInfo != null) {
                val lp: ViewGroup.LayoutParams = binding.sdFesta.layoutParams
                val ratio =
                    imageInfo.width.toFloat() / imageInfo.height.toFloat()
                lp.width = DpUtil.dpToPx(
                    small.context,
                    (pmItemSize ?: PmItemSize.M).festaImgWidthDp
                )

                binding.sdFesta.setAspectRatio(ratio)
                // Reassigning layoutParams applies the changed width; mutating lp alone would not
                // request a new layout.
                binding.sdFesta.layoutParams = lp
            }
        }
    }
}
