/*
 * Card showing a product's representative media in an AutoVideoView, plus an adult overlay, a
 * selverel button, an animated festa badge and a sold-out layer with in-stock alarm, replace and
 * cart buttons. initView must run first: it stores the ScreenContext and creates the
 * ProductUnitComponentBinder, and without them setData skips the presenter binding and the
 * sold-out buttons do nothing. setData stores the ProductUnit in the view tag, and every click
 * handler and updateCartCount read the product back from that tag. Each click handler first passes
 * ClickGuard.checkDoubleClick, then forwards the product and logData, plus the ScreenContext for
 * the sold-out buttons, to ActionDispatcher.
 */
package com.minolio.feature.product.unit.view.media

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.talmetec.reacting.dao.ReactingLogData
import com.api.abcmm.result.PayResult
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.tool.viewgroup.ConstraintCardLayout
import com.video.view.AutoVideoView
import unnamed.ActionDispatcher
import unnamed.BannerImageType
import unnamed.BenefitMapper
import unnamed.CartActions
import unnamed.ClickGuard
import unnamed.DensityUtils
import unnamed.FrescoImageLoader
import unnamed.PmItemSize
import unnamed.PmTopRightItemVisibleOption
import unnamed.ProductUnit
import unnamed.ProductUnitComponentBinder
import unnamed.ProdUnitEmMediaViewBinding
import unnamed.ResultCallback5
import unnamed.ScreenContext
import unnamed.VideoEventListener
import unnamed.VideoUnitView
import unnamed.getInflater
import unnamed.toPx

class ProdUnitEmMediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintCardLayout(context, attrs, defStyleAttr), VideoUnitView {

    /**
     * Set by initView; the sold-out button handlers act only when it is non-null.
     */
    private var bridgeCallback: ScreenContext? = null
    private var presenter: ProductUnitComponentBinder? = null
    private var logData: ReactingLogData? = null
    /**
     * Optional callback handed to ActionDispatcher.onActionCart when the sold-out cart button is
     * tapped.
     */
    var cartUiCallback: ResultCallback5<PayResult>? = null
    private val binding: ProdUnitEmMediaViewBinding
    override fun getAutoVideoView(): AutoVideoView = binding.avvRepMedia

    init {
        binding =
            ProdUnitEmMediaViewBinding.inflate(getInflater(this), this)
        setClipToPadding(false)
        setClipChildren(false)
        // Listeners are wired once here; they read the current product from the tag at click time
        // instead of capturing it.
        initEvent()
    }

    private fun initEvent() {
        // 무음, 전체화면 버튼은 노출하지 않음
        binding.avvRepMedia.setShowMuteButton(false)
        binding.avvRepMedia.setShowZoomButton(false)
        binding.avvRepMedia.setTargetView(binding.root)
        binding.avvRepMedia.setClickCallback { autoVideoView: AutoVideoView? ->
            onVideoClick(autoVideoView)
        }
        binding.btnInStockAlarm.setOnClickListener(View.OnClickListener { v: View? ->
            onClickInStockAlarm(
                v
            )
        })
        binding.btnReplaceItem.setOnClickListener(View.OnClickListener { v: View? ->
            onClickReplaceProduct(
                v
            )
        })
        binding.btnSoldOutCart.setOnClickListener(View.OnClickListener { v: View? ->
            onClickSoldOutCart(
                v
            )
        })
    }

    override fun initView(
        parentView: View,
        bridgeCallback: ScreenContext,
        videoEventListener: VideoEventListener?
    ) {
        this.bridgeCallback = bridgeCallback
        binding.avvRepMedia.setVideoListener(videoEventListener)
        // Each call replaces the presenter with a new binder tied to parentView and this
        // ScreenContext.
        this.presenter = ProductUnitComponentBinder(this, parentView, bridgeCallback)
    }

    fun bindPresenter(
        data: ProductUnit,
        pmItemSize: PmItemSize?,
        pmTopRightItemVisibleOption: PmTopRightItemVisibleOption?
    ) {
        // Before initView the presenter is null and nothing is bound.
        presenter?.let {
            it.setData(data, pmItemSize, pmTopRightItemVisibleOption)
        }
    }

