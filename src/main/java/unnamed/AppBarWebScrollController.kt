/*
 * Moves a floating app bar in response to a web view's scroll events. The WebScrollTracker's show
 * and hide callbacks start 250 ms translation animations on the bar. Its scroll and reached-top
 * callbacks switch the bar's floating top button on or off. Each animation frame also sets the
 * coordinator view's bottom padding to a fraction of the bar height, so the bar and the content
 * move together. Every show or hide first cancels both animators, and while the keyboard is
 * flagged visible all four callbacks return without acting.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tool.appbar.view.containter.AppBarFloatingContainer
import com.web.presentation.GnbAppBarWebContainerFragment
import com.web.presentation.view.GlobalWebView
import kotlin.math.roundToInt

class AppBarWebScrollController(
    baseWebScrollHelper: WebScrollTracker,
    fragment: GnbAppBarWebContainerFragment,
    webView: GlobalWebView?
) {
    private var webView: GlobalWebView? = webView
    private var appBar: AppBarFloatingContainer? = fragment.appBar
    private var coordinatorView: View? = fragment.binding.layoutCoordinator

    /**
     * Changing the value cancels any running show or hide animation, so the bar is not left moving
     * after the mode changes; assigning the same value lets the animation continue.
     */
    var isUsingAppBar: Boolean = true
        set(value) {
            if (field != value) {
                cancelAnimations()
            }
            field = value
        }

    /** 스크롤 시 플로팅 탑 버튼 사용 여부 */
    var usingTop: Boolean = true
        set(isUsingTop) {
            field = isUsingTop
            // Re-runs the scroll check with the current position as both the old and new values,
            // so the floating top button updates as soon as the flag changes; with no web view the
            // position counts as 0,0 and the button is hidden.
            val curX = webView?.scrollX ?: 0
            val curY = webView?.scrollY ?: 0
            onScrollChanged(curX, curY, curX, curY)
        }

    /** 가상 키보드 표시 상태 */
    var isKeyboardVisible = false

    /**
     * Each onShow or onHide replaces these references, so cancelAnimations always reaches the
     * animator that most recently ran in each direction.
     */
    private var showAnimator: Animator
    private var hideAnimator: Animator

    init {
        showAnimator = createShowAnimator()
        hideAnimator = createHideAnimator()

        // 라이프 사이클 처리
        fragment.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(source: LifecycleOwner) {
                    source.lifecycle.removeObserver(this)

                    // 리소스 정리
                    appBar = null
                    // Clearing these references means later callbacks and animation frames skip
                    // the bar and the padding updates.
                    coordinatorView = null
                }
            },
        )

        baseWebScrollHelper.addOnShowCallback {
            onShow()
        }
        baseWebScrollHelper.addOnHideCallback {
            onHide()
        }
        baseWebScrollHelper.addOnScrolledCallback { l, t, oldl, oldt ->
            onScrollChanged(l, t, oldl, oldt)
        }
        baseWebScrollHelper.addOnReachedTopCallback {
            onReachedTop()
        }
    }

    private fun onShow() {
        if (isUsingAppBar) {
            // While the keyboard is flagged visible, the bar keeps its current position and no
            // running animation is cancelled.
            if (isKeyboardVisible) {
                return
            }
            cancelAnimations()
            showAnimator = createShowAnimator().apply { start() }
        }
    }

    private fun onHide() {

        if (isUsingAppBar) {
            if (isKeyboardVisible) {
                return
            }
            cancelAnimations()
            // The hide animator is rebuilt on every hide, so its target reads the bar's current
            // measured height.
            hideAnimator = createHideAnimator().apply { start() }
        }
    }

    private fun onScrollChanged(
        curX: Int,
        curY: Int,
        preX: Int,
        preY: Int
    ) {
        if (isKeyboardVisible) {
            return
        }

        val isScrolledDown = usingTop && curY != 0

        // For example, with usingTop true, a web view 2000 px tall and more content below, curY
        // 1200 shows the button. At curY 900, which is under half the height, it is hidden, and it
        // is also hidden once the page cannot scroll further down.
        val isEnoughScrolled =
            isScrolledDown && (webView?.run { canScrollVertically(1) && curY >= height / 2f } ?: false)

        appBar?.setFloatingTopVisible(isEnoughScrolled)
    }

    private fun onReachedTop() {
        if (isKeyboardVisible) {
            return
        }
        // Reaching the top always hides the button unless the keyboard is flagged visible.
        appBar?.setFloatingTopVisible(false)
    }

    private fun cancelAnimations() {
        showAnimator.cancel()
        hideAnimator.cancel()
    }

    private fun createShowAnimator(): Animator {
        val animator =
            ObjectAnimator.ofPropertyValuesHolder(appBar, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)).apply {
                duration = 250L
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            // Shows the bar view as the animation starts, undoing the invisible
                            // state left by a completed hide.
                            appBar?.appBarView?.isVisible = true
                        }

                        override fun onAnimationEnd(animation: Animator) {}

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    },
                )
                addUpdateListener {
                    applyShowPadding(this@AppBarWebScrollController, it)
                }
            }
        return animator
    }

    private fun createHideAnimator(): Animator {
        // The bar slides down by exactly its own measured height; with no bar or bar view the
        // target is 0 and the bar does not move.
        val translateY = appBar?.appBarView?.measuredHeight?.toFloat() ?: 0f
        val animator =
            ObjectAnimator
                .ofPropertyValuesHolder(appBar, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, translateY))
                .apply {
                    duration = 250L
                    addUpdateListener {
                        applyHidePadding(this@AppBarWebScrollController, it)
                    }
                    addListener(
                        object : Animator.AnimatorListener {
                            // onAnimationEnd also fires after a cancel, so this flag ensures only
                            // a hide that runs to completion makes the bar view invisible.
                            private var isCancelled = false

                            override fun onAnimationStart(animation: Animator) {
                                isCancelled = false
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                if (!isCancelled) {
                                    appBar?.appBarView?.isInvisible = true
                                }
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                isCancelled = true
                            }

                            override fun onAnimationRepeat(animation: Animator) {}
                        },
                    )
                }
        return animator
    }

    companion object {
        private fun applyShowPadding(
            controller: AppBarWebScrollController,
            animator: ValueAnimator,
        ) {
            val barHeight = (controller.appBar?.getBarHeight() ?: 0).toFloat()
            // Padding follows the elapsed fraction, not the bar's actual translation; for example,
            // a 120 px bar at fraction 0.25 gives 30 px.
            val paddingBottom = barHeight * animator.animatedFraction

            controller.coordinatorView?.let {
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    it.paddingRight,
                    paddingBottom.roundToInt(),
                )
            }
        }

        private fun applyHidePadding(
            controller: AppBarWebScrollController,
            animator: ValueAnimator,
        ) {
            val barHeight = (controller.appBar?.getBarHeight() ?: 0).toFloat()
            // The reverse of the show padding: a 120 px bar at fraction 0.25 gives 90 px, and the
            // padding reaches 0 at the end.
            val paddingBottom = barHeight - barHeight * animator.animatedFraction

            controller.coordinatorView?.let {
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    it.paddingRight,
                    paddingBottom.roundToInt(),
                )
            }
        }
    }
}
