/*
 * Shows and hides a product-info panel inside a frame, creating the panel on first bind and
 * rotating an optional handle view as it opens or closes. The open state is kept as a tag on the
 * frame rather than in a field. toggleExpand reads that state, flips it, binds or clears the panel
 * data, shows or hides the frame and sends a reacting code for the direction taken.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.item.PrdInfoItem
import com.minolio.feature.product.detail.presentation.common.prdinfo.view.PrdInfoExpandView

import java.util.ArrayList

@StabilityInferred(parameters = 0)
internal class PrdInfoExpandController(
    private val expandFrame: FrameLayout,
    private val expandHandleView: View?,
    private val property: BaseUnitViewHolder.ViewHolderProperty,
    private val logData: ReactingLogData?
) {
    private var expandView: PrdInfoExpandView? = null
    /**
     * Runs from 0 to 180 degrees over 200 ms: start turns the handle to 180 when opening, and
     * reverse brings it back to 0 when closing.
     */
    private val expandAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 180f).apply {
        duration = 200L
    }

    init {
        // Waits for a layout with a nonzero height so the pivot sits at the handle's centre, then
        // unregisters itself so this runs once.
        expandHandleView?.let { handleView ->
            handleView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (handleView.height > 0) {
                        handleView.pivotX = handleView.width.toFloat() / 2f
                        handleView.pivotY = handleView.height.toFloat() / 2f
                        handleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        }
    }

    fun bindData(infoList: ArrayList<PrdInfoItem>?, reactingTxt: String) {
        ensureExpandView()
        // A null list gives the panel null rather than an empty list.
        expandView?.setData(infoList?.let { it.getUiDatas(reactingTxt) }, logData)
    }

    fun clearData() {
        expandView?.clearData()
    }

    /**
     * Collapses without animating: the handle snaps back to 0, and the panel is emptied and
     * hidden.
     */
    fun reset() {
        expandHandleView?.rotation = 0f
        setExpanded(expanded = false)
        clearData()
        expandFrame.visibility = View.GONE
    }

    private fun ensureExpandView() {
        if (expandView == null) {
            expandView = PrdInfoExpandView(expandFrame.context, property).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }.also(expandFrame::addView)
        }
    }

    private fun isExpanded(): Boolean {
        // A missing tag reads as collapsed.
        return (expandFrame.getTag(ViewIds.pd_is_opened) as Boolean?) ?: false
    }

    private fun setExpanded(expanded: Boolean) {
        expandFrame.setTag(ViewIds.pd_is_opened, expanded)
    }

    fun toggleExpand(
        infoList: ArrayList<PrdInfoItem>?,
        reactingTxt: String,
        sendReacting: ParamFunction<String, Unit>
    ) {
        if (isExpanded()) {
            setExpanded(expanded = false)
            clearData()
            expandFrame.visibility = View.GONE
            expandHandleView?.let { expandAnimator.reverse() }

            // t00031 is sent on collapse and t00032 on expand.
            sendReacting("t00031")
        } else {
            setExpanded(expanded = true)
            bindData(infoList, reactingTxt)
            expandFrame.visibility = View.VISIBLE
            expandHandleView?.let {
                // Old listeners are cleared before one is added, so repeated opens do not stack
                // rotation callbacks.
                expandAnimator.removeAllUpdateListeners()
                expandAnimator.addUpdateListener { animator -> updateHandleRotation(animator) }
                expandAnimator.start()
            }

            sendReacting("t00032")
        }
    }

    private fun updateHandleRotation(animator: ValueAnimator) {
        expandHandleView!!.rotation = animator.animatedValue as Float // Safe: only called when expandHandleView != null
    }
}
