/*
 * Shows a brand store sub-category product list inside a GNB app bar container, with a menu bar as
 * the top view and a filter area view as the bottom view. Store info comes lazily from the
 * fragment arguments. It goes into the view model through ViewModelFactory, along with the
 * injected repository, filter manager, log tracker and detail-code handler. Header data from the
 * view model drives the menu bar and the system bar colours. The filterEvents LiveData is handed
 * to the adapter's FilterAboveViewBinder, and each FilterTypeAndUrl value observed on it opens a
 * filter detail screen.
 */
package com.minolio.feature.brandstore.scfilter.category.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.base.presentation.common.recycler.dynamic.constants.GnbOption
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreDisplayPolicy
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import com.minolio.feature.brandstore.scfilter.category.presentation.vm.BrandStoreSubCategoryViewModel
import com.tool.aboveview.AboveViewFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.BrandStoreNavigator
import unnamed.BrandStoreUtils
import unnamed.CommType
import unnamed.DtlCodeHandler
import unnamed.EventTag
import unnamed.FilterAboveViewBinder
import unnamed.FilterDetailNavigator
import unnamed.FilterKey
import unnamed.FilterManager
import unnamed.FilterOwner
import unnamed.BrandStoreSubCategoryDataSource as ItemRepository
import unnamed.ProductListRequest
import unnamed.ReactingLogProvider
import unnamed.getParcelableOrNull

