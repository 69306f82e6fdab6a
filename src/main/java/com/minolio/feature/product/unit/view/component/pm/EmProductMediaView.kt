/*
 * Renders a product card around an auto-playing representative media view, with an adult overlay,
 * a festa badge and a sold-out state carrying in-stock alarm, replace and cart buttons. `initView`
 * must run before `setData`: it supplies the bridge callback and creates the controller that
 * `bindPmItem` forwards to. `setData` stores the product in `tag`, and the companion click
 * handlers, `updateCartCount` and the video click all read it back from there. Each handler
 * ignores double clicks and does nothing when `tag` is not a `ProductUnit` or the callback is
 * null.
 */
package com.minolio.feature.product.unit.view.component.pm

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.CallSuper
import com.talmetec.reacting.dao.ReactingLogData
import com.api.abcmm.result.PayResult
import com.tool.viewgroup.ConstraintCardLayout
import com.video.view.AutoVideoView
import unnamed.AnimatedImageLoader
import unnamed.CartUiCallback
import com.melvetix.data.DisplayMall as DisplayMall2
import unnamed.ProdUnitEmMediaViewBinding as EmProductMediaBinding
import unnamed.MediaRatio
import unnamed.PmItemController
import unnamed.PmItemSize
import unnamed.PmTopRightItemVisibleOption
import unnamed.ProductThemeHelper
import unnamed.ProductUnit
import unnamed.ProductUnitComponent
import unnamed.VideoEventListener
import unnamed.checkDoubleClick
import unnamed.getEmAdultDrawable
import unnamed.getInflater
import unnamed.onActionCart
import unnamed.onActionClick
import unnamed.onActionInStockAlarm
import unnamed.onActionReplaceProduct
import unnamed.updateCartCount

open class EmProductMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintCardLayout(context, attrs, defStyleAttr), ProductUnitComponent {

    /**
     * Stays null until `initView`, so `bindPmItem` is a no-op before then.
     */
    private var mediaController: PmItemController? = null
    var logData: ReactingLogData? = null
    var bridgeCallback: DisplayMall2? = null

    var cartUiCallback: CartUiCallback<PayResult>? = null

    // Binding
    private val binding: EmProductMediaBinding = EmProductMediaBinding.inflate(getInflater(this), this)
    val autoVideoView: AutoVideoView
        get() = binding.avvRepMedia

    init {
        // Turning off clipping lets child views draw beyond the card's padding and bounds.
        clipToPadding = false
        clipChildren = false

        // 컨트롤러 노출을 막는다.
        binding.avvRepMedia.run {
            isShowMuteButton = false
            isShowZoomButton = false
            targetView = binding.root
            // Video clicks go through `onVideoClick`, which opens the product stored in `tag`.
            clickCallback = AutoVideoView.ClickCallback { videoView ->
                onVideoClick(this@EmProductMediaView, videoView)
            }
        }

        // 재입고 알림 버튼
        binding.btnInStockAlarm.setOnClickListener {
            onInStockAlarmClick(this@EmProductMediaView, it)
        }

        // 대체상품 버튼
        binding.btnReplaceItem.setOnClickListener {
            onReplaceClick(this@EmProductMediaView, it)
        }

        // 장바구니 버튼
        binding.btnSoldOutCart.setOnClickListener {
            onCartClick(this@EmProductMediaView, binding, it)
        }
    }

    fun initView(
        parentView: View,
        bridgeCallback: DisplayMall2,
        videoEventListener: VideoEventListener?
    ) {
        this.bridgeCallback = bridgeCallback
        binding.avvRepMedia.setVideoListener(videoEventListener)

        // Passes `false` as the second element of the theme pair together with the product theme
        // from the bridge callback.
        this.mediaController = PmItemController(
            this,
            parentView,
            bridgeCallback,
            ProductThemeHelper.getProduct(bridgeCallback) to false
        )
    }

    fun bindPmItem(
        productUnit: ProductUnit,
        pmItemSize: PmItemSize?,
        pmTopRightItemVisibleOption: PmTopRightItemVisibleOption?
    ) {
        mediaController?.setData(
            productUnit,
            pmItemSize,
            pmTopRightItemVisibleOption
        )
    }

