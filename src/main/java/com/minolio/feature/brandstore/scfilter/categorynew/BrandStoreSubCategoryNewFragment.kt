/*
 * Shows a brand store subcategory product list, backed by a view model that a hand-written factory
 * builds from the injected loader, the store info in the arguments, the filter manager, a log
 * helper and an error-code handler. Header data from the view model drives the top menu bar and
 * the system bar colours. The bottom overlay view is the container for the filter detail screen.
 * Adapter items push FilterKey values into stateLiveData, and each new value opens filter detail.
 * Filter lifecycle callbacks are forwarded to the FilterOwner defaults.
 */
package com.minolio.feature.brandstore.scfilter.categorynew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreDisplayPolicy
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import com.minolio.feature.brandstore.scfilter.categorynew.presentation.vm.BrandStoreSubCategoryNewViewModel
import com.tool.aboveview.AboveViewFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BrandStoreCustomProperty
import unnamed.BrandStoreLoader
import unnamed.BrandStoreNavigator
import unnamed.BrandStoreUtils as BrandStoreSystemBarHelper
import unnamed.CommType
import unnamed.DtlCodeHandler
import unnamed.EventTag
import unnamed.FilterDetailNavigator
import unnamed.FilterKey
import unnamed.FilterManager
import unnamed.FilterOwner
import unnamed.ProductListRequest
import unnamed.ReactingLogProvider
import unnamed.getParcelableOrNull

@AndroidEntryPoint
class BrandStoreSubCategoryNewFragment : Hilt_BrandStoreSubCategoryNewFragment(), FilterOwner<BrandStoreSubCategoryNewFragment> {
    /**
     * One lazily created manager is handed to the view model and to the adapter's custom property,
     * so both work on the same filter state.
     */
    override val filterManager by lazy { createFilterManager() }
    override val owner: BrandStoreSubCategoryNewFragment
        get() = this

    @Inject lateinit var repository: BrandStoreLoader

    /**
     * The key must match the one newInstance writes. If the argument is absent, a placeholder info
     * is used instead of failing.
     */
    private val brandStoreInfo: BrandStoreInfo by lazy {
        arguments.getParcelableOrNull("BUNDLE_KEY_BRAND_STORE_INFO", BrandStoreInfo::class.java)
            ?: BrandStoreInfo("", "")
    }

    /**
     * Fed by adapter items through the stateChangeTrigger of BrandStoreCustomProperty and read
     * only by observeStates.
     */
    private val stateLiveData: MutableLiveData<FilterKey> = MutableLiveData()

    /**
     * Compared by identity, so a replay of the same instance is skipped, for example when a new
     * view lifecycle re-delivers the latest value. A fresh but equal key still opens the filter.
     */
    private var handledState: FilterKey? = null

