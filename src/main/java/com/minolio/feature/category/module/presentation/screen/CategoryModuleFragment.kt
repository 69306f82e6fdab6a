/*
 * Shows one category module screen. It builds a CategoryModuleViewModel from the injected loader,
 * the category info in the arguments and a FilterManager that is either forwarded or new. A
 * CategoryModuleDelegate set on the recycler adapter writes into three LiveData channels. The
 * fragment observes those channels to update logging and the floating filter button, to open the
 * category popup, to push further module screens and to open filter detail. Pull-to-refresh and
 * auto-load go to the view model. When a GnbAppBarContainerFragment or another parent fragment
 * hosts this screen, it shares the filter manager, animates differently and changes its mutex
 * option.
 */
package com.minolio.feature.category.module.presentation.screen

import android.animation.AnimatorSet
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.category.module.presentation.constants.CategoryModuleInfo
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.presentation.screen.CategorySelectionFragment
import com.minolio.feature.category.module.presentation.vm.CategoryModuleViewModel
import com.tool.aboveview.AboveViewFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnimationMutex
import unnamed.CategoryEvent
import unnamed.CategoryModuleDelegate
import unnamed.CategoryModuleLauncher
import unnamed.CategoryModuleLoader
import unnamed.ContentState
import unnamed.DebugDecorationHelper
import unnamed.EventTag
import unnamed.FilterDetailNavigator
import unnamed.FilterKey
import unnamed.FilterManager
import unnamed.FilterOwner
import unnamed.FilterQueryParams
import unnamed.HolderInfo
import unnamed.ProductListRequest
import unnamed.ReactingBuilderBridge
import unnamed.ScreenTracker as TrackingManager
import unnamed.UrlOpener
import unnamed.getParcelableOrNull

@AndroidEntryPoint
class CategoryModuleFragment : Hilt_CategoryModuleFragment(), FilterOwner<CategoryModuleFragment> {

    companion object {
        const val BUNDLE_KEY_CATEGORY_INFO = "BUNDLE_KEY_CATEGORY_INFO"

        fun newInstance() = CategoryModuleFragment()

        /**
         * Carries a filter manager from the launching screen; it arrives through extraData and is
         * read by the filterManager property.
         */
        data class ForwardingData(val filterManager: FilterManager?)

        private fun onRefreshRequested(fragment: CategoryModuleFragment) {
            fragment.viewModel.refreshData()
        }

        private fun onLoadMoreRequested(fragment: CategoryModuleFragment) {
            fragment.viewModel.loadData()
        }
    }

    @Inject
    lateinit var repository: CategoryModuleLoader

    /**
     * Reuses the forwarded manager when extraData is ForwardingData with a non-null manager,
     * otherwise creates a fresh one; lazy, so the first access decides.
     */
    override val filterManager: FilterManager by lazy {
        run {
            (extraData as? ForwardingData)?.filterManager ?: FilterManager()
        }
    }

    override val owner: CategoryModuleFragment
        get() = this

    private val categoryInfo: CategoryModuleInfo by lazy {
        run {
            // Falls back to CategoryModuleInfo(displayMall.siteNo, "") when the argument is
            // missing, so categoryInfo is never null.
            val ctgInfo = arguments?.getParcelableOrNull(BUNDLE_KEY_CATEGORY_INFO, CategoryModuleInfo::class.java)
                ?: CategoryModuleInfo(displayMall.siteNo, "")
            ctgInfo
        }
    }

    /**
     * Written by the view model, which receives it in the factory below, and observed in
     * onViewCreated.
     */
    private val appBarDataLiveData = MutableLiveData<ContentState>()
    private val categoryEventLiveData = MutableLiveData<CategoryEvent>()
    private val filterDetailLiveData = MutableLiveData<FilterKey>()
    /**
     * Last FilterKey instance acted on, compared by identity so a value LiveData re-delivers to a
     * new view observer does not open filter detail twice.
     */
    private var handledFilterDetail: FilterKey? = null

