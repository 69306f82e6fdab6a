/*
 * Base for filter detail screens: fields assigned from outside feed createViewModelArgs, which
 * builds the view model Info. onFilterChanged reloads this screen's view model and then recurses
 * into FDBaseFragment children, so one notification refreshes the nested tree. Animations are
 * disabled, and the bottom view is an empty FrameLayout with a stable id. The recycler view and
 * adapter are configured after the base view is created.
 */
package com.minolio.feature.filter.detail.presentation.fragment.abcmm.screen

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.filter.detail.presentation.fragment.abcmm.vm.FDBaseViewModel

import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterSectionType as FilterSection
import unnamed.FilterStateBridge as FilterStatus
import unnamed.KeyboardDetector
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.AnimationMutex as ScreenMutex
import unnamed.HolderInfo as FooterInfo
import unnamed.FixedSpaceHolder as FilterFooter
import unnamed.UnitViewState as CustomProperty
import unnamed.NavigationBarHelper as SystemBarUtil
import unnamed.FilterManager as FilterChangeNotifier

abstract class FDBaseFragment : AbstractGlobalFragment(), FilterChangeNotifier.FilterChangeListener {

    /**
     * Left null until assigned from outside, for example by FDPagerFragment's pre-attach callback;
     * createViewModelArgs reads these values.
     */
    var filterDetailInfo: FilterDetailInfo? = null
    var filterSection: FilterSection? = null
    var status: FilterStatus? = null
    var filterType: String? = null
    var keyboardDetector: KeyboardDetector? = null
    var logProvider: LogProvider? = null

    private val baseConfig: BaseFragment.MutexOptions = BaseFragment.MutexOptions.Builder()
        .setForceMutexOnCurrent(true)
        .build()

    /**
     * Generated once per instance, so the bottom container keeps the same id each time this
     * fragment's view is recreated.
     */
    private val containerId = View.generateViewId()

    override fun getMutexOptions(): BaseFragment.MutexOptions {
        return baseConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackingParam.isUsingLifeCycle = false
    }

    fun createViewModelArgs(fragment: FDBaseFragment) = FDBaseViewModel.Info(
        fragment.filterDetailInfo,
        fragment.filterSection,
        fragment.status,
        fragment.filterType,
        fragment.logProvider
    )

    override fun onCreateEnterAnimation(mutex: ScreenMutex) {
        // nop
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    final override fun createBottomView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return FrameLayout(requireContext()).apply {
            id = containerId
        }
    }

    /**
     * Final so subclasses cannot skip the recursion; once isAdded is false nothing happens, so
     * children of a detached screen are not reloaded either.
     */
    final override fun onFilterChanged() {
        if (isAdded) {
            (viewModel as? FDBaseViewModel)?.reload()

            // recursive
            for (child in childFragmentManager.fragments) {
                if (child !is FDBaseFragment) continue
                child.onFilterChanged()
            }
        }
    }


    /**
     * Keeps the system bar color and appearance across the base resume handling.
     */
    override fun onResumeFragment() {
        // Captured before super.onResumeFragment, which may change the system bar, and restored
        // afterwards.
        val systemBarColor = SystemBarUtil.getSystemBarColor()
        val isLightStatusBar = SystemBarUtil.isLightStatusBar(fragmentActivity)
        super.onResumeFragment()
        SystemBarUtil.setSystemBarColor(systemBarColor, isLightStatusBar)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops touch events from being split across child views, so a multi-touch gesture goes to
        // one item only.
        recyclerView?.setMotionEventSplittingEnabled(false)
        setupAdapter()
    }

    fun setupAdapter() {
        // Does nothing if the helper or adapter is null; CustomProperty takes the status reference
        // held at call time.
        recyclerViewHelper?.getAdapter()?.let { adapter ->
            adapter.setFooterInfo(FooterInfo(FilterFooter::class.java))
            adapter.setCustomProperty(CustomProperty(status))
        }
    }
}