    /**
     * The factory ignores the requested class and always builds this view model. It runs on first
     * access, which also creates the lazy fields it reads.
     */
    override val viewModel: BrandStoreSubCategoryNewViewModel by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return BrandStoreSubCategoryNewViewModel(
                        repository,
                        brandStoreInfo,
                        filterManager,
                        commHelper,
                        dtlCodeHandler,
                        this@BrandStoreSubCategoryNewFragment
                    ) as T
                }
            }
        }
    )
    private val dtlCodeHandler = DtlCodeHandler()

    private val commHelper: ReactingLogProvider by lazy { createCommHelper(this) }

    private val aboveViewHelper = AboveViewFactory()

    /**
     * Lazy because requireContext throws until the fragment is attached. It is first touched in
     * createTopView or initView.
     */
    private val menuBar: BrandStoreMenuBar by lazy { createMenuBar(this) }

    override fun createBottomView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return aboveViewHelper.getAboveView(fragment = this)
    }

    override fun createTopView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return menuBar
    }

    override fun dispatchFilterChanged(setScrollCalibrator: () -> Unit) {
        viewModel.onFilterChanged(setScrollCalibrator)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** 브랜드관 대표 전시몰은 무조건 전시몰 사용 켬 */
        displayMall.isUsingSet = true

        // For BARO_QUICK stores the tracking depth is toString() plus the upper-cased storeId. For
        // example, storeId "ab12" gives "BrandStoreSubCategoryFragment_AB12".
        if (brandStoreInfo.storeType == BrandStoreDisplayPolicy.BARO_QUICK) {
            trackingParam.setDepth1("${toString()}_${brandStoreInfo.storeId?.uppercase()}")
        }
        onCreateFragment()
    }

    override fun onCreateFragment() {
        super<FilterOwner>.onCreateFragment()
    }

    override fun onFilterChanged() {
        super<FilterOwner>.onFilterChanged()
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    override fun onLoginCompleted() {
        super<FilterOwner>.onLoginCompleted()
    }

    /**
     * Reapplies the bar colours on resume, but only when the menu bar's tag holds MenuBarUiData.
     * Otherwise nothing is restored.
     */
    override fun onResumeOption() {
        super.onResumeOption()
        (menuBar.tag as? MenuBarUiData)?.run {
            BrandStoreSystemBarHelper.setSystemBarTheme(bgColor, iconColor)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView runs before the observers, so the menu bar callback and the adapter's custom
        // property are in place before header or filter data is handled.
        initView()
        observeHeader()
        observeStates()
    }

    private fun createFilterManager(): FilterManager {
        return FilterManager()
    }

    private fun createCommHelper(fragment: BrandStoreSubCategoryNewFragment) =
        ReactingLogProvider(fragment).apply {
            setCommTypeAndId(commType = CommType.SPCSHOP, commId = fragment.brandStoreInfo.storeId)
        }

    private fun createMenuBar(fragment: BrandStoreSubCategoryNewFragment): BrandStoreMenuBar {
        return BrandStoreMenuBar(context = fragment.requireContext())
    }

    private fun observeStates() {
        // Bound to the view lifecycle, so filter detail is never opened after the view is
        // destroyed.
        stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state === handledState) return@observe
            handledState = state
            // Stops any fling before filter detail is laid over the list.
            recyclerView?.stopScroll()

            when (state) {
                is FilterKey.FilterTypeAndUrl -> {
                    /** 필터 진입 */
                    FilterDetailNavigator.addFilterDetailFragment(
                        filterOwner = this@BrandStoreSubCategoryNewFragment,
                        containerViewId = aboveViewHelper.aboveParentViewId,
                        selectedFilterType = state.filterType,
                        filterDetailInfo = ProductListRequest.BrandStoreRequest(
                            brandStoreInfo = brandStoreInfo,
                            displayMall = displayMall,
                            detailUrl = state.dtlUrl
                        ).apply {
                            // A null item count from the view model is shown as 0 on the filter
                            // screen.
                            itemCountLiveData = viewModel.itemCountLiveData.map { it ?: 0 }
                        }
                    )
                }
            }
        }
    }

    private fun observeHeader() {

        // The error alert is checked on every emission, including null. The menu bar and system
        // bar are updated only for non-null data.
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            /** 에러 팝업이 노출되어야 하는 경우 먼저 체크 */
            dtlCodeHandler.showAlertIfErrMsgExist()

            it?.let {
                menuBar.setData(it, this@BrandStoreSubCategoryNewFragment, brandStoreInfo)
                BrandStoreSystemBarHelper.setSystemBarTheme(it.bgColor, it.iconColor)
            }
        }
    }

    private fun initView() {
        /** menu bar */
        menuBar.setCallback(object : BrandStoreMenuBar.MenuBarCallback {
            override fun onClickLogo() {
                /** 브랜드관 메인 페이지 진입 */
                val bundle = BaseFragment.createBundle(displayMall).apply {
                    putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo.clone())
                }
                BrandStoreNavigator.addBrandStoreFragment(bundle = bundle, brandStoreInfo = brandStoreInfo)
            }
        })

        /** recycler view */

        recyclerViewHelper?.setSupportPullToRefresh {
            onPullToRefresh()
        }
        // Auto-load is gated by viewModel.hasNext. Loading more calls loadData, while
        // pull-to-refresh calls refreshData.
        recyclerViewHelper?.setSupportAutoLoad(viewModel.hasNext) {
            onLoadMore()
        }

        /** adapter */
        recyclerViewHelper?.getAdapter()?.setCustomProperty(
            BrandStoreCustomProperty(filterManager = filterManager, stateChangeTrigger = stateLiveData, aboveViewHelper = aboveViewHelper)
        )
    }

    private fun onLoadMore() {
        viewModel.loadData()
    }

    private fun onPullToRefresh() {
        viewModel.refreshData()
    }

    /**
     * This fixed name is also the prefix of the tracking depth set in onCreate, so changing it
     * changes the tracking values.
     */
    override fun toString(): String {
        return "BrandStoreSubCategoryFragment"
    }

    companion object {

        /**
         * Writes the store info into the caller's bundle under the key read by brandStoreInfo. It
         * returns a container fragment with the GNB hidden, not this fragment itself.
         */
        fun newInstance(bundle: Bundle, brandStoreInfo: BrandStoreInfo): GnbAppBarContainerFragment {
            bundle.putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo)
            return GnbAppBarContainerFragment.newInstance(
                fragmentName = BrandStoreSubCategoryNewFragment::class.java.name,
                args = bundle,
                gnbOption = GnbOption.Builder().setDisplayGnb(false).build()
            )
        }
    }
}
