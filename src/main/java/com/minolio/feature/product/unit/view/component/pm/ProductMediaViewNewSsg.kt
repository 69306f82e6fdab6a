/*
 * Binds a ProductUnit's representative media into a card built around an AutoVideoView, with an
 * adult overlay, Selverel button, festa badge, sold-out block, in-stock and replace buttons and an
 * ad icon. It also hands the unit, item size and top-right visibility to a PmDelegate. initView
 * must run first, because it creates that delegate and attaches the click listeners. setData
 * stores the unit as this view's tag and the log data in a field; the companion click handlers
 * read both back at click time before calling ProductUnitActions. setData never changes this
 * view's own visibility, so a null unit leaves the previous content on screen while clearing the
 * tag.
 */
package com.minolio.feature.product.unit.view.component.pm

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.core.view.isVisible

import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.product.unit.view.selverel.SelverelButton
import com.tool.component.ad.AdIconView
import com.tool.viewgroup.ConstraintCardLayout
import com.video.view.AutoVideoView

import unnamed.BenefitMapper as AdultDrawableUtil
import unnamed.ClickGuard as ClickUtil
import com.melvetix.data.DisplayMall as DisplayMall2
import unnamed.DisplayUtils as DisplayUtil
import unnamed.ImageLoadHelper
import unnamed.LayoutIds
import unnamed.PmDelegate
import unnamed.PmItemSize
import unnamed.PmTopRightItemVisible
import unnamed.ProductResolver
import unnamed.ProductUnit
import unnamed.ProductUnitActions
import unnamed.ProductUnitComponent
import unnamed.VideoEventListener
import unnamed.ViewIds
import unnamed.lm5
import unnamed.rg0

/**
 * AutoVideoView을 포함하는 미디어뷰
 */
open class ProductMediaViewNewSsg @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintCardLayout(context, attrs, defStyleAttr), ProductUnitComponent {

    /**
     * The handlers receive the view explicitly, so they act on the tag and logData present when
     * the click happens.
     */
    companion object {

        fun handleMediaClick(view: ProductMediaViewNewSsg, @Suppress("UNUSED_PARAMETER") avv: AutoVideoView) {

            // A tap that checkDoubleClick flags is ignored.
            if (ClickUtil.checkDoubleClick()) return

            // The tag holds the unit from setData; if it is null or not a ProductUnit, the click
            // does nothing.
            val productUnit = view.tag
            if (productUnit is ProductUnit) {
                ProductUnitActions.onActionClick(productUnit, view.logData)
            }
        }

        /**
         * Also passes the DisplayMall2 that initView captured for this listener.
         */
        fun handleInStockAlarmClick(view: ProductMediaViewNewSsg, m: DisplayMall2, @Suppress("UNUSED_PARAMETER") v: View) {

            if (ClickUtil.checkDoubleClick()) return

            val productUnit = view.tag
            if (productUnit is ProductUnit) {
                ProductUnitActions.onActionInStockAlarm(productUnit, m, view.logData)
            }
        }

        /**
         * Same flow as the alarm handler, but for the replace action.
         */
        fun handleReplaceClick(view: ProductMediaViewNewSsg, m: DisplayMall2, @Suppress("UNUSED_PARAMETER") v: View) {

            if (ClickUtil.checkDoubleClick()) return

            val productUnit = view.tag
            if (productUnit is ProductUnit) {
                ProductUnitActions.onActionReplaceProduct(productUnit, m, view.logData)
            }
        }
    }

    var logData: ReactingLogData? = null
    /**
     * Created only in initView; until then applyPmData does nothing because of the safe call.
     */
    private var pmDelegate: PmDelegate? = null
    var bridgeCallback: DisplayMall2? = null

    init {
        // Inflation must come before the findViewById properties below, since Kotlin runs
        // initializers in the order they are declared.
        inflate(context, LayoutIds.unit_view_product_media_new_ssg, this)
    }

    val autoVideoView: AutoVideoView = findViewById(ViewIds.avvRepMedia)
    private val adultOverlay: View = findViewById(ViewIds.vAdultOverlay)
    val vAdIcon: AdIconView = findViewById(ViewIds.vAdIcon)
    private val btnSelverel: SelverelButton = findViewById(ViewIds.btnSelverel)
    private val sdFesta: SimpleDraweeView = findViewById(ViewIds.sdFesta)

    /**
     * Sold-out visibility is driven through this container; tvSoldOut only receives the text.
     */
    private val llSoldOut: ViewGroup = findViewById(ViewIds.llSoldOut)
    private val tvSoldOut: TextView = findViewById(ViewIds.tvSoldOut)
    private val btnInStockAlarm: ViewGroup = findViewById(ViewIds.btnInStockAlarm)
    private val btnDivider: View = findViewById(ViewIds.vBtnDivider)
    private val btnReplaceItem: ViewGroup = findViewById(ViewIds.btnReplaceItem)

    /**
     * PM뷰 설정
     */
    private fun applyPmData(data: ProductUnit, itemSize: PmItemSize?, topRightItem: PmTopRightItemVisible?) {
        // The sizes are passed through unchanged, including null.
        pmDelegate?.setData(data, itemSize, topRightItem)
    }

