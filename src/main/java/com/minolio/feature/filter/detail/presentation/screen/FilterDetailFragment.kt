/*
 * Shows a filter detail bottom sheet that ties tab, history and button controllers to a shared
 * FilterDetailViewModel and FilterStatus. newInstance hands the fragment its owner, status and
 * request object through fields; onCreate starts the view model and keyboard tracking, and
 * onViewCreated builds the sheet and then subscribes to view-model data. Tab data, item counts and
 * log actions flow from the view model into the controllers and logProvider. Because those fields
 * live only in memory, a recreated instance removes itself, and the view callbacks skip their work
 * when filterDetailInfo was never set.
 */
package com.minolio.feature.filter.detail.presentation.screen

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.data.DisplayMall
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.filter.detail.presentation.helper.FilterOwner
import com.minolio.feature.filter.detail.presentation.unit.button.FilterDetailButtonController
import com.minolio.feature.filter.detail.presentation.unit.history.FilterDetailHistoryController
import com.minolio.feature.filter.detail.presentation.unit.tab.FilterDetailTabLayoutController
import com.minolio.feature.filter.detail.presentation.vm.FilterDetailViewModel
import com.tool.bottomsheet.BottomSheetHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BridgeCallback
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.FilterBinding2 as FilterDetailSheetBinding
import unnamed.BannerCloseHandler as FilterPageHelper
import unnamed.FilterDetailLoader2 as FilterRepository
import unnamed.FilterSheetObserver
import unnamed.FilterStateBridge as FilterStatus
import unnamed.AnimationMutex as FragmentMutex
import unnamed.FragmentRoots
import unnamed.FragmentUtils
import unnamed.KeyboardDetector
import unnamed.ReactingBridgeHandler as LogProvider
import unnamed.KeyboardUtils as ProgressIndicator
import com.talmetec.reacting.dao.UnitTextInfo as ReactingParam
import unnamed.ReactingLogger as ReactingSender
import unnamed.ScreenTracker
import unnamed.getStringAndDrop
import unnamed.ViewModelOwnerHolder as ViewModelOwners
import unnamed.WorkerAction
import unnamed.getFragmentActivity

@AndroidEntryPoint
class FilterDetailFragment : Hilt_FilterDetailFragment<ViewBinding>() {
    companion object {
        const val TAG = "FilterDetailFragment"

        /**
         * Only the display mall and the initial filter type go into the arguments bundle; owner,
         * status and filterDetailInfo are plain fields, so they are absent after the system
         * recreates the fragment.
         */
        fun newInstance(
            filterOwner: FilterOwner<*>, selectedFilterType: String?,
            filterDetailInfo: FilterDetailInfo, displayMall: DisplayMall
        ): FilterDetailFragment {
            val f = FilterDetailFragment()
            val args = BaseFragment.createBundle(displayMall)
            args.putString("BUNDLE_KEY_INITIAL_SELECTED_FILTER_TYPE", selectedFilterType)
            f.setArguments(args)
            f.owner = filterOwner
            f.status = FilterStatus(filterOwner.filterManager)
            f.filterDetailInfo = filterDetailInfo
            return f
        }
    }

    @Inject
    lateinit var repository: FilterRepository