    /**
     * The factory ignores aClass and always builds CategoryModuleViewModel. The lambda runs on
     * first viewModel access, after logHelper below is initialized, and resolves the lazy
     * categoryInfo and filterManager then.
     */
    override val viewModel: CategoryModuleViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return CategoryModuleViewModel(
                    repository,
                    categoryInfo,
                    filterManager,
                    FilterQueryParams(categoryInfo.urlInfo?.uri),
                    appBarDataLiveData,
                    logHelper,
                    owner
                ) as T
            }
        }
    }

    private val logHelper = ReactingBuilderBridge(this)
    private val aboveViewHelper = AboveViewFactory()
    /**
     * Kept so onResumeOption can remove a still-waiting observer before registering another.
     */
    private var dataListObserver: Observer<List<HolderInfo>>? = null

    /**
     * Forces the mutex on the current fragment only when it has no parent, meaning it is shown
     * standalone.
     */
    private val fragmentOptions by lazy {
        run {
            BaseFragment.MutexOptions.Builder()
                .setForceMutexOnCurrent(parentFragment == null)
                .build()
        }
    }

    /**
     * The returned view supplies aboveParentViewId, the container used for the category popup and
     * filter detail.
     */
    override fun createBottomView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return aboveViewHelper.getAboveView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateFragment()

        displayMall.isUsingSet = true
        trackingParam.setUsingLifeCycle(false)

        categoryInfo.setTrackingParams(this)

        (parentFragment as? GnbAppBarContainerFragment)?.let {
            // An embedded screen shares its filter manager with the parent's floating filter
            // button.
            it.appBar.btnFloatingFilter.setFilterManager(filterManager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView?.also(DebugDecorationHelper::setDebugDecoration)

        // The delegate gets the event channels and the view model, so adapter items drive the
        // observers below.
        recyclerViewHelper?.also {
            it.getAdapter()?.also { adapter ->
                adapter.customProperty = CategoryModuleDelegate(
                    categoryInfo,
                    filterManager,
                    categoryEventLiveData,
                    filterDetailLiveData,
                    viewModel,
                    aboveViewHelper
                )
            }
        }
        recyclerViewHelper?.setSupportPullToRefresh { onRefreshRequested(this) }
        recyclerViewHelper?.setSupportAutoLoad(viewModel.hasNext) { onLoadMoreRequested(this) }

        // Module data goes to logging; content data updates the floating filter button, which
        // exists only under a GnbAppBarContainerFragment parent.
        appBarDataLiveData.observe(viewLifecycleOwner) { appBarData ->
            when (appBarData) {
                is ContentState.ModuleDataState -> {
                    logHelper.setLogData(appBarData.data)
                }

                is ContentState.ContentDataState -> {
                    val gnbAppBar =
                        (parentFragment as? GnbAppBarContainerFragment)?.appBar?.btnFloatingFilter

                    gnbAppBar?.setData(appBarData.data)
                }
            }
        }

        categoryEventLiveData.observe(viewLifecycleOwner) { categoryEvent ->
            when (categoryEvent) {
                is CategoryEvent.CategoryPopupOpen -> {
                    childFragmentManager.beginTransaction().apply {
                        add(
                            aboveViewHelper.aboveParentViewId,
                            CategorySelectionFragment.newInstance(
                                displayMall,
                                categoryEvent.data.selectInitialUiData,
                                categoryEvent.logData,
                                categoryEvent.offset
                            ).apply {
                                onCloseEventListener = categoryEvent.onCloseEventListener
                            },
                            "CategorySelectFragment"
                        )
                        // Adds the popup synchronously and even after state is saved; its close
                        // listener comes from the event.
                        commitNowAllowingStateLoss()
                    }
                }

                is CategoryEvent.CategoryIdSelected -> {
                    // Pushes a new module screen for the chosen id with a deep-copied mall, cloned
                    // info and a new FilterManager built from the current one.
                    CategoryModuleLauncher.addCategoryModuleFragment(
                        displayMall.deepCopy(),
                        categoryInfo.clone(categoryEvent.dispCtgId),
                        filterManager.let(::FilterManager)
                    )
                }

                is CategoryEvent.PriorCategorySelected -> {
                    val priorCtgInfo = categoryEvent.priorCtgInfo

                    // Example: level 0 with a non-empty linkUrl opens the link even if an id
                    // exists; level 2 with a non-null dispCtgId pushes a module screen; a null
                    // dispCtgId falls back to the link.
                    if (priorCtgInfo.dispCtgLvl == 0 && !TextUtils.isEmpty(priorCtgInfo.linkUrl)) {
                        // A top-level category with a link opens the link directly
                        UrlOpener.openUrl(priorCtgInfo.linkUrl)
                    } else {
                        priorCtgInfo.dispCtgId?.also { dispCtgId ->
                            CategoryModuleLauncher.addCategoryModuleFragment(
                                displayMall.deepCopy(),
                                categoryInfo.clone(dispCtgId),
                                filterManager.let(::FilterManager)
                            )
                        } ?: UrlOpener.openUrl(priorCtgInfo.linkUrl)
                    }
                }
            }
        }

        filterDetailLiveData.observe(viewLifecycleOwner) {
            if (it === handledFilterDetail) return@observe
            handledFilterDetail = it
            when (it) {
                is FilterKey.FilterTypeAndUrl -> {
                    // Halts any fling before the detail screen is added over the list.
                    recyclerView?.stopScroll()
                    FilterDetailNavigator.addFilterDetailFragment(
                        this@CategoryModuleFragment,
                        aboveViewHelper.aboveParentViewId,
                        it.filterType,
                        ProductListRequest.CategoryRequest(
                            categoryInfo,
                            displayMall,
                            it.dtlUrl,
                        ).apply {
                            // Shares the view model's item count with the detail screen.
                            itemCountLiveData = viewModel.itemCountLiveData
                        }
                    )
                }
            }
        }
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        // Only a standalone screen runs the base enter animation.
        if (parentFragment == null)
            super.onCreateEnterAnimation(mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        // Embedded screens return no animator; instead the close listener fires once and is
        // cleared so a later exit cannot call it again.
        return if (parentFragment == null) {
            super.onCreateExitAnimation()
        } else {
            onCloseEventListener?.onClose()
            onCloseEventListener = null
            null
        }
    }

    override fun onCreateFragment() {
        // Selects FilterOwner's implementation explicitly, since the supertypes both declare it.
        super<FilterOwner>.onCreateFragment()
    }

    override fun onResumeOption() {
        super.onResumeOption()
        // Tracking waits for data. With an empty or null list, an observer sends tracking on the
        // first non-empty emission and then removes itself. Otherwise tracking is sent at once.
        val dataList = viewModel.dataList.value
        if (dataList.isNullOrEmpty()) {
            // Without this removal, repeated resumes before data arrives would stack observers and
            // send tracking several times.
            dataListObserver?.let { viewModel.dataList.removeObserver(it) }
            dataListObserver = object : Observer<List<HolderInfo>> {
                override fun onChanged(value: List<HolderInfo>) {
                    if (value.isNotEmpty()) {
                        viewModel.dataList.removeObserver(this)
                        TrackingManager.get().sendTracking(this@CategoryModuleFragment, trackingParam)
                    }
                }

            }.also { viewModel.dataList.observe(viewLifecycleOwner, it) }
        } else {
            TrackingManager.get().sendTracking(this@CategoryModuleFragment, trackingParam)
        }
    }

    override fun toString(): String {
        // The screen name comes from categoryInfo, so the string identifies the category shown.
        return categoryInfo.getScreenName(this)
    }

    override fun onFilterChanged() {
        super<FilterOwner>.onFilterChanged()
    }

    override fun dispatchFilterChanged(setScrollCalibrator: () -> Unit) {
        // The view model reloads with the scroll calibrator; the parent's floating filter button,
        // if present, is told as well.
        viewModel.onChanged(setScrollCalibrator)
        (parentFragment as? GnbAppBarContainerFragment)?.let {
            it.appBar.btnFloatingFilter.onChanged()
        }
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    override fun onLoginCompleted() {
        // Delegates login completion to FilterOwner under the LOGIN_COMPLETED event tag.
        super<FilterOwner>.onLoginCompleted()
    }

    override fun getMutexOptions(): BaseFragment.MutexOptions = fragmentOptions
}
