package com.minolio.feature.nontemplate.frequently

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.environs.SsgApplication
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.base.presentation.malltemplate.common.frequently.unit.ctglist.layer.FrequentlyCtgLayerFragment
import com.minolio.feature.nontemplate.frequently.viewmodel.FrequentlyViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.FrequentlyItemRepository
import unnamed.FrequentlyProperty
import unnamed.ListEvent
import unnamed.FrequentlyType as MallType
import unnamed.StoreCommonUtil
import unnamed.StringUtils2
import unnamed.getParcelableOrNull
import unnamed.scrollToPositionWithOffset

@AndroidEntryPoint
class FrequentlyFragment : Hilt_FrequentlyFragment() {
    companion object {
        private fun handleUiState(fragment: FrequentlyFragment, aw: ListEvent) {
            when (aw) {
                is ListEvent.DataListEvent -> {
                    // Runs the transaction immediately and does not throw if state was already
                    // saved.
                    fragment.childFragmentManager.beginTransaction().add(
                        fragment.containerId,
                        FrequentlyCtgLayerFragment.newInstance(
                            aw.dataList,
                            aw.logData,
                            aw.onClickItem::invoke
                        ),
                        "FrequentlyCtgLayerFragment"
                    ).commitNowAllowingStateLoss()
                }

                ListEvent.ScrollToTop -> {
                    // Halts any running fling first; otherwise it would keep moving the list after
                    // the jump to the top.
                    fragment.recyclerView?.stopScroll()
                    fragment.recyclerView.scrollToPositionWithOffset(0,0)
                }

            }
        }

        private fun refresh(fragmentInstance: FrequentlyFragment) {
            fragmentInstance.viewModel.refreshData()
        }

        private fun loadMore(fragmentInstance: FrequentlyFragment) {
            fragmentInstance.viewModel.loadData()
        }

        /**
         * viewModel is lazy, so this runs on first access in initView, after onCreate has set
         * storeId for resolveMall. The fragment-owned uiState is passed in, so both sides share
         * one LiveData; a fragment rebuilt by the system hands its own uiState to the kept view
         * model in observeUiState.
         */
        private fun createViewModelFactory(fragmentInstance: FrequentlyFragment) = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                FrequentlyViewModel(
                    fragmentInstance.repository,
                    fragmentInstance.uiState,
                    fragmentInstance.resolveMall(),
                    fragmentInstance.storeId,
                    fragmentInstance
                ) as T
        }
    }

    private var storeId: String? = null
    @Inject lateinit var repository: FrequentlyItemRepository
    private val uiState = MutableLiveData<ListEvent>()
    // Last category layer event already shown, so a redelivered value is not added again
    private var shownDataListEvent: ListEvent? = null
    override val viewModel: FrequentlyViewModel by viewModels { createViewModelFactory(this) }
    /**
     * Generated once per fragment instance so child transactions target this container.
     */
    private val containerId = View.generateViewId()
    override fun createBottomView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Falls back to the application-held context when the fragment has none.
        return FrameLayout(context ?: SsgApplication.sActivityContext).apply {
            id = containerId
        }
    }

    /**
     * A non-empty storeId overrides the display mall with BARO_QUICK.
     */
    private fun resolveMall(): MallType =
        if (StringUtils2.isValid(storeId)) {
            MallType.BARO_QUICK
        } else StoreCommonUtil.invokeMethod(
            this.displayMall,
            ifEmartMall = { MallType.EMALL },
            ifGroceryMall = { MallType.GROCERY },
            ifOtherMall = { MallType.SSG }
        )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.displayMall.isUsingSet = true
        storeId = arguments?.getParcelableOrNull("BUNDLE_KEY_BRAND_STORE_INFO", BrandStoreInfo::class.java)?.storeId
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeUiState()
    }

    private fun observeUiState() {
        // The view model outlives a fragment rebuilt by the system, so it posts to this one's uiState.
        viewModel.unitAction = uiState
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
        // uiState outlives the view, so a recreated view receives its last value again; a
        // category layer event already shown is skipped.
        uiState.observe(viewLifecycleOwner) { aw ->
            if (aw === shownDataListEvent) return@observe
            if (aw is ListEvent.DataListEvent) shownDataListEvent = aw
            handleUiState(this, aw)
        }
    }

    private fun initView() {
        recyclerViewHelper?.let {
            it.getAdapter()?.setCustomProperty(FrequentlyProperty(uiState, viewModel))
            it.setSupportPullToRefresh { refresh(this) }
            it.setSupportAutoLoad(viewModel.hasNext) { loadMore(this) }
        }
    }

}
