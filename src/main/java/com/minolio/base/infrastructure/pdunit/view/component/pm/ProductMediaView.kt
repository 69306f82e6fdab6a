/*
 * Shows a product's representative media: a video view plus overlays for adult content, a Selverel
 * button, a festa badge, sold-out text, an ad icon, and restock-alarm and replace-item buttons.
 * initView wires the video and button click handlers. setData is then called for each product: it
 * stores the ProductUnit in the view's tag and logData in a field, then turns each overlay on or
 * off from repMediaData. The click handlers read tag and logData when a click happens, so they act
 * on the last bound product and do nothing until a ProductUnit is bound.
 */
package com.minolio.base.infrastructure.pdunit.view.component.pm

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.presentation.common.widget.ConstraintCardLayout
import com.minolio.base.presentation.common.widget.component.button.SelverelButton
import com.tool.component.ad.AdIconView
import com.video.view.AutoVideoView
import unnamed.BenefitMapper as AdultDrawables
import unnamed.BridgeCallback
import unnamed.DisplayUtils
import unnamed.ClickGuard as DoubleClickGuard
import kr.co.minolio.R
import com.facebook.imagepipeline.image.ImageInfo
import unnamed.ImageLoader
import com.facebook.drawee.controller.BaseControllerListener
import unnamed.LoadTag
import unnamed.MediaViewContract
import unnamed.PmItemSize
import unnamed.ActionDispatcher as ProductActions
import unnamed.ProductUnit
import unnamed.VideoEventListener

/**
 * 대표이미지 View
 *
 * 비디오 영상을 지원합니다.
 * 비디오 영상 관련하여 뷰의 경우는 템플릿별로 layout 을 잡아주셔야 합니다.
 */
open class ProductMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintCardLayout(context, attrs, defStyleAttr), MediaViewContract {
    // 하위 뷰를 찾기 전에 레이아웃을 inflate
    init {
        View.inflate(context, R.layout.unit_view_product_media, this)
    }

    /**
     * These three child views are public, so callers can reach the video, sold-out label and ad
     * icon directly.
     */
    val autoVideoView: AutoVideoView = findViewById(R.id.avvRepMedia)
    val tvSoldOut: TextView = findViewById(R.id.tvSoldOut)
    val vAdIcon: AdIconView = findViewById(R.id.vAdIcon)

    private val adultOverlay: View = findViewById(R.id.vAdultOverlay)
    private val selverelButton: SelverelButton = findViewById(R.id.btnSelverel)
    private val festaBadge: SimpleDraweeView = findViewById(R.id.sdFesta)
    private val inStockAlarmButton: ViewGroup = findViewById(R.id.btnInStockAlarm)
    private val buttonDivider: View = findViewById(R.id.vBtnDivider)
    private val replaceItemButton: ViewGroup = findViewById(R.id.btnReplaceItem)

    /**
     * Replaced on every setData call, and read by the click handlers when a click happens, not
     * when initView ran.
     */
    var logData: ReactingLogData? = null
    /**
     * Set by initView, but the button listeners use the captured initView parameter rather than
     * this field.
     */
    var bridgeCallback: BridgeCallback? = null

    /**
     * View 초기화
     *
     * @param itemView 이미지 제외 영역을 감지하기 위한 View
     * @param bridgeCallback pdunit 모듈을 위한 bridge
     * @param videoEventListener 비디오 상태 이벤트 listener
     */
    fun initView(
        itemView: View,
        bridgeCallback: BridgeCallback,
        videoEventListener: VideoEventListener?
    ) {
        this@ProductMediaView.bridgeCallback = bridgeCallback

        autoVideoView.apply {
            // Mute and zoom controls are hidden, and itemView is handed to the video view as its
            // target view.
            showMuteButton = false
            showZoomButton = false
            setTargetView(itemView)
            videoListener = videoEventListener
            setClickCallback {
                // When checkDoubleClick returns true, the tap is dropped before any action is
                // dispatched.
                if (DoubleClickGuard.checkDoubleClick()) return@setClickCallback
                if (this@ProductMediaView.tag is ProductUnit) {
                    ProductActions.onActionClick(
                        this@ProductMediaView.tag as ProductUnit,
                        this@ProductMediaView.logData
                    )
                }
            }
        }

        // 재입고 알림 버튼 클릭
        inStockAlarmButton.setOnClickListener {
            if (DoubleClickGuard.checkDoubleClick()) return@setOnClickListener
            if (tag is ProductUnit) {
                // Here bridgeCallback is the initView parameter captured by the lambda, while
                // logData is the field's value at click time.
                ProductActions.onActionInStockAlarm(tag as ProductUnit, bridgeCallback, logData)
            }
        }

        // 상품대체 버튼 클릭
        replaceItemButton.setOnClickListener {
            if (DoubleClickGuard.checkDoubleClick()) return@setOnClickListener
            if (tag is ProductUnit) {
                ProductActions.onActionReplaceProduct(tag as ProductUnit, bridgeCallback, logData)
            }
        }
    }

