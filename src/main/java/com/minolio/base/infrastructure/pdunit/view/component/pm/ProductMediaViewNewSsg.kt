/*
 * Shows a product's representative media, like the other media view, but also hands each product
 * to a ProductMediaBinder and shows sold-out text inside a wrapping layout. initView creates the
 * binder from this view, the bridge callback and a product from ProductUnitFactory, and wires the
 * video and button clicks. setData stores the product in the tag and logData in a field, runs the
 * binder, then turns each overlay on or off from repMediaData. If setData runs before initView,
 * the binder is null and its step is skipped.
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
import com.facebook.drawee.controller.BaseControllerListener as ImageSetListener
import unnamed.LoadTag
import unnamed.MediaViewContract
import unnamed.PmItemSize
import unnamed.ActionDispatcher as ProductActions
import unnamed.ProductMediaBinder
import unnamed.ProductUnit
import unnamed.ProductUnitFactory
import unnamed.TopRightItemVisible
import unnamed.VideoEventListener

/**
 * 대표이미지 View
 *
 * 비디오 영상을 지원합니다.
 * 비디오 영상 관련하여 뷰의 경우는 템플릿별로 layout 을 잡아주셔야 합니다.
 */
open class ProductMediaViewNewSsg @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintCardLayout(context, attrs, defStyleAttr), MediaViewContract {

    var logData: ReactingLogData? = null
    var bridgeCallback: BridgeCallback? = null
    /**
     * Created in initView. Until then it is null, and bindData does nothing.
     */
    private var productBinder: ProductMediaBinder? = null

    // 하위 뷰를 찾기 전에 레이아웃을 inflate
    init {
        // Only the three fields above are declared before this block, and they do not touch child
        // views. Every findViewById below runs after the layout has been inflated.
        View.inflate(context, R.layout.unit_view_product_media_new_ssg, this)
    }

    val autoVideoView: AutoVideoView = findViewById(R.id.avvRepMedia)
    private val adultOverlay: View = findViewById(R.id.vAdultOverlay)
    val vAdIcon: AdIconView = findViewById(R.id.vAdIcon)
    private val selverelButton: SelverelButton = findViewById(R.id.btnSelverel)
    private val festaBadge: SimpleDraweeView = findViewById(R.id.sdFesta)

    private val soldOutLayout: ViewGroup = findViewById(R.id.llSoldOut)
    private val tvSoldOut: TextView = findViewById(R.id.tvSoldOut)

    private val inStockAlarmButton: ViewGroup = findViewById(R.id.btnInStockAlarm)
    private val buttonDivider: View = findViewById(R.id.vBtnDivider)
    private val replaceItemButton: ViewGroup = findViewById(R.id.btnReplaceItem)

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
        this.bridgeCallback = bridgeCallback
        // The binder receives this view, the callback, and the product that ProductUnitFactory
        // returns for that callback. Calling initView again replaces the binder.
        productBinder = ProductMediaBinder(this, bridgeCallback, ProductUnitFactory.getProduct(bridgeCallback))
        // The binder's gap is fixed at 1f, right after it is created.
        productBinder?.gap = 1f

        autoVideoView.apply {
            showMuteButton = false
            showZoomButton = false
            setTargetView(itemView)
            videoListener = videoEventListener
            setClickCallback {
                // When checkDoubleClick returns true, the tap is dropped before onActionClick
                // runs.
                if (DoubleClickGuard.checkDoubleClick()) return@setClickCallback
                if (this@ProductMediaViewNewSsg.tag is ProductUnit) {
                    ProductActions.onActionClick(
                        this@ProductMediaViewNewSsg.tag as ProductUnit,
                        this@ProductMediaViewNewSsg.logData
                    )
                }
            }
        }

