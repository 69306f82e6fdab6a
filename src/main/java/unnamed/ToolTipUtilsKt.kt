/*
 * Shows an ad-info tooltip popup below an anchor view. The PopupWindow is kept in the anchor's
 * tag: showToolTip reuses it when present and otherwise inflates the layout asynchronously, then
 * createToolTip builds and stores it. showToolTipAt sizes and positions it, and removeToolTipView
 * dismisses it but leaves the tag in place.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import kotlin.math.max

fun createToolTip(toolTipText: String?, anchorView: View, view: View, resid: Int, parent: ViewGroup?) {
    view.apply {
        findViewById<TextView>(ViewIds.tvAdInfo).text = toolTipText
    }
    val toolTipView = PopupWindow(view)
    // Storing the popup in the tag lets the next showToolTip call reuse it instead of inflating
    // again.
    anchorView.tag = toolTipView
    anchorView.showToolTipAt(toolTipView)
}

fun View.showToolTipAt(toolTipView: PopupWindow) {
    // A popup that is already showing is left as is.
    toolTipView.takeUnless { it.isShowing }?.let {
        val gap = context.resources.getDimensionPixelSize(DimensionIds.aiv_layer_default_v_gap)
        var popWidth = context.resources.getDimensionPixelSize(DimensionIds.layer_view_max_width)
        val minWidth = context.resources.getDimensionPixelSize(DimensionIds.layer_view_min_width)
        val horizontalPadding = context.resources.getDimensionPixelSize(DimensionIds.layer_view_h_padding)
        val content = it.contentView.findViewById<TextView>(ViewIds.tvAdInfo)
        content?.let {
            popWidth = getPopupWidthSize(it, popWidth, minWidth, horizontalPadding)
        }
        val location = IntArray(2)
        getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        // Centers the popup on the anchor; for example, left 100, width 50 and popWidth 300 give
        // 100 + 25 - 150 = -25, which is clamped to 0.
        var popupX = max(0, left + width / 2 - popWidth / 2)
        // A clamped position is moved 10 dp in from the screen's left edge.
        if (popupX == 0) {
            popupX += MathUtils3.roundToInt(UiFormatUtils.toPx(10))
        }
        // Places the popup gap pixels below the anchor's bottom edge.
        val popupY: Int = top + height + gap
        fun dismissWindow(view: View) {
            it.dismiss()
        }
        it.width = popWidth
        it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // A tap anywhere on the popup content dismisses it.
        it.contentView.setOnClickListener(::dismissWindow)
        it.isFocusable = true
        it.animationStyle = R.style.AdInfoLayerPopup
        it.showAtLocation(
            this,
            Gravity.NO_GRAVITY, popupX, popupY
        )
    }
}

fun removeToolTipView(targetView: View) {
    ((targetView.tag as? PopupWindow)?.dismiss())
}

/**
 * 광고 상세 정보 툴팁 띄우기
 *
 * @param [targetView] 툴팁 기준 뷰
 * @param [tooltipText] 출력할 텍스트
 */
fun showToolTip(targetView: View, tooltipText: String?) {
    if (tooltipText.isNullOrEmpty()) return
    when (val toolTipView = targetView.tag) {
        is PopupWindow -> {
            toolTipView.contentView.findViewById<TextView>(ViewIds.tvAdInfo)?.text = tooltipText
            targetView.showToolTipAt(toolTipView)
        }

        else -> {
            val inflater = AsyncLayoutInflater(targetView.context)
            // Inflation runs off the main thread; the popup exists only once the callback fires.
            inflater.inflate(LayoutIds.cpnt_view_ad_info_layer, null) { view: View, resid: Int, parent: ViewGroup? ->
                createToolTip(tooltipText, targetView, view, resid, parent)
            }
        }
    }
}
