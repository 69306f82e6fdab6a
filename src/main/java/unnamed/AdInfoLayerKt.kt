/*
 * Shows and hides an ad-info layer next to an ad icon, either inline inside the item view or as a
 * PopupWindow. The first tap inflates the layout asynchronously and caches the result in the item
 * view's tag under R.id.adLayerView. Later taps reuse that cached object. An attached inline layer
 * fades out, and a detached one or a popup is positioned and shown again. Inline layers are added
 * invisible with alpha 0, positioned after a layout pass, and then faded in.
 */
package unnamed

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.math.max
import kotlin.math.roundToInt

// Width of popup layer
fun getPopupWidthSize(textView: TextView, maxWidth: Int, minWidth: Int, hPadding: Int): Int {
    // Measures the text on a single line with the view's paint, so wrapping is ignored. Example:
    // maxWidth 300, minWidth 100, hPadding 10 gives a cap of 280; text of 350 becomes 280 and the
    // result is 300, while text of 50 is raised to 80 and the result is 100.
    val textWith = textView.paint.measureText(textView.text.toString())
    val screenWidth = maxWidth - (hPadding * 2)

    val tvAdInfoWidth = if (textWith > screenWidth) {
        screenWidth.toFloat()
    } else {
        textWith
    }
    val width = max(tvAdInfoWidth, (minWidth - (hPadding * 2)).toFloat())
    return (width + (hPadding * 2)).roundToInt()
}

// Remove adInfoLayerView from screen
private fun fadeOutLayerView(itemView: ViewGroup, layerView: View) {
    // The layer is removed only after the fade to alpha 0 ends. Its tag stays set, so the next tap
    // can add the same view back without inflating it again.
    layerView.animate()
        .alpha(0f)
        .withEndAction {
            removeLayerView(itemView)
        }
        .start()
}

// Remove adInfoLayerView from itemView
fun removeLayerView(itemView: ViewGroup) {
    removeAdInfoLayerView(itemView)
}

// Inflate adInfoLayerView async layout
private fun inflateAdInfoLayer(
    itemView: ViewGroup,
    adView: View,
    dispTxt: String,
    showType: AdInfoShowType,
    hGap: Int,
) {
    // The parent is null, so the root gets no parent layout params; the callback runs once
    // inflation finishes.
    AsyncLayoutInflater(itemView.context).inflate(
        R.layout.cpnt_view_ad_info_layer,
        null
    ) { layerView, resId, parent ->
        onLayerInflated(dispTxt, showType, itemView, adView, hGap, layerView, resId, parent)
    }
}

// After create adInfoLayerView
private fun onLayerInflated(
    dispTxt: String,
    showType: AdInfoShowType,
    itemView: ViewGroup,
    adView: View,
    hGap: Int,
    layerView: View,
    resId: Int,
    parent: ViewGroup?,
) {
    val adInfoTextView = layerView.findViewById<TextView>(R.id.tvAdInfo)
    adInfoTextView.text = dispTxt

    // For inline mode positionLayer later casts this root to ConstraintLayout, so the inflated
    // layout must have a ConstraintLayout root.
    val adPopup =
        if (showType == AdInfoShowType.Inline) {
            layerView
        } else {
            PopupWindow(layerView)
        }
    // Caching the object here is what makes onClickAdIcon reuse it instead of inflating on later
    // taps.
    itemView.setTag(R.id.adLayerView, adPopup)
    positionLayer(itemView, adView, adPopup, showType, hGap)
}

private fun positionLayer(
    itemView: ViewGroup,
    adView: View,
    viewObject: Any?,
    showType: AdInfoShowType,
    hGap: Int,
) {
    val vGap = itemView.resources.getDimensionPixelSize(R.dimen.aiv_layer_default_v_gap)
    val maxWidth = itemView.context.resources.getDimensionPixelSize(R.dimen.layer_view_max_width)
    val minWidth = itemView.context.resources.getDimensionPixelSize(R.dimen.layer_view_min_width)
    val hPadding = itemView.context.resources.getDimensionPixelSize(R.dimen.layer_view_h_padding)
    if (showType == AdInfoShowType.Inline) {
        itemView.showConstraintLayer(
            adView,
            viewObject as ConstraintLayout,
            maxWidth,
            vGap,
            hGap
        )
    } else {
        adView.showPopupLayer(
            viewObject as PopupWindow,
            maxWidth,
            minWidth,
            hPadding,
            vGap,
            hGap
        )
    }
}