        // 재입고 알림 버튼 클릭
        inStockAlarmButton.setOnClickListener {
            if (DoubleClickGuard.checkDoubleClick()) return@setOnClickListener
            if (tag is ProductUnit) {
                // bridgeCallback is the captured initView parameter, and logData is the field's
                // value when the click happens.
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
     * @param pmItemSize 상품 사이즈. 뷰 사이즈에 따라 이미지 사이즈 처리 정보 default M
     */
    @CallSuper
    open fun setData(productUnit: ProductUnit?, logData: ReactingLogData?, pmItemSize: PmItemSize? = null, pmTopRightItemVisible: TopRightItemVisible? = null) {
        // The tag is set even for a null product, so clicks then find no ProductUnit and do
        // nothing.
        this.tag = productUnit
        this.logData = logData

        // For a null product, nothing below runs and every child keeps the state of the previous
        // bind.
        productUnit?.let {
            // The binder runs first, with the same size and top-right visibility arguments.
            bindData(it, pmItemSize, pmTopRightItemVisible)

            val pmRepMedia = productUnit.repMediaData

            autoVideoView.setData(pmRepMedia.avvData, logData)

            // For size L, the adult overlay drawable is built with two extra arguments, both the
            // 10dp value converted to pixels. Other sizes, and null, use the plain call.
            val d = if (pmItemSize == PmItemSize.L) {
                val r : Float = DisplayUtils.dpToPx(context, 10f)

                AdultDrawables.getAdultDrawable(context, pmRepMedia.adultDrawableType, r, r)
            } else {
                AdultDrawables.getAdultDrawable(context, pmRepMedia.adultDrawableType)
            }

            adultOverlay.background = d
            selverelButton.visibility =
                if (pmRepMedia.isSelverelPossible) View.VISIBLE else View.GONE
            if (pmRepMedia.isFestaPossible) {
                if (pmRepMedia.festaBadgeUrl.isNullOrEmpty()) {
                    festaBadge.visibility = View.GONE
                } else {
                    festaBadge.visibility = View.VISIBLE
                    // The badge is shown and starts loading right away. Its width and aspect ratio
                    // are set only after the image arrives.
                    ImageLoader.loadAutoPlayAnimationImage(
                        LoadTag(ProductMediaViewNewSsg::class.java, "setData"),
                        700,
                        festaBadge,
                        pmRepMedia.festaBadgeUrl,
                        null,
                        object : ImageSetListener<ImageInfo?>() {
                            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                                // Without image info, the badge keeps its current layout params.
                                if (imageInfo == null) return
                                // Example: a 90x30 image gives a ratio of 3.0. The width is
                                // pmItemSize's festaImgWidthDp, or M's when it is null, converted
                                // to pixels, and the aspect ratio sets the height from that width.
                                festaBadge.layoutParams.let { params ->
                                    val ratio: Float = imageInfo.width.toFloat() / imageInfo.height
                                    (pmItemSize ?: PmItemSize.M).let { pmItemSize ->
                                        params.width = DisplayUtils.dpToPx(context, pmItemSize.festaImgWidthDp)
                                    }
                                    festaBadge.aspectRatio = ratio

                                    // Assigning the layout params again requests a new layout, so
                                    // the new width is applied.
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
            // The divider shows only when both the restock and replace buttons are shown.
            buttonDivider.visibility = if (pmRepMedia.isInStockBtnDisplayable && pmRepMedia.isRplcBtnDisplayable) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The whole sold-out layout is toggled, and its text is written only when it is shown.
            soldOutLayout.visibility = if (pmRepMedia.isSoldOut) View.VISIBLE else View.GONE
            if (soldOutLayout.visibility == View.VISIBLE) tvSoldOut.text = pmRepMedia.soldOutTxt

            // Left and bottom padding are on, and right and top padding are off.
            vAdIcon.setButtonPadding(left = true, right = false, top = false, bottom = true)
            // This version never changes the ad icon's visibility. It only blocks clicks on it
            // while the item is sold out.
            vAdIcon.isClickable = !pmRepMedia.isSoldOut

            // 뷰교체
            contentDescription = pmRepMedia.viewRplcTxt
        }
    }

    // 미디어 뷰의 높이 비율을 조정합니다.
    fun setRatio(ratioValue: Float) {
        // Forwards the ratio only to the video view.
        autoVideoView.setAspectRatio(ratioValue)
    }

    /**
     * Takes the non-null product from setData and passes it to the binder with the size and
     * top-right visibility. A null binder skips the call.
     */
    private fun bindData(productUnit: ProductUnit, pmItemSize: PmItemSize?, pmTopRightItemVisible: TopRightItemVisible?) {
        productBinder?.setData(productUnit, pmItemSize, pmTopRightItemVisible)
    }
}
