/*
 * Binds a ProductUnit's representative media into a card built around an AutoVideoView, with an
 * adult overlay, Selverel button, festa badge, sold-out label, in-stock alarm and replace buttons
 * and an ad icon. initView must be called first to wire the video view and buttons to a
 * DisplayMall2. setData then stores the unit as this view's tag and the log data in a field, and
 * sets each overlay's visibility from the media data. The companion click handlers read that tag
 * and log data back at click time and forward them to ProductUnitActions. When the unit or its
 * media data is null, the whole card becomes INVISIBLE.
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
import unnamed.PmItemSize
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
open class ProductMediaView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintCardLayout(context, attrs, defStyleAttr), ProductUnitComponent {

    /**
     * The handlers take the view as a parameter, so they use the tag and logData current at click
     * time rather than values captured when the listeners were attached.
     */
    companion object {

        fun handleMediaClick(view: ProductMediaView, @Suppress("UNUSED_PARAMETER") avv: AutoVideoView) {

            // A tap that checkDoubleClick flags is dropped before any action runs.
            if (ClickUtil.checkDoubleClick()) return

            // The tag is the unit stored by setData; before setData runs, or after it is given
            // null, this check fails and the click does nothing.
            val productUnit = view.tag
            if (productUnit is ProductUnit) {
                ProductUnitActions.onActionClick(productUnit, view.logData)
            }
        }

        /**
         * Same guard and tag lookup as the media click, plus the DisplayMall2 captured in
         * initView.
         */
        fun handleInStockAlarmClick(view: ProductMediaView, m: DisplayMall2, @Suppress("UNUSED_PARAMETER") v: View) {

            if (ClickUtil.checkDoubleClick()) return

            val productUnit = view.tag
            if (productUnit is ProductUnit) {
                ProductUnitActions.onActionInStockAlarm(productUnit, m, view.logData)
            }
        }

        fun handleReplaceClick(view: ProductMediaView, m: DisplayMall2, @Suppress("UNUSED_PARAMETER") v: View) {

            if (ClickUtil.checkDoubleClick()) return

            val productUnit = view.tag
            if (productUnit is ProductUnit) {
                ProductUnitActions.onActionReplaceProduct(productUnit, m, view.logData)
            }
        }
    }

    /**
     * Set by initView; the button listeners use the parameter captured there, so changing this
     * field later does not change what they send.
     */
    var bridgeCallback: DisplayMall2? = null
    /**
     * Replaced on every setData and read by the click handlers.
     */
    var logData: ReactingLogData? = null

    init {
        // This must stay above the findViewById properties: Kotlin runs initializers in
        // declaration order, so the layout has to be inflated before those lookups run.
        inflate(context, LayoutIds.unit_view_product_media, this)
    }

    val autoVideoView = findViewById<AutoVideoView>(ViewIds.avvRepMedia)
    private val adultOverlay = findViewById<View>(ViewIds.vAdultOverlay)
    val vAdIcon = findViewById<AdIconView>(ViewIds.vAdIcon)
    private val btnSelverel = findViewById<SelverelButton>(ViewIds.btnSelverel)
    private val sdFesta = findViewById<SimpleDraweeView>(ViewIds.sdFesta)
    val tvSoldOut = findViewById<TextView>(ViewIds.tvSoldOut)
    private val btnInStockAlarm = findViewById<ViewGroup>(ViewIds.btnInStockAlarm)
    private val btnDivider = findViewById<View>(ViewIds.vBtnDivider)
    private val btnReplaceItem = findViewById<ViewGroup>(ViewIds.btnReplaceItem)

    /**
     * 설정뷰 초기화
     */
    fun initView(itemView: View, bridgeCallback: DisplayMall2, videoEventListener: VideoEventListener?) {
        this.bridgeCallback = bridgeCallback

        autoVideoView.setShowMuteButton(false)
        autoVideoView.setShowZoomButton(false)
        autoVideoView.setTargetView(itemView)
        autoVideoView.setVideoListener(videoEventListener)

        // Only the handler is bound here, so no product is captured; a click uses whatever unit
        // setData last stored.
        autoVideoView.setClickCallback { handleMediaClick(this, it) }
        btnInStockAlarm.setOnClickListener {
            handleInStockAlarmClick(this, bridgeCallback, it)
        }
        btnReplaceItem.setOnClickListener {
            handleReplaceClick(this, bridgeCallback, it)
        }
    }

    @CallSuper
    open fun setData(productUnit: ProductUnit?, logData: ReactingLogData?, pmItemSize: PmItemSize? = null) {
        // The tag is written before the null checks, so a null unit also clears it and disables
        // the click handlers.
        this.tag = productUnit
        this.logData = logData

        if (productUnit != null) {
            val repMediaData = productUnit.repMediaData
            if (repMediaData != null) {
                visibility = View.VISIBLE

                repMediaData.apply {
                    autoVideoView.setData(repMediaData.avvData, logData)
                    //set adult drawable
                    adultOverlay.background = AdultDrawableUtil.getAdultDrawable(context, repMediaData.adultDrawableType)
                    btnSelverel.visibility = if (repMediaData.isSelverelPossible) View.VISIBLE else View.GONE

                    // takeIf runs on repMediaData, so the URL is null whenever isFestaPossible is
                    // false; a null or empty URL hides the badge.
                    val festaImgUrl = takeIf { isFestaPossible }?.festaBadgeUrl
                    if (!festaImgUrl.isNullOrEmpty()) {
                        /**
                         * 가로가 고정인 경우에는 이미지의 가로 비율에 관계 없이 고정된 가로 길이를 차지하되 세로는 가로의 비율에 따라 길이가 달라질 수 있습니다
                         */
                        sdFesta.visibility = View.VISIBLE
                        ImageLoadHelper.loadAutoPlayAnimationImage(700, sdFesta, festaImgUrl, null, object : rg0<lm5>() {
                            override fun onFinalImageSet(id: String?, imageInfo: lm5?, animatable: Animatable?) {
                                // With no image info there is no size to take a ratio from, so the
                                // badge keeps its current layout.
                                imageInfo ?: return

                                sdFesta.apply {
                                    // The ratio is width over height; for example, a 200x100 image
                                    // gives 2.0, so the height becomes half of the fixed width.
                                    val drawableAspectRatio = imageInfo.run { width.toFloat() / height }
                                    val lp = (layoutParams as ViewGroup.LayoutParams).also {
                                        // The width comes from the item size, not from the image,
                                        // and falls back to PmItemSize.M when no size was passed.
                                        val fixedSize = pmItemSize ?: PmItemSize.M
                                        it.width = DisplayUtil.dpToPx(this@ProductMediaView.context, fixedSize.festaImgWidthDp)
                                    }

                                    setAspectRatio(drawableAspectRatio)
                                    // Reassigning layoutParams, not just mutating them, makes the
                                    // view request a new layout with the changed width.
                                    layoutParams = lp
                                }
                            }
                        })
                    } else {
                        sdFesta.visibility = View.GONE
                    }

                    btnInStockAlarm.visibility = if (repMediaData.isInStockBtnDisplayable) View.VISIBLE else View.GONE
                    btnReplaceItem.visibility = if (repMediaData.isRplcBtnDisplayable) View.VISIBLE else View.GONE
                    // The divider shows only when both buttons show; with only the alarm button
                    // visible, it is GONE.
                    btnDivider.visibility = if (repMediaData.isInStockBtnDisplayable && repMediaData.isRplcBtnDisplayable) View.VISIBLE else View.GONE

                    tvSoldOut.visibility = if (repMediaData.isSoldOut) View.VISIBLE else View.GONE
                    // Text is written only while the label is visible; when hidden, any earlier
                    // text stays but is not shown.
                    tvSoldOut.takeIf { it.isVisible }?.text = repMediaData.soldOutTxt

                    vAdIcon.apply {
                        setButtonPadding(true, false, false, true)
                        // Both flags are required. Otherwise INVISIBLE keeps the icon's space in
                        // the layout, unlike the GONE used for the buttons.
                        if (isAdItem && isShowAdBadge) {
                            visibility = View.VISIBLE
                            setData(adInfoTxt)
                        } else {
                            visibility = View.INVISIBLE
                        }
                    }

                    this@ProductMediaView.contentDescription = repMediaData.viewRplcTxt
                    this@ProductMediaView.visibility = View.VISIBLE
                    // This returns from setData itself and skips the INVISIBLE fallback below,
                    // which is reached only when the unit or its media data is null.
                    return
                }
            }
        }

        // INVISIBLE rather than GONE keeps the card's space in its parent.
        visibility = View.INVISIBLE
    }

    /**
     * Only the video view's aspect ratio is changed here.
     */
    fun setRatio(ratioValue: Float) {
        autoVideoView.setAspectRatio(ratioValue)
    }
}
