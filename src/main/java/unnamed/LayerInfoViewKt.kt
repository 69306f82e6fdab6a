/*
 * Shows, toggles and removes two info layers on an item view, a general one and a store-pickup
 * one, each kept as a tag on the item view under its own id. On first use a layer is inflated
 * asynchronously and kept as a plain View when the anchor sits inside ProdUnitBottomBenefitView,
 * otherwise wrapped in a PopupWindow. Later calls reuse the tagged object: an attached view fades
 * out and is removed, while a detached view or a popup is shown again. Showing one layer first
 * hides the other, and layer width comes from measureTextWidth, clamped between min and max
 * dimensions.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.minolio.feature.product.unit.view.component.ProdUnitBottomBenefitView
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Sent after a layer view finishes fading in, so accessibility focus moves to it.
 */
internal fun View.sendFocusEvent() {
    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
}

/**
 * Updates the text of whichever object is stored under the layerInfoView tag; any other tag, or no
 * tag, is ignored.
 */
internal fun ViewGroup.setLayerInfoText(dispTxt: String) {
    when (val it = getTag(ViewIds.layerInfoView)) {
        is View -> {
            val textView = it.findViewById<TextView>(ViewIds.tvDispInfo)
            textView?.text = dispTxt
        }

        is PopupWindow -> {
            val textView = it.contentView.findViewById<TextView>(ViewIds.tvDispInfo)
            textView?.text = dispTxt
        }
    }
}

/**
 * Clamps the text width to the content area between min and max, then adds the padding back.
 * Example: max 300, min 100, padding 20 per side (40): text 350 becomes 260 + 40 = 300; text 30 is
 * raised to 60 + 40 = 100.
 */
internal fun measureTextWidth(
    textView: TextView,
    layerViewMaxWidth: Int,
    layerViewMinWidth: Int,
    layerViewHPadding: Int,
): Int {
    val padding = layerViewHPadding * 2
    val textWidth = textView.paint.measureText(textView.text.toString())

    val maxWidth = layerViewMaxWidth - padding
    val adjustedWidth = if (textWidth > maxWidth) {
        maxWidth.toFloat()
    } else {
        textWidth
    }

    val finalWidth = maxOf(adjustedWidth, (layerViewMinWidth - padding).toFloat())

    return (finalWidth + padding).roundToInt()
}

/**
 * 비기너 레이어 또는 스토어픽업레이어 제거
 */
internal fun ViewGroup.hideLayerInfoView(layerInfoViewId: Int) {
    // Only a View that is still a child of this group is faded and removed; a PopupWindow tag or a
    // detached view is left alone. The tag stays set, so a later show call can reuse the view.
    let { itemView ->
        val layerView = itemView.getTag(layerInfoViewId)?.let {
            if (it is View && indexOfChild(it) != -1) {
                it
            } else {
                null
            }
        }

        layerView?.let {
            it.animate()
                .alpha(0.0f)
                .withEndAction {
                    removeFadedView(itemView, it)
                }
                .start()
        }
    }
}

/**
 * Fades the layer to transparent and then detaches it; the tag remains, so the same view can be
 * shown again later.
 */
private fun ViewGroup.fadeOutInfoView(infoView: View) {
    infoView.animate()
        .alpha(0.0f)
        .withEndAction {
            removeFadedInfoView(this, infoView)
        }
        .start()
}

private fun removeFadedView(itemView: ViewGroup, infoView: View) {
    itemView.removeView(infoView)
}

private fun removeFadedInfoView(itemView: ViewGroup, infoView: View) {
    itemView.removeView(infoView)
}

private fun ViewGroup.inflateLayerInfoView(
    anchorView: View,
    layerInfoViewId: Int,
    dispTxt: String,
    margin: Int
) {
    // Inflates with no parent, and the result is handled in a callback; the tag is set only there,
    // once inflation has finished.
    AsyncLayoutInflater(this.context).inflate(
        LayoutIds.unit_view_layer_info,
        null

    ) { view, _, _ ->
        view.findViewById<TextView>(ViewIds.tvDispInfo).text = dispTxt

        // Tapping fades the layer out. For the popup case, showLayerPopup later replaces this
        // listener with one that dismisses the popup.
        view.setOnClickListener {
            fadeOutInfoView(view)
        }

        // The object kind chosen here decides which path showLayerPopupOrView takes on every later
        // show.
        val layerInfoView = if (isBottomBenefitAnchor(anchorView)) {
            view
        } else {
            PopupWindow(view)
        }
        this.setTag(layerInfoViewId, layerInfoView)

        showLayerPopupOrView(
            anchorView = anchorView,
            viewObject = layerInfoView,
            layerViewHGap = margin,
        )
    }
}

private fun isBottomBenefitAnchor(anchorView: View): Boolean {
    return anchorView.parent is ProdUnitBottomBenefitView
}

/**
 * Removes both layers at once, with no animation: attached views are removed and popups dismissed,
 * but both tags stay set.
 */
