/*
 * Shows a product list driven by a BrandProductsViewModel, which is built from the injected
 * repository, the module info read from the arguments and a shared FilterManager. Three LiveData
 * channels carry events. Filter data goes to the log provider or to the parent app bar's floating
 * filter button. Category clicks open a new fragment for the chosen category. Filter detail clicks
 * open a detail fragment in the above view. Pull-to-refresh and auto-load pass through to the view
 * model. Enter and exit animations run only when the fragment has no parent fragment.
 */
package com.minolio.feature.scfilter.brandproducts.presentation

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.scfilter.brandproducts.presentation.constants.BrandProductModuleInfo
import com.minolio.feature.scfilter.brandproducts.presentation.vm.BrandProductsViewModel
import com.tool.aboveview.AboveViewFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnimationMutex
import unnamed.BrandProductsLauncher
import unnamed.BrandProductTaskApi
import unnamed.UnitAction as CategoryClickEvent
import unnamed.CategoryClickHandler
import unnamed.DebugDecorationHelper
import unnamed.EventTag
import unnamed.FilterDetailNavigator
import unnamed.FilterKey
import unnamed.FilterManager
import unnamed.FilterOwner
import unnamed.FilterQueryParams
import unnamed.ReactingBuilderBridge as LogProvider
import unnamed.ProductListRequest
import unnamed.ReactDiState
import unnamed.getParcelableOrNull

/**
 * The fragment is its own FilterOwner, so owner returns this, and filter changes come back through
 * dispatchFilterChanged.
 */
@AndroidEntryPoint
class BrandProductsFragment : Hilt_BrandProductsFragment(), FilterOwner<BrandProductsFragment> {

    companion object {
        const val BUNDLE_KEY_BRAND_INFO = "BUNDLE_KEY_BRAND_INFO"
    }

    @Inject
    lateinit var repository: BrandProductTaskApi


    /**
     * The manager is created on first access, and the view model factory, onCreate, the app bar
     * button and CategoryClickHandler all share that one instance.
     */
    private val filterManagerLazy: Lazy<FilterManager> = lazy { createFilterManager() }

    override val filterManager: FilterManager
        get() = filterManagerLazy.value

