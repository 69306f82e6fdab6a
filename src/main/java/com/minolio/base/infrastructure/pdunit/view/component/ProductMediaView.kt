/*
 * Shows a product's main media card: a video or thumbnail with overlays for sold-out state, an ad
 * badge, a festa badge, and in-stock-alarm and replace-item buttons. The constructor inflates the
 * layout and looks up every child once. initView wires the video and button callbacks. setData
 * stores the product in the view's tag and updates the overlays from its media data. Every click
 * handler reads the product back from the tag and passes it to ProductActions with the current
 * iReacting and logData, so a click before setData has stored a product does nothing.
 */
package com.minolio.base.infrastructure.pdunit.view.component

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.data.entity.themeset.ProductTheme
import com.minolio.base.presentation.common.video.view.AutoVideoView
import com.minolio.base.presentation.common.widget.ConstraintCardLayout
import com.minolio.base.presentation.common.widget.component.button.SelverelButton
import com.minolio.base.presentation.common.widget.component.view.AdIconView
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils
import unnamed.AspectRatioType
import unnamed.BridgeCallback
import unnamed.ClickGuard
import unnamed.DisplayUtils
import kr.co.minolio.R
import unnamed.ImageLoader as GlideCache
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.drawee.controller.BaseControllerListener as ImageSetListener
import unnamed.LoadTag
import com.talmetec.reacting.dao.ReactingLogData as LogData
import unnamed.OptionReacting
import unnamed.ProductActions
import unnamed.ProductUnit as TagHolder
import unnamed.VideoEventListener as VideoListener

open class ProductMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintCardLayout(context, attrs, defStyleAttr) {

    val autoVideoView: AutoVideoView
    val vAdIcon: AdIconView
    private val btnSelverel: SelverelButton
    private val sdFesta: SimpleDraweeView
    private val btnOtherDelivery: AppCompatButton
    val llSoldOut: ViewGroup
    private val tvSoldOut: TextView
    private val btnInStockAlarm: ViewGroup
    private val vBtnDivider: View
    private val btnReplaceItem: ViewGroup

    var iReacting: OptionReacting? = null
    var bridgeCallback: BridgeCallback? = null

    var logData: LogData? = null

    /**
     * The init block of a subclass runs after this one, so subclasses can rely on these children
     * and their ids already existing.
     */
    init {
        inflate(context, R.layout.unit_view_product_media, this)
        autoVideoView = findViewById(R.id.avvRepMedia)
        vAdIcon = findViewById(R.id.vAdIcon)
        btnSelverel = findViewById(R.id.btnSelverel)
        sdFesta = findViewById(R.id.sdFesta)
        btnOtherDelivery = findViewById(R.id.btnOtherDelivery) //AppCompatButton
        llSoldOut = findViewById(R.id.llSoldOut)
        tvSoldOut = findViewById(R.id.tvSoldOut)
        btnInStockAlarm = findViewById(R.id.btnInStockAlarm)
        vBtnDivider = findViewById(R.id.vBtnDivider)
        btnReplaceItem = findViewById(R.id.btnReplaceItem)
        
        AccessibilityUtils.setRippleBackground(btnOtherDelivery)
        
        // This listener is set once at construction rather than in initView, so the other-delivery
        // button works even if initView is never called, as long as a product is in the tag.
        btnOtherDelivery.setOnClickListener {
            val tagHolder = tag
            if (tagHolder is TagHolder) {
                ProductActions.onActionOtherDelivery(tagHolder, iReacting, logData)
            }
        }
    }