internal fun removeAllLayerInfoViews(itemView: ViewGroup?) {
    itemView?.let {
        when (val tag = it.getTag(ViewIds.storePickView)) {
            is View -> {
                it.removeView(tag)
            }

            is PopupWindow -> {
                tag.dismiss()
            }
        }
        when (val tag = it.getTag(ViewIds.layerInfoView)) {
            is View -> it.removeView(tag)
            is PopupWindow -> tag.dismiss()
        }
    }
}

private fun ViewGroup.loadStorePickInfo(
    siteNo: String,
    itemId: String,
    anchorView: View,
    margin: Int,
) {
    // An empty store string from the loader falls back to the no-pickup message; the layer is
    // stored under the storePickView tag.
    StorePickStoreLoader().loadData(
        MallManager.getTopDisplayMall(),
        siteNo,
        itemId
    ) { store ->
        this.inflateLayerInfoView(
            anchorView = anchorView,
            layerInfoViewId = ViewIds.storePickView,
            dispTxt = store.ifEmpty {
                this.context.getString(StringResourceIds.magic_pickup_no_jump)
            },
            margin = margin
        )
    }
}

internal fun showInfoLayer(
    itemView: ViewGroup,
    anchorView: View,
    dispTxt: String,
    hGap: Int = 0
) {
    // 비기너 레이어가 나오는 도중에 스토어픽업레이어 자체를 제거하기 위해 호출
    itemView.hideLayerInfoView(ViewIds.storePickView)

    // Sets the text before branching, so a reused layer shows the current text; on first inflation
    // the callback sets it instead.
    itemView.setLayerInfoText(dispTxt)

    when (val layerView = itemView.getTag(ViewIds.layerInfoView)) {
        is View -> {
            // Acts as a toggle: an attached view is faded out, and a detached one is positioned
            // and shown again.
            if (itemView.indexOfChild(layerView) != -1) {
                itemView.fadeOutInfoView(layerView)
            } else {
                itemView.showLayerPopupOrView(
                    anchorView = anchorView,
                    viewObject = layerView,
                    layerViewHGap = hGap,
                )
            }
        }

        is PopupWindow -> {
            // Has no effect when the popup is already showing, because showLayerPopup checks
            // isShowing.
            itemView.showLayerPopupOrView(
                anchorView = anchorView,
                viewObject = layerView,
                layerViewHGap = hGap,
            )
        }

        else -> {
            // No layer is stored yet, so one is inflated and stored under the layerInfoView tag.
            itemView.inflateLayerInfoView(
                anchorView = anchorView,
                layerInfoViewId = ViewIds.layerInfoView,
                dispTxt = dispTxt,
                margin = hGap
            )
        }
    }
}

internal fun showStorePickInfoView(
    itemView: ViewGroup,
    anchorView: View,
    siteNo: String,
    itemId: String,
    hGap: Int = 0,
) {
    // 스토어픽업레이어가 나오는 도중에 비기너 레이어 자체를 제거하기 위해 호출
    itemView.hideLayerInfoView(ViewIds.layerInfoView)

    // Same toggle as showInfoLayer, except that a missing tag starts a store lookup before
    // anything is inflated.
    when (val boxBoxLayerView = itemView.getTag(ViewIds.storePickView)) {
        is View -> {
            if (itemView.indexOfChild(boxBoxLayerView) != -1) {
                itemView.fadeOutInfoView(boxBoxLayerView)
            } else {
                itemView.showLayerPopupOrView(
                    anchorView = anchorView,
                    viewObject = boxBoxLayerView,
                    layerViewHGap = hGap,
                )
            }
        }

        is PopupWindow -> {
            itemView.showLayerPopupOrView(
                anchorView = anchorView,
                viewObject = boxBoxLayerView,
                layerViewHGap = hGap,
            )
        }

        else -> {
            itemView.loadStorePickInfo(
                siteNo = siteNo,
                itemId = itemId,
                anchorView = anchorView,
                margin = hGap,
            )
        }
    }
}

/**
 * The cast must match the kind inflateLayerInfoView stored, which was chosen by the same anchor
 * check; a different kind of anchor would fail the cast.
 */
private fun ViewGroup.showLayerPopupOrView(
    anchorView: View,
    viewObject: Any,
    layerViewHGap: Int,
) {
    val layerViewVGap = resources.getDimensionPixelSize(DimensionIds.aiv_layer_default_v_gap)
    val layerViewMaxWidth = resources.getDimensionPixelSize(DimensionIds.layer_view_max_width)
    val layerViewMinWidth = resources.getDimensionPixelSize(DimensionIds.layer_view_min_width)
    val layerViewHPadding = resources.getDimensionPixelSize(DimensionIds.layer_view_h_padding)

    if (isBottomBenefitAnchor(anchorView)) {
        val layerInfoView = viewObject as View

        positionLayerInfoView(
            anchorView = anchorView,
            layerInfoView = layerInfoView,
            layerViewMaxWidth = layerViewMaxWidth,
            layerViewMinWidth = layerViewMinWidth,
            layerViewHPadding = layerViewHPadding,
            layerViewVGap = layerViewVGap,
            layerViewHGap = layerViewHGap,
        )
    } else {
        val layerPopup = viewObject as PopupWindow

        showLayerPopup(
            anchorView = anchorView,
            layerPopup = layerPopup,
            layerViewMaxWidth = layerViewMaxWidth,
            layerViewMinWidth = layerViewMinWidth,
            layerViewHPadding = layerViewHPadding,
            layerViewVGap = layerViewVGap,
            layerViewHGap = layerViewHGap,
        )
    }
}