    /**
     * 설정뷰 초기화
     */
    fun initView(itemView: View, bridgeCallback: DisplayMall2, videoEventListener: VideoEventListener?) {
        this.bridgeCallback = bridgeCallback
        // Every initView call builds a new delegate, replacing any earlier one. The pair holds the
        // product that ProductResolver returns for this bridgeCallback, together with false.
        pmDelegate = PmDelegate(this, itemView, bridgeCallback, ProductResolver.getProduct(bridgeCallback) to false).apply {
            setGap(1.0f)
        }

        autoVideoView.setShowMuteButton(false)
        autoVideoView.setShowZoomButton(false)
        autoVideoView.setTargetView(itemView)
        autoVideoView.setVideoListener(videoEventListener)

        autoVideoView.setClickCallback { handleMediaClick(this, it) }
        // The listeners capture the bridgeCallback parameter, not the field, so later changes to
        // the field do not reach them.
        btnInStockAlarm.setOnClickListener { handleInStockAlarmClick(this, bridgeCallback, it) }
        btnReplaceItem.setOnClickListener { handleReplaceClick(this, bridgeCallback, it) }
    }

    @CallSuper
    open fun setData(
        productUnit: ProductUnit?,
        logData: ReactingLogData?,
        pmItemSize: PmItemSize? = null,
        pmTopRightItemVisible: PmTopRightItemVisible? = null,
    ) {
        // The tag and logData are set before the null check, so a null unit clears both and
        // disables the click handlers.
        this.tag = productUnit
        this.logData = logData

        if(productUnit != null) {
            // The delegate is updated before the media overlays are bound.
            applyPmData(productUnit, pmItemSize, pmTopRightItemVisible)

            productUnit.repMediaData.apply {
                autoVideoView.setData(avvData, logData)
                //set adult drawable
                adultOverlay.background = if (pmItemSize == PmItemSize.L) {
                    val r = DisplayUtil.dpToPx(context, 10.0F).toFloat()
                    AdultDrawableUtil.getAdultDrawable(
                        context = context,
                        adultDrawableType = adultDrawableType,
                        leftBottomOuterRadius = r,
                        rightBottomOuterRadius = r
                    )
                } else {
                    AdultDrawableUtil.getAdultDrawable(
                        context = context,
                        adultDrawableType = adultDrawableType
                    )
                }

                btnSelverel.visibility = if (isSelverelPossible) View.VISIBLE else View.GONE

                // takeIf runs on the media data, so the URL is null when isFestaPossible is false,
                // and the badge is then hidden.
                val festaImgUrl = takeIf { it.isFestaPossible }?.festaBadgeUrl
                if (!festaImgUrl.isNullOrEmpty()) {
                    /**
                     * 가로가 고정인 경우에는 이미지의 가로 비율에 관계 없이 고정된 가로 길이를 차지하되 세로는 가로의 비율에 따라 길이가 달라질 수 있습니다
                     */
                    sdFesta.visibility = View.VISIBLE
                    ImageLoadHelper.loadAutoPlayAnimationImage(700, sdFesta, festaImgUrl, null, object : rg0<lm5>() {
                        override fun onFinalImageSet(id: String?, imageInfo: lm5?, animatable: Animatable?) {

                            sdFesta.apply {
                                // If the load reports no image info, the badge keeps its current
                                // size.
                                if(imageInfo != null) {
                                    // Width over height; for example, a 300x150 image gives 2.0,
                                    // so the height is half of the fixed width.
                                    val drawableAspectRatio = imageInfo.run { width.toFloat() / height }
                                    val lp = (layoutParams as ViewGroup.LayoutParams).also {
                                        // The width depends only on the item size, defaulting to
                                        // M; the image's own width is ignored.
                                        val itemSize = pmItemSize ?: PmItemSize.M
                                        it.width = DisplayUtil.dpToPx(this@ProductMediaViewNewSsg.context, itemSize.festaImgWidthDp)
                                    }
                                    setAspectRatio(drawableAspectRatio)
                                    // Assigning layoutParams again triggers a new layout with the
                                    // updated width.
                                    layoutParams = lp
                                }
                            }
                        }
                    })
                } else {
                    sdFesta.visibility = View.GONE
                }

                btnInStockAlarm.visibility = if (isInStockBtnDisplayable) View.VISIBLE else View.GONE
                btnReplaceItem.visibility = if (isRplcBtnDisplayable) View.VISIBLE else View.GONE
                // The divider appears only when both buttons are visible.
                btnDivider.visibility = if (isInStockBtnDisplayable && isRplcBtnDisplayable) View.VISIBLE else View.GONE

                llSoldOut.visibility = if (isSoldOut) View.VISIBLE else View.GONE
                // Text is set only while the container is visible; otherwise, earlier text remains
                // but is hidden.
                tvSoldOut.takeIf { llSoldOut.isVisible }?.text = soldOutTxt
                vAdIcon.apply {
                    setButtonPadding(true, false, false, true)
                    // The icon is clickable exactly when the item is not sold out. If isSoldOut is
                    // true, takeIf keeps true and not() gives false. If it is false, takeIf gives
                    // null and the elvis yields true. The icon's visibility is never changed here.
                    isClickable = isSoldOut.takeIf { it }?.not() ?: true
                }

                // Set on every non-null bind; with a null unit, the previous description stays.
                this@ProductMediaViewNewSsg.contentDescription = viewRplcTxt
            }
        }
    }

    /**
     * Only the video view's aspect ratio changes.
     */
    fun setRatio(ratioValue: Float) {
        autoVideoView.setAspectRatio(ratioValue)
    }
}
