/*
 * Shows a full-screen tutorial overlay whose header and text images depend on the display mall,
 * fading it in on entry and out on exit. A tap anywhere on the root and the back key share one
 * close path: notify the close listener, fade out, restore the system bar colour when not nested,
 * then remove the fragment from the stack. A global-layout listener is attached only after the
 * enter fade ends and detached when the exit fade ends; in debug builds it pads the root below a
 * visible action bar. Destroying the view records that the tutorial was seen and issues a
 * follow-up data request once.
 */
package com.tutorial

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import unnamed.AnimationMutex
import unnamed.AppConfig
import unnamed.DensityUtils
import unnamed.DrawableRes2
import unnamed.FragmentStackManager2
import unnamed.KeepVisibleFragment
import unnamed.MainTutorialBinding
import unnamed.NavigationBarHelper
import unnamed.SsgPrefs
import unnamed.UserLinkedDataGetter

class MainTutorialFragment : BaseFragment(), ViewTreeObserver.OnGlobalLayoutListener, KeepVisibleFragment {

    lateinit var vBinding: MainTutorialBinding

    /**
     * Needs vBinding assigned, so it runs from onCreateView right after inflation. The site-code
     * check comes first, so a mall matching that code gets its own header even if it is also an
     * emart mall or grocery.
     */
    private fun initView() {
        vBinding.ivHeader.setImageResource(
            when {
                displayMall.siteNo == "6004" -> DrawableRes2.cmm_img_tutorial_sm
                displayMall.isEmartMallOrGrocery -> DrawableRes2.image_logo_tutorial_emart
                else -> DrawableRes2.cmm_img_tutorial_ssgcom
            }
        )
        vBinding.ivTxt.setImageResource(
            if (displayMall.isEmartMallOrGrocery) DrawableRes2.image_tutorial_txt_emart
            else DrawableRes2.cmm_img_tutorial_txt
        )
        // Routes taps through finishOnClick to onBackPressed, so tapping and the back key close
        // the screen the same way.
        vBinding.root.setOnClickListener { finishOnClick(this, it) }
    }

    /**
     * Always returns true, so the back event is consumed here. If there is no animatable content
     * view, onCreateExitAnimation gives null and nothing after the close callback runs.
     */
    override fun onBackPressed(): Boolean {
        onCloseEventListener?.onClose()
        onCreateExitAnimation()?.apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The system bar colour is reset only when this fragment is top-level, not
                    // nested in another fragment.
                    if (parentFragment == null) {
                        NavigationBarHelper.run {
                            setSystemBarColorAutoLightMode(getSystemBarTheme(displayMall))
                        }
                    }
                    // Removal waits for the fade to end so the animation is seen before the view
                    // goes away.
                    FragmentStackManager2.remove(activity, tag)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
        return true
    }

    /**
     * Alpha is set to 0 at once so the content does not flash fully visible before the fade; post
     * defers the animation until the view has been queued for layout.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        getAnimatableContentView()?.let { v ->
            v.alpha = 0f
            v.post { playEnterAnimation(v, this) }
        }
    }

    /**
     * Fades from 1 to 0 over 200 ms and detaches the layout listener at the end; onBackPressed
     * adds a second listener to this same set for removal.
     */
    override fun onCreateExitAnimation(): AnimatorSet? = getAnimatableContentView()?.let { v ->
        AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(v, View.ALPHA, 1f, 0f))
            duration = 200
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    v.viewTreeObserver.removeOnGlobalLayoutListener(this@MainTutorialFragment)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MainTutorialBinding.inflate(inflater, container, false).let {
            vBinding = it
            initView()
            it.root
        }

    override fun onDestroyView() {
        // The guard makes the flag write and the DELIVERY_MSG request happen only while the
        // tutorial is still pending, so later view destructions skip both.
        if (SsgPrefs.willShowMainTutorial()) {
            SsgPrefs.setShowedMainTutorial()
            UserLinkedDataGetter.getInstance().request("DELIVERY_MSG")
        }
        super.onDestroyView()
    }

    /**
     * Runs on every layout pass but only in debug builds. The paddingTop == 0 check makes it apply
     * once, since setPadding itself triggers another layout pass that calls this again.
     */
    override fun onGlobalLayout() {
        if (AppConfig.DEBUG) {
            if (DensityUtils.isActionBarShowing(activity)) {
                if (vBinding.root.paddingTop == 0) {
                    vBinding.root.run {
                        setPadding(paddingLeft, DensityUtils.getActionBarHeight(activity), paddingRight, paddingBottom)
                    }
                }
            }
        }
    }

    override fun onResumeOption() {
        super.onResumeOption()
        // The root background must be a ColorDrawable, otherwise this cast throws.
        NavigationBarHelper.setSystemBarColor((vBinding.root.background as ColorDrawable).color, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall): MainTutorialFragment = MainTutorialFragment().apply {
            arguments = createBundle(displayMall)
        }

        private fun finishOnClick(fragment: MainTutorialFragment, v: View) {
            fragment.onBackPressed()
        }

        /**
         * The layout listener is added only when the fade-in ends, so padding changes never happen
         * mid-animation.
         */
        private fun playEnterAnimation(v: View, fragment: MainTutorialFragment) {
            AnimatorSet().apply {
                play(ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f))
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        v.viewTreeObserver.addOnGlobalLayoutListener(fragment)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                duration = 200
            }.start()
        }
    }
}
