package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.minolio.feature.template.presentation.view.tooltip.TToolTipView

fun showToolTip(
    itemView: ViewGroup,
    anchorView: View,
    dispTxt: CharSequence,
    hGap: Int = 0,
) {
    // toString drops any span styling carried by dispTxt.
    showInfoLayer(itemView, anchorView, dispTxt.toString(), hGap)
}

/**
 * Shows the template's arrow tooltips ([TToolTipView]) over the activity's content, placed at
 * their anchors, and takes them away again. Tooltips show only while [fragment] is resumed, and
 * [onPause] removes them.
 */
class ToolTipHelper(
    private val fragment: Fragment,
    private val activity: FragmentActivity?,
) {

    /**
     * One tooltip to show: [text] at [anchorView], with the arrow pointing [arrowDirection]
     * ([TToolTipView.ARROW_UP]: below the anchor, [TToolTipView.ARROW_DOWN]: above it) and aligned
     * by [arrowAlignment] ([TToolTipView.LEFT], [TToolTipView.CENTER_HORIZONTAL],
     * [TToolTipView.RIGHT]).
     */
    class TToolTipData(
        val anchorView: View,
        val text: String,
        val arrowDirection: Int,
        val arrowAlignment: Int,
    )

    private val shownToolTips = ArrayList<TToolTipView>()

    /**
     * Returns null when there is nothing to show: blank text, or an anchor that is not on screen.
     */
    fun createTToolTipData(anchorView: View, text: String, arrowDirection: Int, arrowAlignment: Int): TToolTipData? {
        if (text.isBlank() || !anchorView.isAttachedToWindow || !anchorView.isShown) return null
        return TToolTipData(anchorView, text, arrowDirection, arrowAlignment)
    }

    /**
     * Replaces the tooltips on screen with [toolTipList]. An entry whose anchor has left the
     * window meanwhile is skipped.
     */
    fun show(toolTipList: List<TToolTipData>) {
        dismissAll(false)
        if (!fragment.isResumed) return
        val container = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return

        val containerLocation = IntArray(2)
        container.getLocationInWindow(containerLocation)
        for (data in toolTipList) {
            val anchor = data.anchorView
            if (!anchor.isAttachedToWindow) continue

            val anchorLocation = IntArray(2)
            anchor.getLocationInWindow(anchorLocation)
            val start = anchorLocation[0] - containerLocation[0]
            val anchorTop = anchorLocation[1] - containerLocation[1]

            val toolTipView = TToolTipView(container.context)
            container.addView(
                toolTipView,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            shownToolTips.add(toolTipView)
            toolTipView.setData(data.text, data.arrowDirection, data.arrowAlignment, anchor.width, start)
            toolTipView.doOnLayout {
                it.translationY = if (data.arrowDirection == TToolTipView.ARROW_DOWN) {
                    (anchorTop - it.height).toFloat()
                } else {
                    (anchorTop + anchor.height).toFloat()
                }
            }
        }
    }

    /**
     * Removes every tooltip shown by [show]; with [animate] they fade out first.
     */
    fun dismissAll(animate: Boolean) {
        val toolTips = ArrayList(shownToolTips)
        shownToolTips.clear()
        for (toolTipView in toolTips) {
            if (animate) {
                toolTipView.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .withEndAction { (toolTipView.parent as? ViewGroup)?.removeView(toolTipView) }
                    .start()
            } else {
                toolTipView.animate().cancel()
                (toolTipView.parent as? ViewGroup)?.removeView(toolTipView)
            }
        }
    }

    fun onPause() {
        dismissAll(false)
    }
}
