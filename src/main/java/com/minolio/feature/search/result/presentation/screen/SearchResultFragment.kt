/*
 * Hosts one page of search results: it builds a SearchResultViewModel from the search info read
 * out of the arguments, a FilterManager and a log handler, then wires three LiveData channels
 * between the view model, the list units and this screen. The view model posts GnbEvents on
 * stateLiveData, while list units post UnitActions and FilterKeys through the adapter's
 * SearchResultProperty, and the handle methods route each one to the parent container's search bar
 * or app bar, to scrolling, to a new search, or to a filter detail child screen. When a filter
 * detail screen closes, its filter params are compared with a snapshot taken when it opened, and
 * only a real difference triggers onFilterChanged. Screen tracking is sent on resume, but only
 * once the result list holds data.
 */
package com.minolio.feature.search.result.presentation.screen

import android.animation.AnimatorSet
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.result.presentation.vm.SearchResultViewModel
import com.tool.aboveview.AboveViewFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnimationMutex
import unnamed.DebugDecorationHelper
import unnamed.EventTag
import unnamed.FilterDetailNavigator
import unnamed.FilterKey
import unnamed.FilterKey.FilterTypeAndUrl
import unnamed.FilterManager
import unnamed.FilterMode
import unnamed.FilterOwner
import unnamed.FragmentStackManager2
import unnamed.GnbEvent
import unnamed.GnbEvent.DataEvent
import unnamed.GnbEvent.LockGnbEvent
import unnamed.GnbEvent.OpenUrlEvent
import unnamed.GnbEvent.ReactDiDataEvent
import unnamed.GnbEvent.ScrollToTopEvent
import unnamed.GnbEvent.SearchQueryEvent
import unnamed.HolderInfo
import unnamed.KeepFilterManager
import unnamed.NavigationBarHelper
import unnamed.ProductListRequest
import unnamed.ReactingLogHandler
import unnamed.RecentSearchStore
import unnamed.RequestParams2
import unnamed.SearchResultItemAnimator
import unnamed.SearchResultLauncher
import unnamed.SearchResultProperty
import unnamed.SearchResultService
import unnamed.SearchTrackingUtils
import unnamed.ScreenTracker as TrackingSender
import unnamed.UnitAction
import unnamed.UnitAction.ItemUnitPositionEvent
import unnamed.UnitAction.LocationSearchEvent
import unnamed.UnitAction.PositionOffsetEvent
import unnamed.UrlOpener
import unnamed.contains
import unnamed.isGnbVisible
import unnamed.scrollToPositionWithOffset
import unnamed.getParcelableOrNull
import unnamed.getRecentQueryKey

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment(), FilterOwner<SearchResultFragment> {

    /**
     * Passed into the view model factory, so it must be injected before viewModel is first read.
     */
    @Inject
    lateinit var repository: SearchResultService

    /**
     * The FilterOwner owner is this fragment itself.
     */
    override val owner = this@SearchResultFragment

    /**
     * Lazy, so the arguments are read only on first use; in DEFAULT mode it starts with every
     * filter from KeepFilterManager.keepFilterList, while other modes start empty.
     */
    private val filterManagerLazy = lazy {
        FilterManager().apply {
            if (searchInfo.mode == FilterMode.DEFAULT) {
                KeepFilterManager.keepFilterList.forEach {
                    this.addFilter(it)
                }
            }
        }
    }
    override val filterManager: FilterManager by filterManagerLazy

    /**
     * Falls back to a default SearchInfo() when the arguments yield nothing for
     * "BUNDLE_KEY_SEARCH_INFO"; the instance is mutable, since handleState overwrites its query.
     */
    private val searchInfoLazy = lazy {
        arguments.getParcelableOrNull(
            "BUNDLE_KEY_SEARCH_INFO",
            SearchInfo::class.java
        )
            ?: SearchInfo()
    }
    val searchInfo: SearchInfo by searchInfoLazy

    /**
     * Given to the view model as workerAction and observed by handleState once the view exists.
     */
    private val stateLiveData = MutableLiveData<GnbEvent>()
    /**
     * Reaches the list units through SearchResultProperty and is observed by handleAction.
     */
    private val actionLiveData = MutableLiveData<UnitAction>()
    /**
     * Also reaches the units through SearchResultProperty; handleFilterDetail observes it to open
     * a filter detail screen.
     */
    private val filterDetailLiveData = MutableLiveData<FilterKey>()

    /**
     * A hand-made factory is needed because the view model takes constructor arguments; it ignores
     * the requested class and casts the result to T, and isTypo is false when there are no
     * arguments.
     */
    override val viewModel: SearchResultViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return SearchResultViewModel(
                    repository = repository,
                    searchInfo = searchInfo,
                    filterManager = filterManager,
                    isTypo = arguments?.getBoolean("BUNDLE_KEY_IS_TYPO") ?: false,
                    workerAction = stateLiveData,
                    logProvider = logHelper,
                    bridgeCallback = this@SearchResultFragment
                ) as T
            }
        }
    }

    /**
     * Created on first use, at the latest when the view model factory runs; inside the lambda,
     * this is the fragment.
     */
    private val logHelperLazy = lazy {
        ReactingLogHandler(
            filterManager = filterManager,
            bridgeCallback = this
        )
    }
    private val logHelper: ReactingLogHandler by logHelperLazy

    /**
     * Shared with the adapter and with the filter detail screen, whose container id comes from
     * aboveParentViewId.
     */
    private val aboveViewHelper = AboveViewFactory()

    /**
     * Kept so that a later resume can remove an observer still waiting from an earlier resume,
     * which stops tracking from being sent twice.
     */
    private var pendingTrackingObserver: Observer<List<HolderInfo>?>? = null

    /**
     * The mutex is forced on the current fragment only when it stands alone, with no parent
     * fragment.
     */
    private val optionsLazy = lazy {
        BaseFragment.MutexOptions.Builder()
            .setForceMutexOnCurrent(parentFragment == null)
            .build()
    }

    override fun createBottomView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return aboveViewHelper.getAboveView(this)
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        // When nested in a parent fragment, no enter animation is created.
        if (parentFragment == null) {
            super.onCreateEnterAnimation(mutex)
        }
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        // When nested, there is no exit animation; the close listener is called and then cleared,
        // so it fires at most once.
        return if (parentFragment != null) {
            onCloseEventListener?.onClose()
            onCloseEventListener = null
            null
        } else {
            super.onCreateExitAnimation()
        }
    }

    override fun getMutexOptions() = optionsLazy.value

    // DetailFragment 등 하위 fragment에서 필터가 바뀐경우 notify
    override fun dispatchFilterChanged(setScrollCalibrator: () -> Unit) {
        // The view model gets the scroll calibrator first; then whichever of the two parent
        // container types is present refreshes its filter display.
        viewModel.onChanged(setScrollCalibrator)
        (parentFragment as? SearchResultContainerFragment)?.let { it.gnb.onFilterChanged() }
        (parentFragment as? GnbAppBarContainerFragment)?.let { it.appBar.btnFloatingFilter.onChanged() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs FilterOwner's implementation of onCreateFragment.
        onCreateFragment()
        displayMall.isUsingSet = true

        // Tracking params are set up here, before any resume sends tracking.
        initTracking()

        // Each creation records the current query in the recent-search store under a key derived
        // from the mall.
        RecentSearchStore.addQuery(
            key = searchInfo.getRecentQueryKey(displayMall),
            query = searchInfo.query
        )

        // 기본 모드에서만 Gnb에 필터 매니저를 연결한다.
        if (searchInfo.mode == FilterMode.DEFAULT) {
            (parentFragment as? SearchResultContainerFragment)?.let { it.gnb.setFilterManager(filterManager) }
        }

        (parentFragment as? GnbAppBarContainerFragment)?.let {
            // Unlike the search bar above, the floating filter button gets the filter manager in
            // every mode.
            it.appBar.btnFloatingFilter.setFilterManager(filterManager)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView?.apply {
            this.itemAnimator = SearchResultItemAnimator()
            // 디버그전용 컬러 데코레이션
            DebugDecorationHelper.setDebugDecoration(this)
        }

        // Gives the list units the same search info, filter manager, LiveData channels, view model
        // and above view that this fragment uses.
        recyclerViewHelper?.getAdapter()?.customProperty = SearchResultProperty(
            searchInfo,
            filterManager,
            actionLiveData,
            filterDetailLiveData,
            viewModel,
            aboveViewHelper
        )
        // Once the list nears its end, auto load checks viewModel.hasNext and calls loadMoreData
        // for the next page.
        recyclerViewHelper?.setSupportAutoLoad(
            viewModel.hasNext,
            ::loadMoreData
        )

        // Bound to viewLifecycleOwner, so the handlers stop when the view is destroyed and are
        // registered again with a new view.
        stateLiveData.observe(viewLifecycleOwner, ::handleState)
        actionLiveData.observe(viewLifecycleOwner, ::handleAction)
        filterDetailLiveData.observe(viewLifecycleOwner, ::handleFilterDetail)
    }

    override fun onCreateFragment() {
        // Runs FilterOwner's implementation explicitly.
        super<FilterOwner>.onCreateFragment()
    }

    private fun loadMoreData() {
        viewModel.loadData()
    }

    @EventTag(
        eventTag = "LOGIN_COMPLETED"
    )
    override fun onLoginCompleted() {
        super<FilterOwner>.onLoginCompleted()
    }

    // 필터 상세 화면이 열려있지 않은 경우에만 필터 변경을 처리한다.
    override fun onFilterChanged() {
        val filterFragment: Fragment? =
            childFragmentManager.fragments.firstOrNull { fragment -> fragment is FilterDetailFragment }
        // While a detail screen is open, the change is ignored; the destroy callback set up in
        // handleFilterDetail calls this again after it closes if the params differ.
        if (filterFragment == null) {
            super<FilterOwner>.onFilterChanged()
        }
    }

    /** Fragment 수명에 따른 호출처리 **/
    override fun onResumeOption() {
        super.onResumeOption()

        // Drops any observer still waiting from an earlier resume.
        pendingTrackingObserver?.let { viewModel.dataList.removeObserver(it) }
        // With no data yet, an observer waits for the first non-empty list, removes itself and
        // sends tracking once; otherwise tracking is sent right away.
        if (viewModel.dataList.value.isNullOrEmpty()) {
            val obs = object : Observer<List<HolderInfo>?> {
                override fun onChanged(value: List<HolderInfo>?) {
                    if (!value.isNullOrEmpty()) {
                        viewModel.dataList.removeObserver(this)
                        TrackingSender.get()
                            .sendTracking(this@SearchResultFragment, trackingParam)
                    }
                }
            }
            pendingTrackingObserver = obs
            viewModel.dataList.observe(viewLifecycleOwner, obs)
        } else {
            TrackingSender.get().sendTracking(this, trackingParam)
        }

        // Has an effect only in SPCSHOP mode.
        updateStatusBarColor()
    }

    override fun onPauseOption() {
        super.onPauseOption()
        // Stops any fling and drops queued input so the list does not react while paused.
        recyclerView?.stopScroll()
        recyclerView?.cancelPendingInputEvents()
    }

    /** LiveData 이벤트 구독처리 **/
    private fun handleState(it: GnbEvent) {
        when (it) {
            is DataEvent -> {
                (parentFragment as? GnbAppBarContainerFragment)?.appBar?.btnFloatingFilter
                    ?.setData(it.data)
            }
            // LockGnbEvent and ScrollToTopEvent are singletons, so they match by equality rather
            // than by type.
            LockGnbEvent -> {
                (parentFragment as? GnbAppBarContainerFragment)?.apply { lockGnb() }
            }
            is SearchQueryEvent -> {
                // Updating the shared searchInfo means later clones, tracking and the search bar
                // all use the new query.
                searchInfo.query = it.query
                (parentFragment as? SearchResultContainerFragment)?.gnb
                    ?.setQuery(it.query)
            }
            ScrollToTopEvent -> {
                recyclerViewHelper?.getRecyclerView()?.also { recyclerView ->
                    recyclerView.stopScroll()
                    // Scrolling is posted after stopScroll so that it runs on a later pass of the
                    // main thread; scrollToTop covers GridLayoutManager too, as it extends
                    // LinearLayoutManager.
                    recyclerView.post { scrollToTop(recyclerView) }
                }
            }
            is OpenUrlEvent -> {
                UrlOpener.openUrl(it.url)
                (parentFragment as? GnbAppBarContainerFragment)?.apply {
                    // The parent container is removed 500 ms after the URL is opened, on the main
                    // looper.
                    Handler(Looper.getMainLooper()).postDelayed({
                        removeFragment(this)
                    }, 500L)
                }
            }
            is ReactDiDataEvent -> {
                // Log data is set before the tracking params.
                logHelper.setLogData(it.data)
                logHelper.setTrackingParams(trackingParam)
            }
        }
    }

    private fun scrollToTop(recyclerView: RecyclerView) {
        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
    }

    private fun removeFragment(fragment: GnbAppBarContainerFragment) {
        // Removes the fragment from the stack by its activity and tag.
        FragmentStackManager2.remove(fragment.activity, fragment.tag)
    }

    private fun handleAction(it: UnitAction) {
        when (it) {
            is LocationSearchEvent -> {
                (parentFragment as? SearchResultContainerFragment)?.also { parentFragment ->
                    if (parentFragment.isGnbVisible()) {
                        // When the search bar is showing, the query fly animation handles the new
                        // search, and the return skips the direct launch below.
                        parentFragment.queryFlyAnimHelper.animate(
                            searchInfo = searchInfo.clone(it.query),
                            fromLocation = it.fromLocation,
                            isTypo = it.isTypo
                        )
                        return
                    }
                }
                // Otherwise a new result fragment opens directly; both paths clone searchInfo with
                // the new query, so this screen's own info is left unchanged.
                SearchResultLauncher.addSearchResultFragment(
                    displayMall,
                    searchInfo.clone(it.query),
                    it.isTypo
                )
            }
            is PositionOffsetEvent -> {
                recyclerView?.stopScroll()
                // Stops any fling first so that it cannot override the jump.
                recyclerView.scrollToPositionWithOffset(it.position, it.offset)
            }
            is ItemUnitPositionEvent -> {
                handleCartAction(it)
            }
            // Category and refresh actions come from category units, which this list does not show.
            else -> {}
        }
    }

    private fun handleFilterDetail(it: FilterKey) {
        when (it) {
            is FilterTypeAndUrl -> {
                recyclerView?.stopScroll()
                // At most one filter detail screen opens at a time; repeated taps while one exists
                // do nothing.
                if (!FilterDetailNavigator.isExistFilterDetail(this)) {
                    // A snapshot of the params taken before opening, used later to tell whether
                    // the detail screen changed anything.
                    val prvFilterParam = filterManager.makeParams()
                    // Registered non-recursively, so only direct children are watched; the
                    // callback unregisters itself the first time a child is destroyed, and only a
                    // FilterDetailFragment leads to the comparison.
                    childFragmentManager.registerFragmentLifecycleCallbacks(
                        object :
                            FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                                super.onFragmentDestroyed(fm, f)
                                childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                                if (f is FilterDetailFragment) {
                                    if (prvFilterParam.isFilterChanged(filterManager.makeParams())) {
                                        onFilterChanged()
                                    }
                                }
                            }
                        }, false
                    )
                    // Placed in the above view's container rather than in the list.
                    FilterDetailNavigator.addFilterDetailFragment(
                        filterOwner = this,
                        containerViewId = aboveViewHelper.aboveParentViewId,
                        selectedFilterType = it.filterType,
                        filterDetailInfo = ProductListRequest.SearchRequest(
                            searchInfo = searchInfo,
                            displayMall = displayMall,
                            detailUrl = it.dtlUrl
                        )
                    )
                }
            }
        }
    }

    // 장바구니 담기 이벤트 처리
    private fun handleCartAction(it: ItemUnitPositionEvent) {
        // Ends running item animations so that the row arithmetic below works on a settled layout.
        recyclerView?.itemAnimator?.endAnimations()
        // Does nothing unless the list uses a grid.
        val layoutManager = recyclerView?.layoutManager as? GridLayoutManager ?: return
        val startPosition = it.position // action이 호출된 아이템의 position
        val currentRow =
            layoutManager.spanSizeLookup.getSpanGroupIndex(
                startPosition,
                layoutManager.spanCount
            )
        // Example: with span count 2, every item of span 1 and 8 results, position 6 is in row 3
        // and index 8 maps to row 4, so isLastRow is true.
        val isLastRow = currentRow + 1 == layoutManager.spanSizeLookup.getSpanGroupIndex(
            viewModel.dataList.value?.size ?: 0,
            layoutManager.spanCount
        )
        // Finds the first item of the next row; with span count 2, single-span items and a tap at
        // position 5 (row 2), i reaches 6 in row 3, giving a count of 1.
        for (i in startPosition until layoutManager.itemCount) {
            val row =
                layoutManager.spanSizeLookup.getSpanGroupIndex(i, layoutManager.spanCount)
            if (row == currentRow + 1) {
                val lastAnimatePosition = i - startPosition // 다음 줄 시작 전까지의 아이템 개수
                // If no item at or after startPosition falls in the next row within itemCount,
                // onSuccessCartAction is never called.
                if (lastAnimatePosition > 0) {
                    viewModel.onSuccessCartAction(
                        it.data,
                        startPosition,
                        lastAnimatePosition,
                        isLastRow
                    )
                }
                break
            }
        }
    }

    private fun initTracking() {
        // Tracking is not tied to the lifecycle here; onResumeOption sends it explicitly.
        trackingParam.isUsingLifeCycle = false
        SearchTrackingUtils.setTrackingParams(this, searchInfo)
    }

    private fun updateStatusBarColor() {
        if (searchInfo.mode == FilterMode.SPCSHOP) {
            searchInfo.spcShopInfo?.also {
                // The color is applied only when spcShopInfo and its color are both present.
                it.statusBarBgColor?.toInt()?.let { color ->
                    NavigationBarHelper.setSystemBarColorAutoLightMode(color)
                }
            }
        }
    }

    /**
     * The fragment's string form is its tracking depth-1 label.
     */
    override fun toString() = SearchTrackingUtils.getTrackingDepth1(this, searchInfo)

    // 구분자(|, ^)로 나뉜 값은 순서와 무관하게 비교한다.
    private fun RequestParams2.isFilterChanged(
        filterRequestParams: RequestParams2
    ): Boolean {
        // A different number of entries always counts as a change.
        if (this.size() != filterRequestParams.size()) return true
        for (i in 0 until this.size()) {
            // Entries with a null key or value are skipped.
            val key = this.keyAt(i) ?: continue
            val `val` = this.valueAt(i) ?: continue
            // A key missing from the other params counts as a change.
            val compareVal = filterRequestParams[key] ?: return true
            if (`val` != compareVal) {
                // Only strings that both pass the delimiter check get an order-free comparison;
                // any other unequal values count as a change.
                if (`val` is String &&
                    compareVal is String &&
                    `val`.contains(arrayOf("|", "^")) &&
                    compareVal.contains(arrayOf("|", "^"))
                ) {
                    // Example: "a|b^c" against "c^a|b" both split and sort to [a, b, c], so they
                    // count as unchanged.
                    val valSorted = `val`.split("|", "^").sorted().toTypedArray()
                    val compareValSorted = compareVal.split("|", "^").sorted().toTypedArray()
                    if (!valSorted.contentEquals(compareValSorted)) return true
                } else {
                    return true
                }
            }
        }
        // Sizes match, and every non-null entry here was found in the other params with an equal
        // or reordered value.
        return false
    }
}