private fun View.showPopupLayer(
    layerPopup: PopupWindow,
    maxWidth: Int,
    minWidth: Int,
    hPadding: Int,
    vGap: Int,
    hGap: Int
) {
    // A second call while the popup is already showing does nothing.
    if (!layerPopup.isShowing) {
        // Falls back to maxWidth when the layout has no tvAdInfo text view.
        val width = layerPopup.contentView.findViewById<TextView>(R.id.tvAdInfo)?.let { adInfoTextView ->
            return@let getPopupWidthSize(adInfoTextView, maxWidth, minWidth, hPadding)
        } ?: maxWidth
        val location = IntArray(2)
        getLocationOnScreen(location)

        // x1 holds the anchor's vertical screen coordinate (index 1), and x2 holds its right edge
        // plus any right margin.
        val x1 = location[1]
        val x2 = location[0] + this.width + ((layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)

        // The popup's right edge lines up with x2. Example: anchor left 500, width 40 and margin
        // 10 give 550, so a 300-wide popup starts at 250 before hGap is added.
        val y2 = x2 - width
        val y = max(0, y2) + hGap // keep the popup from going past the left edge of the screen
        // The top of the popup sits vGap below the anchor's bottom, with the anchor's bottom
        // padding excluded.
        val x = x1 + (this.height) - this.paddingBottom + vGap
        layerPopup.width = width
        layerPopup.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Tapping anywhere in the popup's content dismisses it.
        layerPopup.contentView.setOnClickListener { dismissPopup(layerPopup, it) }
        layerPopup.isFocusable = true
        layerPopup.animationStyle = R.style.AdInfoLayerPopup
        // showAtLocation takes the horizontal value first, so y is passed as the x offset and x as
        // the y offset.
        layerPopup.showAtLocation(this, Gravity.NO_GRAVITY, y, x)
    }
}

private fun dismissPopup(window: PopupWindow, view: View) {
    window.dismiss()
}

private fun ViewGroup.showConstraintLayer(
    anchors: View,
    layerView: ConstraintLayout,
    maxWidth: Int,
    vGap: Int,
    hGap: Int,
) {
    val itemView = this // Root layout

    // 1. 아이템 전체 프레임 기준 왼쪽 위 좌표를 구함
    val anchorsViewRect = Rect()
    // The rect starts in the anchor's own coordinates and is then mapped into this root's
    // coordinates.
    anchors.getDrawingRect(anchorsViewRect)
    try {
        offsetDescendantRectToMyCoords(
            anchors, anchorsViewRect
        ) // 2. anchorsViewRect right, bottom is calculated
    } catch (e: Exception) {
        e.printStackTrace()
        // offsetDescendantRectToMyCoords throws when the anchor is not a descendant of this view,
        // and in that case no layer is added.
        return
    }

    // 레이어 최대 길이 설정
    val layerViewWidth = anchorsViewRect.right - paddingLeft
    val maxLayerViewWidth = (anchors.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
    // Example: rect right 320, paddingLeft 16, right margin 8 and maxWidth 400 give min(400, 312)
    // = 312.
    val width = minOf(maxWidth, layerViewWidth + maxLayerViewWidth)

    // The layer stays hidden until positionConstraintLayer has its measured width; any other
    // parent type is not added at all.
    layerView.visibility = View.INVISIBLE
    layerView.alpha = 0f
    if (this is ConstraintLayout) {
        layerView.addConstraintLayer(this, width)
    } else if (this is RelativeLayout) {
        layerView.addRelativeLayer(this, width)
    }

    // Posting waits for a layout pass, so layerView.width is measured before the translation uses
    // it.
    post { positionConstraintLayer(itemView, layerView, anchorsViewRect, anchors, hGap, vGap) }
}

private fun ConstraintLayout.addConstraintLayer(itemView: ViewGroup, width: Int) {
    val params = ConstraintLayout.LayoutParams(
        width,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    )
    // Pinned to the parent's top-left, so translationX/Y alone set its final position.
    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
    params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
    itemView.addView(this, params)
}

private fun ConstraintLayout.addRelativeLayer(itemView: ViewGroup, width: Int) {
    val params = RelativeLayout.LayoutParams(
        width,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    )
    params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    itemView.addView(this, params)
}

fun onClickAdIcon(
    itemView: ViewGroup,
    anchorView: View,
    dispTxt: String?,
    showType: AdInfoShowType,
    hGap: Int = 0,
) {
    // A null or empty text shows nothing and leaves any cached layer untouched.
    if (dispTxt.isNullOrEmpty()) return

    val adLayerView: Any? = itemView.getTag(R.id.adLayerView)
    if (adLayerView is View) {
        val layerView = adLayerView as ConstraintLayout
        // Acts as a toggle: an attached inline layer fades out, and a detached one is positioned
        // and shown again.
        if (itemView.indexOfChild(layerView) != -1) {
            fadeOutLayerView(itemView, layerView)
        } else {
            positionLayer(itemView, anchorView, layerView, showType, hGap)
        }
    } else if (adLayerView is PopupWindow) {
        positionLayer(itemView, anchorView, adLayerView, showType, hGap)
    } else {
        inflateAdInfoLayer(itemView, anchorView, dispTxt, showType, hGap)
    }
}

private fun positionConstraintLayer(
    itemView: ViewGroup,
    layerView: ConstraintLayout,
    adViewRect: Rect,
    adView: View,
    hGap: Int,
    vGap: Int,
) {
    // A detached item view skips positioning and the fade-in.
    if (itemView.parent == null) return

    // itemView 전체 프레임내 광고 아이콘 X 위치를 구함
    layerView.translationX =
        (adViewRect.right + ((adView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0) - layerView.width - itemView.paddingLeft + hGap).toFloat()
    // 화면을 벗어나는 경우 수정해야함.
    layerView.translationY = (adViewRect.bottom - itemView.paddingTop - adView.paddingBottom + vGap).toFloat()

    val adInfoTextView = layerView.findViewById<TextView>(R.id.tvAdInfo)
    val params = adInfoTextView.layoutParams as ConstraintLayout.LayoutParams
    // Limits the text to the space left below the layer inside the item view; this only takes
    // effect for a match-constraint height.
    params.matchConstraintMaxHeight = (itemView.height - layerView.translationY - vGap).roundToInt()
    adInfoTextView.requestLayout()
    layerView.setOnClickListener { onLayerClick(itemView, it) }
    // Posted again so the max-height change is laid out before the fade-in begins.
    layerView.post { fadeInLayer(layerView) }
}

private fun onLayerClick(itemView: ViewGroup, layerView: View) {
    fadeOutLayerView(itemView, layerView)
}

private fun fadeInLayer(layerView: ConstraintLayout) {
    // The start action makes the layer VISIBLE just as alpha starts rising from 0.
    layerView.animate()
        .alpha(1f)
        .withStartAction { showLayer(layerView) }
        .start()
}

fun removeAdInfoLayerTagData(itemView: ViewGroup) {
    // Clearing the tag makes the next onClickAdIcon inflate a new layer.
    itemView.setTag(R.id.adLayerView, null)
}

fun removeAdInfoLayerView(itemView: ViewGroup) {
    val adLayerView: Any? = itemView.getTag(R.id.adLayerView)
    // A cached View is removed only while it is still a child; a PopupWindow is dismissed.
    when (adLayerView) {
        is View -> {
            if (itemView.indexOfChild(adLayerView) != -1) {
                itemView.removeView(adLayerView)
            }
        }
        is PopupWindow -> {
            adLayerView.dismiss()
        }
    }
}

private fun showLayer(layerView: ConstraintLayout) {
    layerView.visibility = View.VISIBLE
}