@AndroidEntryPoint
class BrandStoreSubCategoryFragment :
    Hilt_BrandStoreSubCategoryFragment(),
    FilterOwner<BrandStoreSubCategoryFragment> {

    @Inject
    lateinit var repository: ItemRepository

    /**
     * Lazy, so one instance is created on first access, whether from the view model factory or
     * initView, and both then share it.
     */
    override val filterManager: FilterManager by lazy { createFilterManager() }

    override val owner: BrandStoreSubCategoryFragment get() = this

    /**
     * Read from the arguments on first use; when the key is absent, an empty BrandStoreInfo("",
     * "") is used instead of failing.
     */
    internal val brandStoreInfo: BrandStoreInfo by lazy { loadBrandStoreInfo() }

    private val filterEvents = MutableLiveData<FilterKey>()

    /**
     * Compared by reference, so the same event object delivered again, such as the latest value
     * LiveData replays to a new view-lifecycle observer, is ignored.
     */
    private var handledFilterEvent: FilterKey? = null

    val dtlCodeHandler = DtlCodeHandler()

    /**
     * Created on first access; the factory reads the injected repository, so this must not be
     * touched before Hilt has injected the fragment.
     */
    override val viewModel: BrandStoreSubCategoryViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { createViewModelFactory() },
    )

    /**
     * The tracker is tagged with CommType.SPCSHOP and the store id, so it reads brandStoreInfo on
     * creation.
     */
    val commTypeTracker by lazy { createCommTypeTracker() }

    private val aboveView = AboveViewFactory()

    private val menuBar by lazy { createMenuBar() }

    override fun createBottomView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View = aboveView.getAboveView(this)

    override fun createTopView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View = menuBar

    private fun createCommTypeTracker(): ReactingLogProvider =
        ReactingLogProvider(this).apply {
            setCommTypeAndId(
                CommType.SPCSHOP,
                brandStoreInfo.storeId,
            )
        }

    private fun createViewModelFactory(): ViewModelProvider.Factory = ViewModelFactory(this)

    private fun createMenuBar(): BrandStoreMenuBar = BrandStoreMenuBar(requireContext())

    private fun loadBrandStoreInfo(): BrandStoreInfo =
        arguments.getParcelableOrNull("BUNDLE_KEY_BRAND_STORE_INFO", BrandStoreInfo::class.java) ?: BrandStoreInfo(
            "",
            ""
        )

    private fun createFilterManager(): FilterManager = FilterManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        displayMall.isUsingSet = true

        // Only BARO_QUICK stores set depth1, built as the fragment's toString, an underscore and
        // the upper-cased store id; store id "ab12" gives "<toString>_AB12", and a null id yields
        // the text "null".
        if (brandStoreInfo.storeType == BrandStoreDisplayPolicy.BARO_QUICK) {
            trackingParam.depth1 = this.toString() + "_" + brandStoreInfo.storeId?.uppercase()
        }

        onCreateFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeHeader()
        observeFilterEvents()
    }

    private fun observeFilterEvents() {
        // Observed with viewLifecycleOwner, so filter events are handled only while the view
        // exists.
        filterEvents.observe(viewLifecycleOwner, ::handleFilterEvent)
    }

    private fun handleFilterEvent(event: FilterKey) {
        if (event === handledFilterEvent) return
        handledFilterEvent = event
        when (event) {
            is FilterKey.FilterTypeAndUrl -> {
                // Any running scroll is stopped before the detail fragment is added above the
                // list.
                val R = recyclerView
                if (R != null) {
                    R.stopScroll()
                }
                val aboveParentViewId = aboveView.aboveParentViewId
                val filterType = event.filterType
                val productListRequest =
                    ProductListRequest.BrandStoreRequest(
                        brandStoreInfo,
                        displayMall,
                        event.dtlUrl
                    ).apply {
                        // The request carries the view model's own item count LiveData, so the
                        // detail screen and this list share the same instance.
                        itemCountLiveData = viewModel.itemCountLiveData
                    }
                FilterDetailNavigator.addFilterDetailFragment(
                    this,
                    aboveParentViewId,
                    filterType,
                    productListRequest
                )
            }
        }
    }

    private fun initView() {
        menuBar.setCallback(object : BrandStoreMenuBar.MenuBarCallback {
            override fun onClickLogo() {
                val bundle = BaseFragment.createBundle(displayMall)
                bundle.putParcelable(
                    "BUNDLE_KEY_BRAND_STORE_INFO",
                    brandStoreInfo.clone()
                )
                BrandStoreNavigator.addBrandStoreFragment(bundle, brandStoreInfo)
            }
        })

        // Pull-to-refresh calls refreshData on the view model, and auto-load calls loadData, gated
        // by viewModel.hasNext.
        recyclerViewHelper?.setSupportPullToRefresh {
            refreshViewModel()
        }
        recyclerViewHelper?.setSupportAutoLoad(viewModel.hasNext) {
            loadMoreData()
        }
        // The binder receives the shared filter manager, the filterEvents LiveData and the
        // above-view factory, linking list rows to handleFilterEvent and the bottom view.
        recyclerViewHelper?.getAdapter()?.setCustomProperty(FilterAboveViewBinder(filterManager, filterEvents, aboveView))
    }

    private fun refreshViewModel() {
        viewModel.refreshData()
    }

    private fun loadMoreData() {
        viewModel.loadData()
    }

    private fun observeHeader() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            // The error alert check runs on every header emission, even a null one; a null value
            // then skips the menu bar and system bar update.
            dtlCodeHandler.showAlertIfErrMsgExist()
            it?.let { menuBarData ->
                menuBar.setData(menuBarData, this, brandStoreInfo)
                BrandStoreUtils.setSystemBarTheme(
                    menuBarData.bgColor,
                    menuBarData.iconColor
                )
            }
        }
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    override fun onLoginCompleted() {
        super.onLoginCompleted()
    }

    override fun onCreateFragment() {
        super.onCreateFragment()
    }

    override fun onResumeOption() {
        super.onResumeOption()

        // Reapplies the system bar colours on each resume from the data stored in the menu bar's
        // tag; if the tag holds no MenuBarUiData, nothing changes.
        val menuBarData = menuBar.tag as? MenuBarUiData
        if (menuBarData != null) {
            BrandStoreUtils.setSystemBarTheme(
                menuBarData.bgColor,
                menuBarData.iconColor
            )
        }
    }

    /**
     * Filter changes are forwarded to the view model together with the scroll calibrator callback
     * it should run.
     */
    override fun dispatchFilterChanged(setScrollCalibrator: () -> Unit) {
        viewModel.onFilterChanged(setScrollCalibrator)
    }

    override fun onFilterChanged() {
        super.onFilterChanged()
    }

    companion object {
        /**
         * Writes the store info into the caller's bundle itself, then wraps this fragment in a
         * GnbAppBarContainerFragment with the GNB hidden.
         */
        fun newInstance(bundle: Bundle, brandStoreInfo: BrandStoreInfo): GnbAppBarContainerFragment {
            return bundle.apply {
                putParcelable("BUNDLE_KEY_BRAND_STORE_INFO", brandStoreInfo)
            }.let {
                GnbAppBarContainerFragment.newInstance(
                    BrandStoreSubCategoryFragment::class.java.name,
                    bundle,
                    GnbOption.Builder().setDisplayGnb(false).build()
                )
            }
        }
    }
}
