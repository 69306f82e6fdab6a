/*
 * Shows a full-screen tutorial overlay that fades in and out while tinting the system bars toward
 * its own background color. On enter, the current status and navigation bar colors are saved. The
 * content then fades from transparent to opaque over 220 ms while both bars blend toward the root
 * background, and only after that does the fragment listen for layout passes to keep the status
 * bar matched. Back or a tap anywhere runs the reverse fade, after which the listener is dropped,
 * the saved colors come back and the fragment is removed. Destroying the view records that the
 * tutorial has been shown.
 */
package com.minolio.base.presentation.common.popup.fullpopup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.graphics.ColorUtils
import com.environs.SsgApplication
import com.minolio.base.presentation.BaseFragment
import unnamed.AnimationMutex as AnimationSpec
import unnamed.AppConfig
import unnamed.SsgPrefs as AppPrefs
import unnamed.UserLinkedDataGetter as CountRequester
import com.melvetix.data.DisplayMall
import unnamed.DisplayUtils
import kr.co.minolio.R
import unnamed.FragmentUtils
import unnamed.MainTutorialBinding

class MainTutorialFragment : BaseFragment(), ViewTreeObserver.OnGlobalLayoutListener {
    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall): MainTutorialFragment =
            MainTutorialFragment().apply { arguments = BaseFragment.createBundle(displayMall) }
    }

    private lateinit var vBinding: MainTutorialBinding

    /**
     * Bar colors captured just before the enter fade and written back when the exit fade ends;
     * they keep this initial value if no activity window is available when they are saved.
     */
    private var savedStatusBarColor = -0x1
    private var savedNavigationBarColor = -0x1

    private fun onCloseClick(view: View) {
        onBackPressed()
    }

    private fun playEnterAnimation(contentView: View) {
        // Must run before the fade starts, since every update blends from these saved values.
        saveSystemBarColors()
        val animatorSet = AnimatorSet()
        val alpha = ObjectAnimator.ofFloat(contentView, View.ALPHA, 0f, 1f)
        // Each frame's alpha doubles as the blend fraction for the bar colors.
        alpha.addUpdateListener { valueAnimator: ValueAnimator -> updateEnterColors(valueAnimator) }
        animatorSet.play(alpha)
        animatorSet.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Registered only once the content is fully visible, so layout passes during
                    // the fade cannot overwrite the blended bar color.
                    contentView.viewTreeObserver.addOnGlobalLayoutListener(this@MainTutorialFragment)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
        animatorSet.duration = 220.toLong()
        animatorSet.start()
    }

    private fun updateEnterColors(valueAnimator: ValueAnimator) {
        val window = SsgApplication.sActivityContext?.window
        if (window != null) {
            // With saved color A and background B, a fraction of 0.5 gives the midway ARGB mix of
            // the two; the root background must be a ColorDrawable or the cast throws.
            val blendedStatusBarColor =
                ColorUtils.blendARGB(
                    savedStatusBarColor,
                    (vBinding.root.background as ColorDrawable).color,
                    valueAnimator.animatedValue as Float
                )
            val blendedNavigationBarColor =
                ColorUtils.blendARGB(
                    savedNavigationBarColor,
                    (vBinding.root.background as ColorDrawable).color,
                    valueAnimator.animatedValue as Float
                )
            window.statusBarColor = blendedStatusBarColor
            window.navigationBarColor = blendedNavigationBarColor
        }
    }

    private fun updateExitColors(valueAnimator: ValueAnimator) {
        val window = SsgApplication.sActivityContext?.window
        if (window != null) {
            // Here the animated alpha runs from 1 to 0, so the same blend moves the bars from the
            // background color back toward the saved ones.
            val blendedStatusBarColor =
                ColorUtils.blendARGB(
                    savedStatusBarColor,
                    (vBinding.root.background as ColorDrawable).color,
                    valueAnimator.animatedValue as Float
                )
            val blendedNavigationBarColor =
                ColorUtils.blendARGB(
                    savedNavigationBarColor,
                    (vBinding.root.background as ColorDrawable).color,
                    valueAnimator.animatedValue as Float
                )
            window.statusBarColor = blendedStatusBarColor
            window.navigationBarColor = blendedNavigationBarColor
        }
    }

    private fun initView() {
        vBinding.ivHeader.setImageResource(
            if (displayMall.siteNo == "6004") R.drawable.cmm_img_tutorial_sm
            else R.drawable.cmm_img_tutorial_ssgcom
        )
        // Tapping anywhere on the overlay closes it the same way as back.
        vBinding.root.setOnClickListener { view: View -> onCloseClick(view) }
    }

    override fun onBackPressed(): Boolean {
        // The close listener is notified before the fade starts, not after removal.
        if (onCloseEventListener != null) {
            onCloseEventListener!!.onClose()
        }
        val exitAnimation = onCreateExitAnimation()
        exitAnimation?.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Removal by tag waits for the fade, so the overlay disappears gradually
                    // rather than at once.
                    FragmentUtils.remove(activity, tag)
                }
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            }
        )
        exitAnimation?.start()
        // Back is always reported as handled here.
        return true
    }

    override fun onCreateEnterAnimation(mutex: AnimationSpec) {
        val contentView: View? = animatableContentView
        if (contentView != null) {
            // Hidden at once so no opaque frame shows before the fade; posting lets the view be
            // laid out before the animation begins.
            contentView.alpha = 0f
            contentView.post { playEnterAnimation(contentView) }
        }
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        var animatorSet: AnimatorSet? = null
        val contentView: View? = animatableContentView
        if (contentView != null) {
            animatorSet = AnimatorSet()
            val alpha = ObjectAnimator.ofFloat(contentView, View.ALPHA, 1f, 0f)
            alpha.addUpdateListener { valueAnimator: ValueAnimator -> updateExitColors(valueAnimator) }
            animatorSet.play(alpha)
            animatorSet.duration = 220
            animatorSet.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Stops matching the status bar before restoring it, so a later layout
                        // pass cannot repaint it with the overlay color.
                        contentView.viewTreeObserver.removeOnGlobalLayoutListener(this@MainTutorialFragment)
                        restoreSystemBarColors()
                    }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }
            )
        }
        return animatorSet
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        vBinding = MainTutorialBinding.inflate(inflater, container, false)
        initView()
        return vBinding.root
    }

    override fun onDestroyView() {
        // The flag check means the request goes out only when the view is torn down while the
        // tutorial was still pending, and the flag is then set.
        if (AppPrefs.willShowMainTutorial()) {
            AppPrefs.setShowedMainTutorial()
            CountRequester.getInstance().request("DELIVERY_MSG")
        }
        super.onDestroyView()
    }

    override fun onGlobalLayout() {
        val window = SsgApplication.sActivityContext?.window
        if (window != null) {
            // Repeated on every layout pass while the overlay is visible, so the status bar keeps
            // the overlay color.
            window.statusBarColor = (vBinding.root.background as ColorDrawable).color
        }
        // In debug builds with a visible action bar, the top padding is set to the action bar
        // height, and only once because zero padding is checked first.
        if (AppConfig.DEBUG && DisplayUtils.isActionBarShowing(activity)) {
            if (vBinding.root.paddingTop == 0) {
                vBinding.root.setPadding(vBinding.root.paddingLeft, DisplayUtils.getActionBarHeight(activity), vBinding.root.paddingRight, vBinding.root.paddingBottom)
            }
        }
    }

    private fun restoreSystemBarColors() {
        val window = SsgApplication.sActivityContext?.window
        if (window != null) {
            window.statusBarColor = savedStatusBarColor
            window.navigationBarColor = savedNavigationBarColor
        }
    }

    private fun saveSystemBarColors() {
        val window = SsgApplication.sActivityContext?.window
        if (window != null) {
            savedStatusBarColor = window.statusBarColor
            savedNavigationBarColor = window.navigationBarColor
        }
    }
}
