/*
 * Shows a brand store's sub-category list in a recycler screen, with the brand menu bar as content
 * and an above-view container as the header. newInstance puts the store info into the arguments
 * and wraps this fragment in a GnbAppBarContainerFragment with the GNB hidden. That info feeds the
 * view model factory and the comm helper. Once the view exists, initView wires the menu bar,
 * refresh and paging, and the adapter's filter property. Header data and filter events are then
 * observed. On a filter change, the scroll position is pinned first, and the view model gets a
 * callback to re-pin it after new data arrives.
 */
package com.minolio.feature.brandstore.category.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData as MenuBarHeader
import com.minolio.feature.brandstore.category.presentation.vm.BrandStoreSubCategoryViewModel
import com.minolio.feature.filter.detail.presentation.helper.FilterOwner
import com.tool.aboveview.AboveViewFactory as AboveViewHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BrandStoreNavigator
import unnamed.BrandStoreSubCategoryDataSource as BrandStoreRepository
import unnamed.ReactingLogProvider as CommHelper
import unnamed.CommType
import unnamed.EventTag as EventSubscriber
import unnamed.FilterCustomProperty
import unnamed.FilterDetailNavigator
import unnamed.ProductListRequest as FilterDetailParams
import unnamed.FilterEvent
import unnamed.FilterManager
import unnamed.StickyHeaderHelper2 as ScrollPositionHelper
import unnamed.BrandStoreUtils as SystemBarThemeHelper
import unnamed.getParcelableOrNull
import unnamed.postOnAdapterDataChanged
import unnamed.scrollToPositionWithOffset