    private val filterViewModel: FilterDetailViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // A parent fragment that implements BridgeCallback is preferred; otherwise
                    // this fragment is passed to the view model.
                    val callback: BridgeCallback? = (parentFragment as? BridgeCallback)
                    return FilterDetailViewModel(repository, callback ?: this@FilterDetailFragment) as T
                }
            }
        },
        ownerProducer = { ViewModelOwners.getViewModelOwner(this@FilterDetailFragment) }
    )

    private lateinit var filterDetailInfo: FilterDetailInfo
    private lateinit var owner: FilterOwner<*>
    private lateinit var status: FilterStatus
    override var recyclerView: RecyclerView? = null

    /**
     * The helpers are lazy because their inputs (filterDetailInfo, status, activity) are set after
     * construction, in newInstance or on attach; the history and button controllers both reuse the
     * one tabLayoutController.
     */
    private val pageHelper by lazy { FilterPageHelper(this, logProvider) }
    private val tabLayoutController by lazy {
        FilterDetailTabLayoutController(this, filterDetailInfo, status, keyboardDetector, logProvider)
    }
    private val historyController by lazy { FilterDetailHistoryController(this, status, tabLayoutController, logProvider) }
    private val buttonController by lazy {
        FilterDetailButtonController(this, status, viewModel, tabLayoutController, logProvider)
    }
    val keyboardDetector by lazy { KeyboardDetector(activity, FragmentRoots.findRootFragment(this))
    }
    val logProvider by lazy { LogProvider(this) }
    /**
     * Must stay lazy: bottomSheet is declared below, so an eager initializer here would read it
     * before it exists.
     */
    private val sheetObserver by lazy { FilterSheetObserver(bottomSheet.sheetBinding) }
    private val bottomSheet = BottomSheetHelper<ConstraintLayout, FilterDetailSheetBinding>(this)
    private val mutexConfig by lazy { BaseFragment.MutexOptions.Builder().setForceMutexOnCurrent(true).build() }

    /**
     * onAnimationEnd also fires after a cancel, so the fragment is removed whether the exit
     * animation finishes or is cancelled.
     */
    private class RemoveOnExitListener(var fragment: FilterDetailFragment) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            FragmentUtils.removeFromParent(fragment)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    override val viewModel: FilterDetailViewModel
        get() = filterViewModel

    /**
     * Only the first RESUMED child is checked: the result is true when that child has no children
     * of its own, or when no child is resumed.
     */
    override fun isRemoveAsGroup(): Boolean {
        // NOTE: keep할 자식 존재 시 false 처리
        for (f in childFragmentManager.fragments) {
            if (f.lifecycle.currentState === Lifecycle.State.RESUMED) {
                return f.childFragmentManager.fragments.isEmpty()
            }
        }
        return true
    }

    /**
     * A null isLoading counts as not loading. For example, isLoading false with an empty dataList
     * does the full initial load, while isLoading true or a non-empty list only refreshes the item
     * count.
     */
    override fun loadData() {
        if (viewModel.isLoading.value != true
            && viewModel.dataList.value.isNullOrEmpty()) {
            viewModel.loadInit()
        } else {
            viewModel.loadItemCountApi()
        }
    }

    override fun getMutexOptions(): BaseFragment.MutexOptions {
        return mutexConfig
    }

    fun observeViewModel() {
        sheetObserver.setObserver(this, bottomSheet.sheetBinding.vpContent, viewModel)
        // Observers are bound to the view lifecycle, so they are dropped in onDestroyView and
        // added again on the next view; the initial filter type is read from the arguments through
        // getStringAndDrop on each tab-data emission.
        viewModel.filterTabData.observe(getViewLifecycleOwner(), { data ->
            runWithLock({ tabLayoutController.setData(data, getArguments()?.let {
                it.getStringAndDrop("BUNDLE_KEY_INITIAL_SELECTED_FILTER_TYPE") }) })
        })
        viewModel.itemCount.observe(getViewLifecycleOwner(), { count -> runWithLock({ buttonController.setData(count) }) })
        viewModel.workerAction.observe(getViewLifecycleOwner(), { action ->
            if (action is WorkerAction.Log) {
                logProvider.setLogData((action as WorkerAction.Log).data)
            }
        })
    }

    /**
     * Depth-first: grandchildren go before their parent, and siblings are taken newest first. An
     * exception is printed and stops the rest of the walk.
     */
    private fun removeChildFragments(fragment: Fragment) {
        try {
            for (child in fragment.childFragmentManager.fragments.reversed()) {
                removeChildFragments(child)
                FragmentUtils.removeFromParent(child)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initView() {
        // The sheet opens to 0.68 of its available expanded height.
        bottomSheet.behavior.setExpandedRatio(0.68f)
        bottomSheet.sheetBinding.tvTitle.setText(filterDetailInfo.getTitleText())
        pageHelper.initView(bottomSheet.sheetBinding.bcClose)
        tabLayoutController.initView(bottomSheet.sheetBinding.lyTab, bottomSheet.sheetBinding.vpContent)
        historyController.initView(bottomSheet.sheetBinding.rvHistory)
        buttonController.initView(bottomSheet.sheetBinding.btnReset, bottomSheet.sheetBinding.btnShowItem)
        // A tap on the root view sends a reacting log, then plays the sheet's exit animation and
        // removes the fragment when it ends; with no animator, only the log is sent.
        binding.getRoot().setOnClickListener { v: View? ->
            val reactBuilder = logProvider.getReactBuilder(
                ReactingLogData.Builder("text")
                    .setUnitText(ReactingParam("tarea_addt_val", "\ub524\ub4dc\uc601\uc5ed"))
            )
            ReactingSender.sendReacting("t00060", reactBuilder?.get())
            val animator = onCreateExitAnimation()
            if (animator != null) {
                animator.addListener(RemoveOnExitListener(this@FilterDetailFragment))
                animator.start()
            }
        }
    }

    /**
     * The tab controller is prepared before the view model reloads, and history refreshes last.
     */
    fun refreshData() {
        tabLayoutController.onPreRefresh()
        viewModel.refreshData()
        historyController.onRefresh()
    }

    /**
     * The status is reset before the retained tab fragments reload and the owner is told, so that
     * all of them and the following refresh see cleared selections.
     */
    fun onChangeCustFitInfo() {
        status.resetAndNotify()
        tabLayoutController.reloadRetainedFragments()
        owner.onChangeCustFitInfo()
        refreshData()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        bottomSheet.onConfigurationChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance has no owner, status or filterDetailInfo, so it removes itself and
        // skips setup that would read them.
        if (savedInstanceState != null) {
            FragmentUtils.removeFromParent(this)
            return
        }

        // toString reads filterDetailInfo, so this call must come after the restore guard above.
        trackingParam.setDepth1(toString())
        // The sheet is raised by the view height minus the button panel height: viewHeight 800 and
        // a panel of 120 give a translationY of -680; hiding the keyboard returns it to 0.
        keyboardDetector.addCallback { isShown: Boolean, viewHeight: Int, keyboardHeight: Int ->
            // 키보드가 보이면 버튼 패널 높이를 뺀 만큼 시트를 위로 올림
            binding.getRoot()
                .setTranslationY(if (isShown) -(viewHeight - bottomSheet.sheetBinding.vButtonPanel.getHeight()).toFloat() else 0f)
        }
        // The observer removes itself on the first resume, so start() runs once; later resumes go
        // through resume() in onResumeOption.
        lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onResume(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                keyboardDetector.start()
            }
        })
        val viewModel = this.viewModel
        // Runs in onCreate so the view model holds the request, status and log provider before any
        // view observers attach.
        viewModel.init(filterDetailInfo, status, logProvider)
    }

    override fun onCreateBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // The sheet layout is inflated unattached and passed through bottomSheet, whose returned
        // binding becomes this fragment's binding.
        return bottomSheet.onCreateBindView(FilterDetailSheetBinding.inflate(inflater, container, false))
    }

    override fun onCreateEnterAnimation(mutex: FragmentMutex) {
        // The tab controller and the sheet share one mutex for the enter animation.
        tabLayoutController.onCreateEnterAnimation(mutex)
        bottomSheet.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return bottomSheet.onCreateExitAnimation()
    }

    override fun onDestroyView() {
        // Matches the onViewCreated guard: a restored instance never set up its helpers, so only
        // the base teardown runs.
        if (!::filterDetailInfo.isInitialized) {
            super.onDestroyView()
            return
        }
        // The view model is cleared and keyboard tracking stopped before the child fragments are
        // removed and status is released; the progress indicator is hidden last, before the base
        // teardown.
        viewModel.reset()
        keyboardDetector.stop()
        removeChildFragments(this)
        status.onDestroyView()
        ProgressIndicator.hide(getFragmentActivity())
        super.onDestroyView()
    }

    override fun onPauseOption() {
        super.onPauseOption()
        keyboardDetector.pause()
    }

    override fun onResumeOption() {
        ScreenTracker.get().autoScreenTracking(this)
        if (isAdded()) {
            // Only the child that tabLayoutController reports as current gets onResumeFragment;
            // other BaseFragment children are paused, and other fragment types are skipped.
            for (f in getChildFragmentManager().getFragments()) {
                if (tabLayoutController.isCurrentFragment(f)) {
                    (f as? BaseFragment)?.onResumeFragment()
                } else {
                    (f as? BaseFragment)?.onPauseFragment()
                }
            }
        }
        keyboardDetector.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!::filterDetailInfo.isInitialized) return
        initView()
        observeViewModel()
    }

    override fun toString(): String {
        // Serves as the depth1 tracking value; it throws if filterDetailInfo is not initialized.
        return filterDetailInfo.getScreenName(this)
    }
}