    // Builds the view model from the injected repository and this fragment's module info and filter state.
    override val viewModel: BrandProductsViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The unchecked cast holds only because viewModels asks for
                 * BrandProductsViewModel. The factory reads moduleInfo, so it needs the arguments
                 * to be set first.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return BrandProductsViewModel(
                        repository,
                        moduleInfo,
                        filterManager,
                        FilterQueryParams(moduleInfo.urlInfo?.uri),
                        filterDataLiveData,
                        logProvider,
                        this@BrandProductsFragment
                    ) as T
                }
            }
        }
    )

    /**
     * Falls back to a default BrandProductModuleInfo when the bundle has no value under
     * BUNDLE_KEY_BRAND_INFO, so this is never null.
     */
    val moduleInfo: BrandProductModuleInfo by lazy {
        arguments.getParcelableOrNull(BUNDLE_KEY_BRAND_INFO, BrandProductModuleInfo::class.java)
            ?: BrandProductModuleInfo()
    }
    private val logProvider = LogProvider(this)
    private val aboveView = AboveViewFactory()

    /**
     * Handed to the view model as its output, and observed here in onViewCreated.
     */
    private val filterDataLiveData = MutableLiveData<ReactDiState>()
    /**
     * This channel and the next one are written by the CategoryClickHandler attached to the
     * adapter.
     */
    private val categoryClickLiveData: MutableLiveData<CategoryClickEvent> = MutableLiveData()
    private val filterDetailLiveData = MutableLiveData<FilterKey>()

    override val owner: BrandProductsFragment
        get() = this

    private fun createFilterManager(): FilterManager {
        return FilterManager()
    }

    /**
     * For CategorySelected, a copy of displayMall and a clone with the same brandId but the
     * event's category id open a new fragment. Any other event is ignored.
     */
    private fun handleCategoryClick(event: CategoryClickEvent) = when (event) {
        is CategoryClickEvent.CategorySelected -> {
            BrandProductsLauncher.addBrandProductsFragment(displayMall.deepCopy(),
                moduleInfo.clone(moduleInfo.brandId, event.dispCtgId))
        }
        else -> Unit
    }

    private fun handleFilterDetailClick(event: FilterKey) = when (event) {
        is FilterKey.FilterTypeAndUrl -> {
            // Halts any scroll still in progress before the detail fragment is added over the
            // list.
            recyclerView?.stopScroll()
            val aboveParentViewId = aboveView.aboveParentViewId
            val filterType = event.filterType
            // The request carries the view model's itemCountLiveData, so the detail screen sees
            // the same item count.
            val request = ProductListRequest.BrandProductRequest(moduleInfo, displayMall, event.dtlUrl).apply {
                itemCountLiveData = viewModel.itemCountLiveData
            }
            FilterDetailNavigator.addFilterDetailFragment(
                this,
                aboveParentViewId,
                filterType,
                request)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers are nullable, and each setup step is skipped when its helper is missing.
        recyclerView?.also { recyclerView ->
            DebugDecorationHelper.setDebugDecoration(recyclerView)
        }
        recyclerViewHelper?.also { helper ->
            helper.setSupportPullToRefresh {
                refreshProducts()
            }
            // Auto-load is gated by viewModel.hasNext, and each trigger calls loadData.
            helper.setSupportAutoLoad(viewModel.hasNext) {
                loadMoreProducts()
            }
            helper.getAdapter()?.setCustomProperty(
                CategoryClickHandler(filterManager, categoryClickLiveData, filterDetailLiveData, viewModel, aboveView))
        }

        // The observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // are not stacked when it is created again.
        filterDataLiveData.observe(viewLifecycleOwner) {
            handleFilterData(it)
        }

        categoryClickLiveData.observe(viewLifecycleOwner) {
            handleCategoryClick(it)
        }

        filterDetailLiveData.observe(viewLifecycleOwner) {
            handleFilterDetailClick(it)
        }
    }

    private fun refreshProducts() {
        viewModel.refreshData()
    }

    private fun loadMoreProducts() {
        viewModel.loadData()
    }

    /**
     * A module state sets the log data. A raw state feeds the parent's floating filter button.
     * With no GnbAppBarContainerFragment parent, the raw state is dropped.
     */
    private fun handleFilterData(state: ReactDiState) = when (state) {
        is ReactDiState.ReactDiModuleState -> {
            logProvider.setLogData(state.data)
        }
        is ReactDiState.ReactDiRawState -> {
            val fragment1 = parentFragment as? GnbAppBarContainerFragment
            fragment1?.appBar?.btnFloatingFilter?.setData(state.data)
        }
    }

    override fun createBottomView(inflater: LayoutInflater, parent: ViewGroup?): View? {
        return aboveView.getAboveView(this)
    }

    /**
     * The view model applies the change with the scroll calibrator first, then the parent's filter
     * button is told to update.
     */
    override fun dispatchFilterChanged(setScrollCalibrator: () -> Unit) {
        viewModel.onChanged(setScrollCalibrator)
        val fragment = parentFragment as? GnbAppBarContainerFragment
        if (fragment != null) {
            fragment.appBar.btnFloatingFilter.onChanged()
        }
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    override fun onLoginCompleted() {
        // The explicit super<FilterOwner> picks the interface's implementation rather than the
        // superclass one.
        super<FilterOwner>.onLoginCompleted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateFragment()
        // Runs after onCreateFragment, then tracking params are set from moduleInfo.
        displayMall.isUsingSet = true
        moduleInfo.setTrackingParams(this)
        val fragment = parentFragment as? GnbAppBarContainerFragment
        if (fragment != null) {
            // Gives the app bar button the same FilterManager the view model uses.
            fragment.appBar.btnFloatingFilter.setFilterManager(filterManager)
        }
    }

    /**
     * With a parent, no animator is returned. The close listener is called and cleared, so it
     * fires at most once.
     */
    override fun onCreateExitAnimation(): AnimatorSet? {
        return if (parentFragment == null) {
            super.onCreateExitAnimation()
        } else {
            onCloseEventListener?.onClose()
            onCloseEventListener = null
            null
        }
    }

    /**
     * With a parent, the enter animation is skipped and the mutex is not used.
     */
    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        if (parentFragment == null) {
            super.onCreateEnterAnimation(mutex)
        }
    }
}