@AndroidEntryPoint
class BrandStoreSubCategoryFragment :
    BaseGlobalRecyclerViewFragment<BrandStoreSubCategoryViewModel>(),
    FilterOwner<BrandStoreSubCategoryFragment> {

    /**
     * Hilt fills this field when the fragment attaches. The view model factory reads it, so
     * viewModel must not be touched before attach, or the lateinit access throws.
     */
    @Inject
    lateinit var repository: BrandStoreRepository

    override val owner: BrandStoreSubCategoryFragment get() = this

    override val filterManager: FilterManager by lazy { FilterManager() }

    /**
     * Read once, on first access, from the key that newInstance writes. A missing or unreadable
     * argument falls back to a BrandStoreInfo built from two empty strings instead of failing.
     */
    val brandStoreInfo: BrandStoreInfo by lazy {
        arguments.getParcelableOrNull(
            "BUNDLE_KEY_BRAND_STORE_INFO",
            BrandStoreInfo::class.java
        ) ?: BrandStoreInfo("", "")
    }

    /**
     * The adapter receives this same LiveData in initView, and observeFilterEvents consumes it.
     */
    private val filterEvents = MutableLiveData<FilterEvent>()

    /**
     * Holds the last event acted on, so an event that LiveData delivers again, for example when a
     * new view lifecycle re-observes, is not handled twice.
     */
    private var handledFilterEvent: FilterEvent? = null

    /**
     * commHelper is declared below, but it is lazy, so it is built when the factory first runs.
     */
    override val viewModel: BrandStoreSubCategoryViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return BrandStoreSubCategoryViewModel(
                    repository,
                    brandStoreInfo,
                    filterManager,
                    commHelper,
                    this@BrandStoreSubCategoryFragment,
                ) as T
            }
        }
    }

    private val commHelper by lazy {
        CommHelper(this).apply {
            setCommTypeAndId(CommType.SPCSHOP, brandStoreInfo.storeId)
        }
    }

    private val aboveView = AboveViewHelper()

    private val menuBar by lazy { BrandStoreMenuBar(requireContext()) }

    override fun onCreateHeaderView(inflater: LayoutInflater, parent: ViewGroup?): View = aboveView.getAboveView(this)

    override fun onCreateContentView(inflater: LayoutInflater, parent: ViewGroup?): View = menuBar

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        observeHeaderData()
        observeFilterEvents()
    }

    private fun observeFilterEvents() {
        filterEvents.observe(viewLifecycleOwner) { event ->
            if (event === handledFilterEvent) return@observe
            handledFilterEvent = event
            when (event) {
                is FilterEvent.ShowFilterDetail -> {
                    // Stops any fling before the filter detail screen is added on top of the
                    // above-view container.
                    recyclerView?.stopScroll()
                    FilterDetailNavigator.addFilterDetailFragment(
                        this,
                        aboveView.aboveParentViewId,
                        event.filterType,
                        FilterDetailParams.BrandStoreRequest(brandStoreInfo, displayMall, event.dtlUrl),
                    )
                }

                else -> {}
            }
        }
    }

    fun initView() {
        menuBar.setCallback(object : BrandStoreMenuBar.MenuBarCallback {
            override fun onClickLogo() {
                val bundle = BaseFragment.createBundle(displayMall)
                // The logo click passes the brand store info under the same key that
                // brandStoreInfo reads from.
                bundle.putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo.clone())
                BrandStoreNavigator.addBrandStoreFragment(bundle, brandStoreInfo)
            }
        })

        // 당겨서 새로고침
        recyclerViewHelper()?.setSupportPullToRefresh {
            viewModel.refreshData()
        }

        // 스크롤하여 추가 데이터 로드
        recyclerViewHelper()?.setSupportAutoLoad(viewModel.hasNext) {
            viewModel.loadData()
        }

        // Gives adapter items the filter manager, the filter event channel and the above view, so
        // list items can raise FilterEvent values that this fragment observes.
        recyclerViewHelper()?.getAdapter()?.setCustomProperty(FilterCustomProperty(filterManager, filterEvents, aboveView))
    }

    private fun observeHeaderData() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) { headerData ->
            headerData?.let {
                menuBar.setData(headerData, this)
                // The header's colours are applied to the system bars each time header data
                // arrives.
                SystemBarThemeHelper.setSystemBarTheme(headerData.bgColor, headerData.iconColor)
            }
        }
    }

    override fun onChangeCustFitInfo() {
        refreshData()
    }

    @EventSubscriber(eventTag = "LOGIN_COMPLETED")
    override fun onLoginCompleted() {
        // Explicitly uses FilterOwner's implementation for the login event instead of another
        // supertype's.
        super<FilterOwner>.onLoginCompleted()
    }

    override fun onResumeOption() {
        super.onResumeOption()
        (menuBar.tag as? MenuBarHeader)?.run {
            SystemBarThemeHelper.setSystemBarTheme(bgColor, iconColor)
        }
    }

    override fun onFilterChanged() {
        // Pins the current position before the view model reloads, so the list does not jump while
        // the filter is applied.
        restoreScrollPosition()
        viewModel.onFilterChanged(::setScrollCalibrator)
    }

    private fun setScrollCalibrator() {
        // Waits for the adapter data change. It then re-reads the position and offset and scrolls
        // back to them, and on the next frame lets the parent container reset its sliding app bar.
        recyclerView.postOnAdapterDataChanged {
            recyclerView?.apply {
                val positionAndOffset = ScrollPositionHelper.getPositionAndOffset(this)
                scrollToPositionWithOffset(positionAndOffset.position, positionAndOffset.offset)

                post {
                    (parentFragment as? GnbAppBarContainerFragment)?.resetSlidingHelper()
                }
            }
        }
    }

    private fun restoreScrollPosition() {
        recyclerView?.run {
            val positionAndOffset = ScrollPositionHelper.getPositionAndOffset(this)
            // The position is read before stopScroll, so the scroll goes back to where the list
            // stood at that moment.
            stopScroll()
            recyclerView.scrollToPositionWithOffset(positionAndOffset.position, positionAndOffset.offset)
        }
    }

    companion object {
        /**
         * Returns the container fragment, not this class. The container creates this fragment by
         * class name, using the bundle filled here.
         */
        fun newInstance(bundle: Bundle, brandStoreInfo: BrandStoreInfo): GnbAppBarContainerFragment {
            bundle.putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo)
            return GnbAppBarContainerFragment.newInstance(
                BrandStoreSubCategoryFragment::class.java.name,
                bundle,
                GnbOption.Builder().setDisplayGnb(false).build()
            )
        }
    }
}