    /**
     * Must be called before the in-stock, replace and video-click actions can fire, since only
     * this method registers their listeners.
     */
    fun initView(itemView: View, bridgeCallback: BridgeCallback, w: VideoListener?, theme: ProductTheme) {
        setRadius(theme.cornerRadius)

        this.bridgeCallback = bridgeCallback

        // Lays a translucent drawable over the thumbnail image.
        autoVideoView.thumbnailImageView.hierarchy.setOverlayImage(ContextCompat.getDrawable(context, R.drawable.black_alpha3))
        autoVideoView.targetView = itemView
        autoVideoView.videoListener = w
        autoVideoView.setClickCallback { view ->
            val tagHolder = tag
            if (tagHolder is TagHolder) {
                ProductActions.onActionClick(tagHolder, iReacting, logData)
            }
        }

        // ClickGuard.checkDoubleClick returning true drops the click, which keeps a quick repeat
        // tap from starting the action twice.
        btnInStockAlarm.setOnClickListener { view ->
            if (!ClickGuard.checkDoubleClick()) {
                val tagHolder = tag
                if (tagHolder is TagHolder) {
                    ProductActions.onActionInStockAlarm(tagHolder, iReacting, bridgeCallback, logData)
                }
            }
        }

        btnReplaceItem.setOnClickListener { view ->
            if (!ClickGuard.checkDoubleClick()) {
                val tagHolder = tag
                if (tagHolder is TagHolder) {
                    ProductActions.onActionReplaceProduct(tagHolder, iReacting, bridgeCallback, logData)
                }
            }
        }
    }

    @CallSuper
    open fun setData(data: TagHolder?, iReacting: OptionReacting?, logData: LogData?) {
        tag = data
        this.iReacting = iReacting
        this.logData = logData

        val mediaData = data?.repMediaData
        // With no product or no media data the card is hidden with isInvisible rather than
        // removed, so it keeps its space in the layout. The tag is still updated first, so stale
        // product clicks cannot fire.
        if (data == null || mediaData == null) {
            isInvisible = true
            return
        }

        isInvisible = false

        autoVideoView.setData(mediaData.avvData, iReacting, logData)

        btnSelverel.isVisible = mediaData.isSelverelPossible

        if (mediaData.isFestaProduct) {
            sdFesta.isVisible = true
            GlideCache.loadImage(LoadTag(ProductMediaView::class.java, "setData"), 700, sdFesta, mediaData.festaBadgeUrl ?: "", null, object : ImageSetListener<ImageInfo>() {
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                    imageInfo?.run {
                        // Once the badge image has loaded, the view is resized to the decoded
                        // image's own width and height, scaled by DisplayUtils.toScaledPx and
                        // rounded to whole pixels.
                        sdFesta.updateLayoutParams<ViewGroup.LayoutParams> {
                            width = DisplayUtils.toScaledPx(this@run.width).roundToInt()
                            height = DisplayUtils.toScaledPx(this@run.height).roundToInt()
                        }
                    }
                }
            })
        } else {
            sdFesta.isVisible = false
        }

        btnInStockAlarm.isVisible = mediaData.isInStockBtnDisplayable
        btnReplaceItem.isVisible = mediaData.isRplcBtnDisplayable
        // The divider is shown only when both buttons are shown. With only the alarm button
        // visible, for example, it stays hidden.
        vBtnDivider.isVisible = mediaData.isInStockBtnDisplayable && mediaData.isRplcBtnDisplayable

        llSoldOut.isVisible = mediaData.isSoldOut
        // The text, size and other-delivery button are updated only while the sold-out layer is
        // shown. Otherwise they keep their last values.
        if (llSoldOut.isVisible) {
            tvSoldOut.text = mediaData.soldOutTxt
            // 13 dip when the item has no delivery type name and 11 dip when it has one. For
            // example, a null or empty deliTypeNm gives 13.
            tvSoldOut.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (data.itemUnit.deliTypeNm.isNullOrEmpty()) 13F else 11F)
            btnOtherDelivery.isVisible = !mediaData.otherDeliveryInfoUrl.isNullOrEmpty()
        }

        if (mediaData.isAdItem && mediaData.isShowAdBadge) {
            vAdIcon.isVisible = true
            vAdIcon.setData(mediaData.adInfoTxt)
        } else {
            // isInvisible keeps the icon's space, so views constrained to its bottom (such as the
            // subclass's review block) do not shift.
            vAdIcon.isInvisible = true
        }

        contentDescription = mediaData.viewRplcTxt
    }

    /**
     * Only the video view takes the ratio. The card's size follows from its own constraints.
     */
    fun setRatio(ratio: AspectRatioType) {
        autoVideoView.setAspectRatio(ratio.ratioValue)
    }
}