    /**
     * 데이터 연결
     *
     * @param productUnit 상품 유닛 데이터
     * @param logData 이벤트 정보
     * @param size 상품 사이즈. 뷰 사이즈에 따라 이미지 사이즈 처리 정보 default M
     */
    @CallSuper
    open fun setData(productUnit: ProductUnit?, logData: ReactingLogData?, size: PmItemSize? = null) {
        // The tag is set before the null check, so a null product, or one without media, leaves no
        // ProductUnit for the click handlers to act on.
        this@ProductMediaView.tag = productUnit
        this@ProductMediaView.logData = logData

        val pmRepMedia = productUnit?.repMediaData
        if (pmRepMedia == null) {
            // INVISIBLE keeps the view's space in the layout. The early return leaves the children
            // as the previous bind set them, hidden only through this parent.
            this@ProductMediaView.visibility = View.INVISIBLE
            return
        }

        this@ProductMediaView.visibility = View.VISIBLE
        autoVideoView.setData(pmRepMedia.avvData, logData)

        adultOverlay.background =
            AdultDrawables.getAdultDrawable(context, pmRepMedia.adultDrawableType)
        selverelButton.visibility =
            if (pmRepMedia.isSelverelPossible) View.VISIBLE else View.GONE
        if (pmRepMedia.isFestaPossible) {
            if (pmRepMedia.festaBadgeUrl.isNullOrEmpty()) {
                festaBadge.visibility = View.GONE
            } else {
                festaBadge.visibility = View.VISIBLE
                // The badge is made visible and starts loading right away. Its final size is set
                // in the listener once the decoded image size is known.
                ImageLoader.loadAutoPlayAnimationImage(
                    LoadTag(ProductMediaView::class.java, "setData"),
                    700,
                    festaBadge,
                    pmRepMedia.festaBadgeUrl,
                    null,
                    object : BaseControllerListener<ImageInfo?>() {
                        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                            // With no image info, the badge keeps its current layout params.
                            if (imageInfo == null) return
                            // Example: a 120x40 image gives a ratio of 3.0. The width comes from
                            // the size's festaImgWidthDp, or M's when size is null, converted to
                            // pixels. The aspect ratio then sets the height from that width.
                            festaBadge.layoutParams.let { params ->
                                val ratio: Float = imageInfo.width.toFloat() / imageInfo.height
                                (size ?: PmItemSize.M).let { pmItemSize ->
                                    params.width = DisplayUtils.dpToPx(context, pmItemSize.festaImgWidthDp)
                                }
                                festaBadge.aspectRatio = ratio

                                // Assigning the layout params again requests a new layout, so the
                                // changed width takes effect.
                                festaBadge.layoutParams = params
                            }
                        }
                    }
                )
            }
        } else {
            festaBadge.visibility = View.GONE
        }

        inStockAlarmButton.visibility =
            if (pmRepMedia.isInStockBtnDisplayable) View.VISIBLE else View.GONE
        replaceItemButton.visibility =
            if (pmRepMedia.isRplcBtnDisplayable) View.VISIBLE else View.GONE
        // The divider between the two buttons shows only when both buttons are shown.
        buttonDivider.visibility = if (pmRepMedia.isInStockBtnDisplayable && pmRepMedia.isRplcBtnDisplayable) {
            View.VISIBLE
        } else {
            View.GONE
        }

        tvSoldOut.visibility = if (pmRepMedia.isSoldOut) View.VISIBLE else View.GONE
        // The sold-out text is written only when the label is visible. A hidden label keeps its
        // old text.
        if (tvSoldOut.visibility == View.VISIBLE) tvSoldOut.text = pmRepMedia.soldOutTxt

        // Only left and bottom padding are turned on for the ad icon, on every bind.
        vAdIcon.setButtonPadding(leftPaddingOn = true, rightPaddingOn = false, topPaddingOn = false, bottomPaddingOn = true)
        if (pmRepMedia.isAdItem && pmRepMedia.isShowAdBadge) {
            vAdIcon.visibility = View.VISIBLE
            vAdIcon.setData(pmRepMedia.adInfoTxt)
        } else {
            // INVISIBLE rather than GONE keeps the ad icon's space, so the layout does not shift
            // between ad and non-ad items.
            vAdIcon.visibility = View.INVISIBLE
        }

        // 뷰교체
        contentDescription = pmRepMedia.viewRplcTxt
    }

    // 미디어 뷰의 높이 비율을 조정합니다.
    fun setRatio(ratioValue: Float) {
        // Forwards the ratio to the video view only. The overlays are not resized here.
        autoVideoView.setAspectRatio(ratioValue)
    }
}