private fun showLayerPopup(
    anchorView: View,
    layerPopup: PopupWindow,
    layerViewMaxWidth: Int,
    layerViewMinWidth: Int,
    layerViewHPadding: Int,
    layerViewVGap: Int,
    layerViewHGap: Int,
) {
    // A popup that is already showing is left unchanged.
    if (!layerPopup.isShowing) {
        val dispTxt = layerPopup.contentView.findViewById<TextView>(ViewIds.tvDispInfo)
        val layerViewWidth = dispTxt?.let {
            measureTextWidth(
                textView = it,
                layerViewMaxWidth = layerViewMaxWidth,
                layerViewMinWidth = layerViewMinWidth,
                layerViewHPadding = layerViewHPadding
            )
        } ?: layerViewMaxWidth

        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        val anchorTop = location[1]
        // Right-aligns the popup with the anchor's right edge in window coordinates, clamped at 0,
        // then shifts it by hGap. Example: anchor x 500 and width 100 with layer width 300 gives
        // 300 + gap; anchor x 100 and width 50 gives 0 + gap.
        val x = maxOf(location[0] + anchorView.width - layerViewWidth, 0) + layerViewHGap
        val y = anchorTop + anchorView.height + layerViewVGap
        layerPopup.width = layerViewWidth
        layerPopup.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Replaces the fade-out listener from inflation with one that dismisses the popup.
        layerPopup.contentView.setOnClickListener { layerPopup.dismiss() }
        layerPopup.isFocusable = true
        layerPopup.animationStyle = R.style.AdInfoLayerPopup
        layerPopup.showAtLocation(
            anchorView,
            android.view.Gravity.NO_GRAVITY, x, y
        )
    }
}

@Suppress("NAME_SHADOWING")
private fun ViewGroup.positionLayerInfoView(
    anchorView: View,
    layerInfoView: View,
    layerViewMaxWidth: Int,
    layerViewMinWidth: Int,
    layerViewHPadding: Int,
    layerViewVGap: Int,
    layerViewHGap: Int,
) {

    // Hidden and transparent until the post block has positioned it.
    layerInfoView.visibility = View.INVISIBLE
    layerInfoView.alpha = 0.0f
    val mTmpRect = Rect()
    anchorView.getDrawingRect(mTmpRect)
    try {
        // Maps the anchor's rect into this group's coordinates; if that throws, the method returns
        // before the layer is added.
        offsetDescendantRectToMyCoords(anchorView, mTmpRect)
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }

    val dispTxt =
        layerInfoView.findViewById<TextView>(ViewIds.tvDispInfo)

    val width = dispTxt?.let {
        measureTextWidth(
            textView = it,
            layerViewMaxWidth = layerViewMaxWidth,
            layerViewMinWidth = layerViewMinWidth,
            layerViewHPadding = layerViewHPadding
        )
    } ?: layerViewMaxWidth

    // Also caps the width at this group's content width minus hGap.
    val layerViewWidth = minOf(
        width,
        this.width - this.paddingRight - this.paddingLeft - layerViewHGap
    )

    // Only ConstraintLayout and RelativeLayout parents add the view, pinned to the top-left; with
    // any other parent it is not added, but the post block still runs.
    if (this is ConstraintLayout) {
        val params = ConstraintLayout.LayoutParams(
            layerViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = ConstraintSet.PARENT_ID
            leftToLeft = ConstraintSet.PARENT_ID
        }
        addView(layerInfoView, params)
    } else if (this is RelativeLayout) {
        val params = RelativeLayout.LayoutParams(
            layerViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        }
        addView(layerInfoView, params)
    }

    // Runs after layout, so measuredHeight is known. The layer sits above the anchor: anchor top
    // 400, layer height 80, vGap 10 and paddingTop 16 give translationY 294, clamped at 0.
    this.post {
        val layerInfoView = layerInfoView
        val layerViewHGap = layerViewHGap
        val layerViewVGap = layerViewVGap
        val rect = mTmpRect
        // The horizontal offset is hGap minus paddingLeft, never negative.
        layerInfoView.translationX = max(layerViewHGap - this.paddingLeft, 0).toFloat()
        layerInfoView.translationY =
            max(rect.top - layerInfoView.measuredHeight - layerViewVGap - this.paddingTop, 0)
                .toFloat()
        // The view becomes visible when the fade-in starts and takes accessibility focus when it
        // ends.
        layerInfoView.animate()
            .alpha(1.0f)

            .withStartAction {
                layerInfoView.visibility = View.VISIBLE
            }
            .withEndAction {
                layerInfoView.sendFocusEvent()
            }
            .start()
    }
}
