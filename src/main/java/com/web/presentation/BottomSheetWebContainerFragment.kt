/*
 * Hosts one child fragment in a bottom sheet whose expanded ratio is set to 0.9. The child's class
 * name comes from the BUNDLE_KEY_FRAGMENT_NM argument, which the companion factories set; it is
 * resolved in onCreate and attached through ContaineeHelper into the sheet's container in
 * onViewCreated. Child lifecycle callbacks are registered on attach and again each time the view
 * is built. When the view is destroyed, they are removed along with all children. The start of the
 * exit animation is published as LiveData, so observers learn when the sheet begins closing.
 */
package com.web.presentation

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.minolio.base.presentation.BaseFragment
import com.tool.bottomsheet.BottomSheetHelper
import unnamed.AnimationMutex
import unnamed.BottomSheetWebBinding
import unnamed.ContaineeHelper
import unnamed.FragmentContainer
import unnamed.asWebViewFragment
import unnamed.removeAllChildFragments

class BottomSheetWebContainerFragment: BaseFragment(),
        FragmentContainer {

    /**
     * Holds the attached child, which currentFragment and onBackPressed read.
     */
    val containeeHelper by lazy { ContaineeHelper(this) }

    /**
     * Starts false. It becomes true when the exit animation starts, or at once when no exit
     * animation is created.
     */
    private val exitAnimationTriggeredData = MutableLiveData(false)
    override fun isExitAnimationTriggered(): LiveData<Boolean> = exitAnimationTriggeredData

    private val bottomSheetHelper = BottomSheetHelper<FragmentContainerView, BottomSheetWebBinding>(this)

    private lateinit var containeeClassNm: String
    override var extraData: Any? = null

    /**
     * Lazy, so the same callback instance reaches every register and unregister call.
     */
    private val lifecycleCallback by lazy { fragmentLifecycleCallback }

    override val containerFragment: BaseFragment get() = this

    override val containerBackFragment get() = super.containerBackFragment

    override val currentFragment get() = containeeHelper.containeeFragment as? BaseFragment

    override val isContainerRemoveAsGroup get() = super.isContainerRemoveAsGroup

    override val fragmentLifecycleCallback get() = super.fragmentLifecycleCallback

    /**
     * Falls back to the base back fragment when the container supplies none.
     */
    override val backFragment get() = containerBackFragment ?: super.backFragment

    override fun isRemoveAsGroup() = isContainerRemoveAsGroup

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With recursive false, only direct children of childFragmentManager are reported.
        childFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallback, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingParam.isUsingLifeCycle = false
        // A missing or empty name falls back to GlobalWebViewFragment; for example, null arguments
        // give GlobalWebViewFragment's class name.
        containeeClassNm = arguments?.getString("BUNDLE_KEY_FRAGMENT_NM", "")
                .takeIf { !it.isNullOrEmpty() }
                ?: GlobalWebViewFragment::class.java.name
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        bottomSheetHelper.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        // The listener marks the exit as triggered when the animation actually starts, not when it
        // is built.
        return bottomSheetHelper.onCreateExitAnimation()?.apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    exitAnimationTriggeredData.value = true
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
        } ?: run {
            // With no animation, observers are told immediately and null is returned.
            exitAnimationTriggeredData.value = true
            null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onDestroyView removes the callbacks, so a recreated view registers them again exactly once.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallback)
        childFragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallback, false)
        return bottomSheetHelper.onCreateBindView(BottomSheetWebBinding.inflate(inflater, container, false)).root
    }

    @CallSuper
    override fun onDestroyView() {
        // Callbacks are removed before the children are torn down, so the removals below are not
        // reported to the callback.
        childFragmentManager.unregisterFragmentLifecycleCallbacks(lifecycleCallback)
        containeeHelper.clear()

        removeAllChildFragments()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureSheet(view)
        attachContainee()
    }

    fun configureSheet(view: View) {
        bottomSheetHelper.getBehavior().setExpandedRatio(0.9f)
        // A tap on the sheet's root view dismisses through asWebViewFragment on this container.
        view.setOnClickListener { clickedView ->
            // Handle only the first click
            clickedView.setOnClickListener(null)
            (containerFragment.asWebViewFragment())?.dismiss()
        }
    }

    fun attachContainee() {
        containeeHelper.setContaineeFragment(
                childFragmentManager, bottomSheetHelper.sheetBinding.flContainer.id, containeeClassNm, arguments)
        // The close listener set on this container is handed to the child and then cleared here,
        // so afterwards only the child holds it.
        containeeHelper.containeeFragment.let { (it as? BaseFragment)?.onCloseEventListener = onCloseEventListener }
        onCloseEventListener = null
    }

    override fun onBackPressed(): Boolean {
        (containeeHelper.containeeFragment as? BaseFragment)?.onBackPressed() ?: super.onBackPressed()
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheetHelper.onConfigurationChanged()
    }

    companion object {

        /**
         * Writes the class name into the caller's own bundle, so that bundle is changed.
         */
        fun newInstance(clazz: Class<out GlobalWebViewFragment>, bundle: Bundle, extraData: Any? = null) =
                newInstance(bundle.apply { putString("BUNDLE_KEY_FRAGMENT_NM", clazz.name) }, extraData)

        fun newInstance(bundle: Bundle, extraData: Any? = null) = BottomSheetWebContainerFragment().apply {
            // extraData is kept on the instance, not in the arguments bundle.
            setArguments(bundle)
            this.extraData = extraData
        }
    }
}
