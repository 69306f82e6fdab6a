/*
 * Slides the GNB out of view and back in response to the hide and show callbacks it registers on
 * the given BaseWebScrollHelper, animating its translationY over 250 ms. While an animation runs,
 * an update listener sets the coordinator's top margin to the GNB's measured height plus the
 * current translation, so the content follows the bar's bottom edge. Each callback cancels both
 * animators and builds a fresh one, so the end value uses the GNB's current height and the new
 * move starts from wherever the previous one stopped. Changing isUsingGnb cancels any motion, and
 * while it is false both callbacks are ignored. The fragment and coordinator references are
 * cleared on destroy.
 */
package com.web.presentation.helper

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.web.presentation.GnbAppBarWebContainerFragment
import kotlin.math.roundToInt

/** 웹 스크롤 이벤트 헬퍼 */
class GnbWebScrollHelper(
    baseWebScrollHelper: BaseWebScrollHelper,
    fragment: GnbAppBarWebContainerFragment?
) {
    // fragment
    private var fragment: GnbAppBarWebContainerFragment? = fragment

    // refer
    private var coordinatorLayout: View? = fragment?.binding?.layoutCoordinator

    // status
    var isUsingGnb = true
        set(value) {
            // Only a real change cancels the running animators; assigning the same value leaves an
            // animation in progress.
            if (field != value) {
                cancelAnimations()
            }
            field = value
        }

    // animator
    private var showAnimator: Animator = createShowAnimator()
    private var hideAnimator: Animator = createHideAnimator()

    init {
        fragment?.lifecycle?.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                this@GnbWebScrollHelper.fragment = null
                this@GnbWebScrollHelper.coordinatorLayout = null
            }
        })
        baseWebScrollHelper.apply {
            addOnShowCallback(::onShow)
            addOnHideCallback(::onHide)
        }
    }

    fun cancelAnimations() {
        showAnimator.cancel()
        hideAnimator.cancel()
    }

    fun getGnbView(): View? {
        return fragment?.gnb
    }

    /** 숨기기 */
    fun createHideAnimator(): Animator {
        // With a single value, ObjectAnimator starts from the view's current translationY. The end
        // value uses the GNB height read at this moment, or 0 if there is no GNB.
        return ObjectAnimator.ofPropertyValuesHolder(
            getGnbView(),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -(getGnbView()?.measuredHeight?.toFloat() ?: 0f))
        ).apply {
            duration = 250L
            addUpdateListener { updateShowMargin(this@GnbWebScrollHelper, it) }
            addListener(object : Animator.AnimatorListener {
                private var cancelled = false
                override fun onAnimationStart(animation: Animator) = Unit
                // Android also calls onAnimationEnd after onAnimationCancel, so this flag keeps a
                // cancelled hide from making the GNB invisible mid-slide.
                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) {
                        getGnbView()?.visibility = View.INVISIBLE
                    }
                }
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }
                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }

    /** 보이기 */
    fun createShowAnimator(): Animator = ObjectAnimator.ofPropertyValuesHolder(
        getGnbView(),
        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f)
    ).apply {
        duration = 250L
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Visibility is restored at the start so the bar can be seen sliding back down
                // after a finished hide set it INVISIBLE.
                getGnbView()?.visibility = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        addUpdateListener { updateHideMargin(this@GnbWebScrollHelper, it) }
    }


    /* ScrollHelper 콜백 */
    /** 숨기기 */
    fun onHide() {
        if (!isUsingGnb) {
            return
        }
        cancelAnimations()
        hideAnimator = createHideAnimator()
        hideAnimator.start()
    }

    /** 보이기 */
    fun onShow() {
        if (!isUsingGnb) {
            return
        }
        cancelAnimations()
        showAnimator = createShowAnimator()
        showAnimator.start()
    }

    /** 애니메이션 동작에 따른 CoordinatorLayout 의 마진값 변경 */
    companion object {
        fun updateShowMargin(helper: GnbWebScrollHelper, animator: ValueAnimator) {

            helper.coordinatorLayout?.let { view ->
                val lp = (view.layoutParams as ViewGroup.MarginLayoutParams)
                val top = helper.getGnbView()?.measuredHeight?: 0
                // The margin is the height plus the translation. With height 120 and translationY
                // -45.4, the margin is 120 + (-45) = 75; fully hidden gives 0 and fully shown
                // gives 120.
                val margins = (top + (animator.animatedValue as Float).roundToInt())
                lp.setMargins(lp.leftMargin, margins, lp.rightMargin, lp.bottomMargin)
                view.layoutParams = lp
            }
        }

        fun updateHideMargin(helper: GnbWebScrollHelper, animator: ValueAnimator) {

            helper.coordinatorLayout?.let { view ->
                val lp = (view.layoutParams as ViewGroup.MarginLayoutParams)
                val top = helper.getGnbView()?.measuredHeight?: 0
                val margins = (top + (animator.animatedValue as Float).roundToInt())
                lp.setMargins(lp.leftMargin, margins,lp.rightMargin, lp.bottomMargin)
                view.layoutParams = lp
            }
        }
    }
}
