/*
 * Drives a bottom option bar: collapsing slides its bottom margin down, and setAnimation resizes
 * the bar with a height or margin animation. firstContentHeight is the shared state: setAnimation
 * sets it to the new height when its animation ends, updateHeight sets it at once, and a collapse
 * sets it to 1. setHandle stores the collapse flag in the view's tag and goes through
 * onHandleClick into actionOptBarLayer, which reports each step to the listener.
 */
package unnamed

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RelativeLayout

class OptionBarLayer(
        val viewGroup: ViewGroup,
        val view: View,
        val maxHeight: Int,
        var firstContentHeight: Int,
        val interactionEventListener: ExpandCollapseListener3
) {

    companion object {
        const val ANIMATION_TIME = 300L
    }

    private lateinit var optnLayerAnimation : Animation

    fun actionOptBarLayer(isCollapse: Boolean, isAnim: Boolean = true) {
        val ani = viewGroup.animation
        //현재 진행 중한 애니가 있으면 동작하지 않게 막는다.
        if (null != ani) {
            if (ani.hasStarted() && !ani.hasEnded()) {
                return
            }
        }
        if (isCollapse) {
            interactionEventListener.onCollapse()
            if (isAnim) {
                // Slides the bottom margin from 0 to -firstContentHeight, so a 300 px bar ends
                // with bottomMargin -300.
                optnLayerAnimation = BottomMarginAnimation(viewGroup, 0, -firstContentHeight)
                optnLayerAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // do nothing
                    }
                    override fun onAnimationEnd(animation: Animation?) {
                        interactionEventListener.onCollapsed()
                        // After a collapse, the value 1 makes any later setAnimation height of at
                        // least 1 take the margin-slide branch.
                        firstContentHeight = 1
                    }
                    override fun onAnimationRepeat(animation: Animation?) {
                        // do nothing
                    }
                })
                optnLayerAnimation.duration = ANIMATION_TIME
                viewGroup.startAnimation(optnLayerAnimation)
            } else{
                val lp = viewGroup.layoutParams as RelativeLayout.LayoutParams
                lp.bottomMargin = -firstContentHeight
                viewGroup.layoutParams = lp
                interactionEventListener.onCollapsed()
                firstContentHeight = 1
            }
        } else {
            interactionEventListener.onExpand()
            // No animation runs on expand; onExpanded fires ANIMATION_TIME ms later through a
            // Handler tied to the calling thread's Looper.
            Handler().postDelayed({
                interactionEventListener.onExpanded()
            }, ANIMATION_TIME)
        }
    }

    fun onHandleClick(v: View) {
        // An untagged view counts as expand; a non-Boolean tag throws ClassCastException.
        val isCollapse = (v.tag ?: false) as Boolean
        actionOptBarLayer(isCollapse)
    }

    /**
     * 높이 애니메이션
     * @param contentHeight 본문의 최대값
     */
    fun setAnimation(contentHeight: Int) {
        val ani = viewGroup.animation

        if (null != ani) {
            ani.cancel()
            ani.reset()
        }

        // Content of 800 with a maxHeight of 500 gives 500.
        val setHeight = Math.min(contentHeight, maxHeight)

        // Shrinking uses AlphaExpandAnimation from the old height to the new one. Otherwise the
        // full height is set with margin -(setHeight - firstContentHeight), which hides the added
        // part, and the margin then slides back to 0; for example, growing from 200 to 500 starts
        // at margin -300.
        if (setHeight < firstContentHeight) {
            optnLayerAnimation = AlphaExpandAnimation(viewGroup, firstContentHeight, setHeight)
        } else {
            val lp = viewGroup.layoutParams as RelativeLayout.LayoutParams
            lp.height = setHeight
            lp.bottomMargin = -setHeight + firstContentHeight
            viewGroup.layoutParams = lp
            optnLayerAnimation = BottomMarginAnimation(viewGroup, -setHeight + firstContentHeight, 0)
        }
        optnLayerAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // do nothing
            }
            override fun onAnimationEnd(animation: Animation) {
                firstContentHeight = setHeight
            }
            override fun onAnimationRepeat(animation: Animation) {
                // do nothing
            }
        })
        optnLayerAnimation.duration = ANIMATION_TIME
        viewGroup.startAnimation(optnLayerAnimation)
    }

    fun setHandle(isCollapse: Boolean) {
        view.tag = isCollapse
        onHandleClick(view)
    }

    fun updateHeight(contentHeight: Int) {
        val setHeight = Math.min(contentHeight, maxHeight)
        (viewGroup.layoutParams as ViewGroup.LayoutParams).also {
            it.height = setHeight
            firstContentHeight = setHeight
            viewGroup.layoutParams = it
        }
    }
}
