/*
 * Slides a floating app bar off and back onto the screen as a web view scrolls, and switches a
 * floating top control on and off. The init block registers onShow, onHide, onScrollChanged and
 * onReachedTop with BaseWebScrollHelper, which drives them. Show and hide each cancel both current
 * animators, then build and start a fresh 250 ms translationY animator, so only one slide runs at
 * a time. During a slide, the coordinator's bottom padding moves between zero and the bar height
 * in step with the animation. isKeyboardVisible blocks every reaction, and isUsingAppBar blocks
 * the slides.
 */
package com.web.presentation.helper

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.tool.appbar.view.containter.AppBarFloatingContainer
import com.web.presentation.GnbAppBarWebContainerFragment
import com.web.presentation.view.GlobalWebView
import kotlin.math.roundToInt

class AppBarWebScrollHelper(baseWebScrollHelper: BaseWebScrollHelper, fragment: GnbAppBarWebContainerFragment, webView: GlobalWebView?) {
    private var webView: GlobalWebView? = webView
    private var appBarContainer: AppBarFloatingContainer? = fragment.appBar
    private var coordinatorView: View? = fragment.binding.layoutCoordinator
    /**
     * Set from outside. While it is true, show, hide, reached-top and scroll events are all
     * ignored, so the bar and the floating top control stay as they are.
     */
    var isKeyboardVisible: Boolean = false
    var isUsingAppBar: Boolean = true
        set(value) {
            // Animators are cancelled only on a real change. Toggling during a slide leaves the
            // bar at its current translation, and a cancelled hide does not make the bar
            // invisible.
            val isCanceled = isUsingAppBar != value
            field = value
            if (isCanceled) {
                cancelAnimators()
            }
        }
    var usingTop: Boolean = true
        set(value) {
            field = value
            // Re-runs the floating top check at the current position, with old and new values
            // equal. Turning usingTop off therefore hides the control at once, unless the keyboard
            // is showing.
            val scrollX: Int = webView?.scrollX ?: 0
            val scrollY: Int = webView?.scrollY ?: 0
            onScrollChanged(scrollX, scrollY, scrollX, scrollY)
        }
    /**
     * This first pair is never started. onShow and onHide replace them before each run, so
     * cancelAnimators always has animators to cancel.
     */
    private var showAnimator: Animator = createShowAnimator()
    private var hideAnimator: Animator = createHideAnimator()

    companion object {
        private fun ValueAnimator.updateHidePadding(helper: AppBarWebScrollHelper) {
            // Padding shrinks from the bar height to 0 as the bar slides away. With barHeight 120
            // and fraction 0.25, it is 120 - 30 = 90. With no bar, it is 0.
            val padding: Float = (helper.appBarContainer?.barHeight?.toFloat() ?: 0.0f).let { it - animatedFraction * it }
            val view: View? = helper.coordinatorView
            if (view != null) {
                // Only the bottom padding changes. The left, top and right padding keep their
                // current values.
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding.roundToInt())
            }
        }

        private fun ValueAnimator.updateShowPadding(helper: AppBarWebScrollHelper) {
            // The mirror of the hide case: padding grows from 0 to barHeight. With barHeight 120
            // and fraction 0.25, it is 30.
            val padding: Float = (helper.appBarContainer?.barHeight?.toFloat() ?: 0.0f) * animatedFraction
            val view: View? = helper.coordinatorView
            if (view != null) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding.roundToInt())
            }
        }
    }

    init {
        fragment.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                // After this, callbacks on the bar and padding updates on the coordinator are
                // skipped, because both references are null.
                appBarContainer = null
                coordinatorView = null
            }
        })
        // Reached-top listeners are dispatched before the show event, so the floating top control
        // is cleared before the bar starts sliding back.
        baseWebScrollHelper.addOnShowCallback(::onShow)
        baseWebScrollHelper.addOnHideCallback(::onHide)
        baseWebScrollHelper.addOnScrolledCallback(::onScrollChanged)
        baseWebScrollHelper.addOnReachedTopCallback(::onReachedTop)
    }

    private fun onHide() {
        if (isUsingAppBar && !isKeyboardVisible) {
            // Both animators are cancelled first, so two slides never compete for translationY.
            // Cancelling the previous hide also sets its flag, so its end listener does not make
            // the bar invisible.
            cancelAnimators()
            // The animator is rebuilt on every hide because the slide distance is read from
            // appBarView.measuredHeight when the animator is created. A new bar height is then
            // picked up.
            hideAnimator = createHideAnimator()
            hideAnimator.start()
        }
    }

    private fun cancelAnimators() {
        showAnimator.cancel()
        hideAnimator.cancel()
    }

    private fun createHideAnimator(): Animator =
        ObjectAnimator.ofPropertyValuesHolder(appBarContainer, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, appBarContainer?.appBarView?.measuredHeight?.toFloat() ?: 0.0f)).apply {
            duration = 250L
            addUpdateListener {
                it.updateHidePadding(this@AppBarWebScrollHelper)
            }
            addListener(object : Animator.AnimatorListener {
                // Each animator keeps its own flag. Android calls onAnimationEnd after a cancel
                // too, and without this flag an interrupted hide would hide a bar that a show has
                // just made visible.
                private var isCancelled = false
                override fun onAnimationCancel(animation: Animator) {
                    isCancelled = true
                }
                override fun onAnimationEnd(animation: Animator) {
                    if (!isCancelled) {
                        appBarContainer?.appBarView?.visibility = View.INVISIBLE
                    }
                }
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }

    private fun createShowAnimator(): Animator =
        ObjectAnimator.ofPropertyValuesHolder(appBarContainer, PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f)).apply {
            duration = 250L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    // Visibility is restored when the slide starts, because a completed hide left
                    // the bar INVISIBLE.
                    appBarContainer?.appBarView?.visibility = View.VISIBLE
                }
            })
            // Padding restarts from 0 even when this show interrupts a half-finished hide.
            addUpdateListener {
                it.updateShowPadding(this@AppBarWebScrollHelper)
            }
        }

    private fun onShow() {
        if (isUsingAppBar && !isKeyboardVisible) {
            cancelAnimators()
            showAnimator = createShowAnimator()
            showAnimator.start()
        }
    }

    private fun onReachedTop() {
        if (!isKeyboardVisible) {
            // This does not depend on isUsingAppBar. Reaching the top clears the floating top
            // control even when the slides are turned off.
            appBarContainer?.setFloatingTopVisible(false)
        }
    }

    private fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (!isKeyboardVisible) {
            appBarContainer?.apply {
                var visible = false
                // The control shows only when usingTop is on, t is not 0, the web view can still
                // scroll down, and t is at least half the view height. With height 1000, t=500
                // shows it and t=499 hides it. At the bottom of the page it is also hidden.
                if (this@AppBarWebScrollHelper.usingTop && t != 0) {
                    val currentWebView: GlobalWebView? = this@AppBarWebScrollHelper.webView
                    if (currentWebView != null && currentWebView.canScrollVertically(1) && t >= currentWebView.height / 2.0f) {
                        visible = true
                    }
                }
                setFloatingTopVisible(visible)
            }
        }
    }
}