    /**
     * Subclasses overriding this must call super, because it sets the `tag` and `logData` that
     * every click handler reads.
     */
    @CallSuper
    open fun setData(
        productUnit: ProductUnit,
        logData: ReactingLogData?,
        pmItemSize: PmItemSize? = null,
        pmTopRightItemVisibleOption: PmTopRightItemVisibleOption? = null
    ) {
        // Set first so that `updateCartCount` further down, and any later click, see this product.
        tag = productUnit
        this.logData = logData

        productUnit.getRepMediaData().also { emData ->
            binding.run {
                bindPmItem(
                    productUnit = productUnit,
                    pmItemSize = pmItemSize,
                    pmTopRightItemVisibleOption = pmTopRightItemVisibleOption
                )

                // 비디오
                avvRepMedia.setData(emData.getAvvData(), logData)

                // 성인구매동의 관련 박스 및 처리
                vAdultOverlay.background =
                    getEmAdultDrawable(context, emData.getAdultDrawableType())

                btnSelverel.visibility =
                    if (emData.isSelverelPossible()) View.VISIBLE else View.GONE

                // Only a non-null, non-empty URL shows the badge. A badge that is allowed but has
                // an empty URL is hidden like one that is not allowed.
                val festaUrl = if (emData.isFestaPossible()) {
                    // FESTA 이미지 설정
                    emData.getFestaBadgeUrl()
                } else null
                if (!festaUrl.isNullOrEmpty()) {
                    sdFesta.visibility = View.VISIBLE
                    // `FestaImageListener` resizes the badge to a width picked from `pmItemSize`
                    // once the image arrives, keeping the image's own aspect ratio.
                    AnimatedImageLoader.loadAutoPlayAnimationImage(
                        700,
                        sdFesta,
                        emData.getFestaBadgeUrl(),
                        null,
                        FestaImageListener(binding, this@EmProductMediaView, pmItemSize)
                    )
                } else {
                    sdFesta.visibility = View.GONE
                }

                // Both branches set all six sold-out views, so a card rebound from a sold-out
                // product to an available one clears every leftover button.
                if (emData.isSoldOut()) {
                    vSoldOutDim.visibility = View.VISIBLE
                    tvSoldOut.visibility = View.VISIBLE
                    tvSoldOut.text = emData.getSoldOutTxt()
                    btnInStockAlarm.visibility =
                        if (emData.isInStockBtnDisplayable()) View.VISIBLE else View.GONE
                    btnReplaceItem.visibility =
                        if (emData.isRplcBtnDisplayable()) View.VISIBLE else View.GONE
                    gpBtnCart.visibility =
                        if (emData.isCartBtnDisplayable()) View.VISIBLE else View.GONE

                    // The button container shows if any one button shows. For example, cart-only
                    // gives VISIBLE, and all three hidden gives GONE.
                    vSoldOutBtn.visibility =
                        if (btnInStockAlarm.visibility == View.VISIBLE
                            || btnReplaceItem.visibility == View.VISIBLE
                            || gpBtnCart.visibility == View.VISIBLE
                        ) View.VISIBLE
                        else View.GONE

                    // Refreshes the cart count from the product just stored in `tag`.
                    updateCartCount()
                } else {
                    vSoldOutDim.visibility = View.GONE
                    tvSoldOut.visibility = View.GONE
                    vSoldOutBtn.visibility = View.GONE
                    btnInStockAlarm.visibility = View.GONE
                    btnReplaceItem.visibility = View.GONE
                    gpBtnCart.visibility = View.GONE
                }

                vAdIcon.apply {
                    setButtonPadding(true)
                    // The ad icon stops taking clicks while the product is sold out.
                    isClickable = emData.isSoldOut().not()
                }

                contentDescription = emData.getViewRplcTxt()
            }
        }
    }

    fun setRatio(ratio: MediaRatio) {
        binding.avvRepMedia.setAspectRatio(ratio.ratioValue)
    }

    fun updateCartCount() {
        // Returns early until `setData` has stored a product.
        val productUnit = tag as? ProductUnit ?: return
        binding.btnSoldOutCart.updateCartCount(productUnit)
    }

    /**
     * Handlers take the view as a parameter rather than capturing it, and read `tag`, `logData`
     * and `bridgeCallback` at click time.
     */
    companion object {
        private fun onVideoClick(view: EmProductMediaView, videoView: AutoVideoView) {
            // Ignores the click when `checkDoubleClick` reports a repeated tap.
            if (checkDoubleClick()) return
            (view.tag as? ProductUnit)?.onActionClick(view.logData)
        }

        private fun onInStockAlarmClick(view: EmProductMediaView, v: View) {
            if (checkDoubleClick()) return
            (view.tag as? ProductUnit)?.let { productUnit ->
                view.bridgeCallback?.let {
                    // Runs only when both a product and a bridge callback exist.
                    productUnit.onActionInStockAlarm(it, view.logData)
                }
            }
        }

        private fun onReplaceClick(view: EmProductMediaView, v: View) {
            if (checkDoubleClick()) return
            (view.tag as? ProductUnit)?.let { productUnit ->
                view.bridgeCallback?.let {
                    // Runs only when both a product and a bridge callback exist.
                    productUnit.onActionReplaceProduct(it, view.logData)
                }
            }
        }

        private fun onCartClick(view: EmProductMediaView, binding: EmProductMediaBinding, v: View) {
            if (checkDoubleClick()) return
            (view.tag as? ProductUnit)?.let { productUnit ->
                view.bridgeCallback?.let {
                    // Hands over the cart button itself and `cartUiCallback`, which may be null.
                    productUnit.onActionCart(
                        view.logData,
                        it,
                        binding.btnSoldOutCart,
                        view.cartUiCallback
                    )
                }
            }
        }
    }
}