    override fun setData(
        productUnit: ProductUnit,
        logData: ReactingLogData?,
        pmItemSize: PmItemSize?,
        pmTopRightItemVisibleOption: PmTopRightItemVisibleOption?
    ) {
        // The tag must be set first, because updateCartCount later in this method and every click
        // handler read the product from it.
        tag = productUnit
        this.logData = logData

        if (productUnit.isCornerRound) {
            setRadius(4.toPx())
        }

        val vData = productUnit.repMediaData
        bindPresenter(productUnit, pmItemSize, pmTopRightItemVisibleOption)

        binding.avvRepMedia.setData(vData.avvData, logData)
        binding.vAdultOverlay.setBackground(
            BenefitMapper.getEmAdultDrawable(
                context, vData.adultDrawableType
            )
        )
        binding.btnSelverel.setVisibility(if (vData.isSelverelPossible) VISIBLE else GONE)

        // The badge is shown only when the flag is set and a URL exists; FestaImageLoadListener
        // sizes it once the image arrives.
        if (vData.isFestaPossible && !vData.festaBadgeUrl.isNullOrEmpty()) {
            binding.sdFesta.setVisibility(VISIBLE)
            FrescoImageLoader.loadAutoPlayAnimationImage(
                700,
                binding.sdFesta,
                vData.festaBadgeUrl,
                null,
                FestaImageLoadListener(
                    binding,
                    this,
                    pmItemSize
                )
            )
        } else {
            binding.sdFesta.setVisibility(GONE)
        }

        if (vData.isSoldOut) {
            binding.vSoldOutDim.setVisibility(VISIBLE)
            binding.tvSoldOut.setVisibility(VISIBLE)
            binding.tvSoldOut.setText(vData.soldOutTxt)

            binding.btnInStockAlarm.setVisibility(if (vData.isInStockBtnDisplayable) VISIBLE else GONE)
            binding.btnReplaceItem.setVisibility(if (vData.isRplcBtnDisplayable) VISIBLE else GONE)
            binding.gpBtnCart.setVisibility(if (vData.isCartBtnDisplayable) VISIBLE else GONE)

            // Computed from the visibilities just set: with only isRplcBtnDisplayable true, the
            // replace button is visible and so is the vSoldOutBtn container; with all three flags
            // false the container is hidden.
            val isSoldOutBtnVisible =
                binding.btnInStockAlarm.getVisibility() == VISIBLE || binding.btnReplaceItem.getVisibility() == VISIBLE || binding.gpBtnCart.getVisibility() == VISIBLE

            binding.vSoldOutBtn.setVisibility(if (isSoldOutBtnVisible) VISIBLE else GONE)

            // The cart count is refreshed only here, the one branch that can show the cart group.
            updateCartCount()
        } else {
            // Every sold-out element is hidden explicitly, so a view previously bound to a
            // sold-out product shows none of them.
            binding.vSoldOutDim.setVisibility(GONE)
            binding.tvSoldOut.setVisibility(GONE)
            binding.vSoldOutBtn.setVisibility(GONE)

            binding.btnInStockAlarm.setVisibility(GONE)
            binding.btnReplaceItem.setVisibility(GONE)
            binding.gpBtnCart.setVisibility(GONE)
        }

        binding.vAdIcon.apply {
            setButtonPadding(true)
            // The ad icon accepts clicks only for products that are not sold out.
            setClickable(!vData.isSoldOut)
        }

        setContentDescription(vData.viewRplcTxt)
    }

    override fun setRatio(ratio: BannerImageType) {
        binding.avvRepMedia.setAspectRatio(ratio.ratioValue)
    }

    override fun setRatioValue(ratioValue: Float) {
        binding.avvRepMedia.setAspectRatio(ratioValue)
    }

    private fun onVideoClick(avv: AutoVideoView?) {
        if (ClickGuard.checkDoubleClick()) return
        // Does nothing unless setData has stored a ProductUnit in the tag; unlike the sold-out
        // buttons, no ScreenContext is needed here.
        if (getTag() is ProductUnit) {
            val productUnit = getTag() as ProductUnit
            ActionDispatcher.onActionClick(productUnit, logData)
        }
    }

    private fun onClickInStockAlarm(view: View?) {
        if (ClickGuard.checkDoubleClick()) return
        val productUnit = getTag() as? ProductUnit
        // Acts only when both the ScreenContext and a tagged ProductUnit exist.
        bridgeCallback?.let { bridgeCallback->
            productUnit?.let {
                ActionDispatcher.onActionInStockAlarm(it, bridgeCallback, logData)
            }
        }
    }

    private fun onClickReplaceProduct(view: View?) {
        if (ClickGuard.checkDoubleClick()) return

        val productUnit = getTag() as? ProductUnit
        bridgeCallback?.let { bridgeCallback->
            productUnit?.let {
                ActionDispatcher.onActionReplaceProduct(it, bridgeCallback, logData)
            }
        }
    }

    private fun onClickSoldOutCart(view: View?) {
        if (ClickGuard.checkDoubleClick()) return

        val productUnit = getTag() as? ProductUnit
        bridgeCallback?.let { bridgeCallback->
            productUnit?.let {
                // The cart button itself is passed along with cartUiCallback, which may be null.
                ActionDispatcher.onActionCart(
                    it,
                    logData,
                    bridgeCallback,
                    binding.btnSoldOutCart,
                    cartUiCallback
                )
            }
        }
    }

    /**
     * Does nothing unless the tag holds a ProductUnit; setData calls it for sold-out products.
     */
    fun updateCartCount() {
        (getTag() as? ProductUnit)?.let { CartActions.updateCartCount(binding.btnSoldOutCart, it) }
    }

    /**
     * Resizes the festa badge after its image loads, holding the binding, host view and item size
     * passed in from setData.
     */
    internal class FestaImageLoadListener(
        private val binding: ProdUnitEmMediaViewBinding,
        private val view: ProdUnitEmMediaView,
        private val itemSize: PmItemSize?
    ) : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
            // When no image info is reported, the badge keeps its current size.
            if (imageInfo != null) {
                val imageView = binding.sdFesta
                val params: ViewGroup.LayoutParams = imageView.getLayoutParams()
                // Width is fixed from the item size, defaulting to PmItemSize.M, and the image's
                // own aspect ratio keeps the height in proportion: a 200 by 100 image gives a
                // ratio of 2.0, so the badge height becomes half its width.
                val ratio: Float = imageInfo.width.toFloat() / imageInfo.height
                params.width = DensityUtils.dpToPx(view.getContext(),
                    (itemSize ?: PmItemSize.M).festaImgWidthDp)

                binding.sdFesta.setAspectRatio(ratio)
                imageView.setLayoutParams(params)
            }
        }
    }
}
