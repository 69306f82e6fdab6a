/*
 * Provides the shared base for filter detail content fragments that react to filter changes.
 * Public fields hold the request, section key, state bridge, filter type, keyboard detector and
 * log provider. toArgs packs all of them except the keyboard detector into the view model's
 * ContentInfo. A filter change reloads the view model and is then pushed down to each child
 * fragment of the same base type.
 */
package com.minolio.feature.filter.detail.abcmm.presentation.fragment

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.presentation.BaseFragment.MutexOptions
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.vm.BaseFilterDetailContentViewModel
import unnamed.AnimationMutex
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterStateBridge as FilterDetailStatus
import unnamed.FilterManager
import unnamed.KeyboardDetector
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.NavigationBarHelper

abstract class BaseFilterDetailContentFragment: AbstractGlobalFragment(), FilterManager.FilterChangeListener {
    abstract override val viewModel: BaseFilterDetailContentViewModel

    override fun getMutexOptions(): MutexOptions = mutexOptions

    /**
     * Built once per instance, and forces the mutex onto the current fragment.
     */
    private val mutexOptions = MutexOptions.Builder()
        .setForceMutexOnCurrent(true)
        .build()

    var filterDetailInfo: FilterDetailInfo? = null

    var screenSectionKey: Int = 0

    var status: FilterDetailStatus? = null

    var filterType: String? = null

    var keyboardDetector: KeyboardDetector? = null

    var logProvider: LogProvider? = null

    /**
     * As a member extension it can read any instance's fields, and it leaves keyboardDetector out.
     */
    fun BaseFilterDetailContentFragment.toArgs(): BaseFilterDetailContentViewModel.ContentInfo =
        BaseFilterDetailContentViewModel.ContentInfo(
            filterDetailInfo,
            screenSectionKey,
            status,
            filterType,
            logProvider
        )

    /**
     * Generated once per instance, so each createBottomView call reuses the same id.
     */
    private val viewId: Int = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingParam.isUsingLifeCycle = false
    }

    /**
     * Does nothing when the fragment is not attached. Otherwise it reloads, then recurses into
     * direct children of this type, which in turn reach grandchildren.
     */
    final override fun onFilterChanged() {
        if (isAdded) {
            viewModel?.reload()
            childFragmentManager.fragments.forEach { child ->
                if (child is BaseFilterDetailContentFragment)
                    child.onFilterChanged()
            }
        }
    }

    @CallSuper
    open fun onPreRefresh() {
        // viewLifecycleOwner throws when no view exists, so the call is skipped then.
        if (view != null)
            viewModel.onPreRefresh(viewLifecycleOwner)
    }

    override fun onResumeFragment() {
        // Read before super, since reading afterwards would capture the color that super has
        // already changed.
        val color = NavigationBarHelper.getSystemBarColor()
        val isLight = NavigationBarHelper.isLightStatusBar(fragmentActivity)
        super.onResumeFragment()
        // super.onResumeFragment()에서 바뀐 상태표시줄 색상을 이전 값으로 복원
        NavigationBarHelper.setSystemBarColor(color, isLight)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // recyclerView의 멀티터치를 막음.
        recyclerView?.isMotionEventSplittingEnabled = false
    }

    final override fun createBottomView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return FrameLayout(requireContext()).apply {
            id = viewId
        }
    }

    /**
     * With null returned here and an empty enter hook, this class adds no transition animation of
     * its own.
     */
    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
    }
}
