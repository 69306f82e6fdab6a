/*
 * Loads category pages as a repository flow, maps each successful result through CategoryParser
 * into list sections, and publishes title, floating-filter, popup, redirect and error states
 * through resultUiLiveData. loadApi and refresh start fetchData. fetchData launches a job that
 * feeds every emitted Resource into ResultCollector, which calls processModule and then
 * mapToPresentation. The ViewModel registers itself with FilterManager, so filter changes arrive
 * in update() and either refetch page 1 or rebuild the body section. Paging depends on mutable
 * state shared across fetches: ctgId, moreDataUrl, filteringUrl, hasNext, floatingFilterData and
 * the current job.
 */
package com.minolio.feature.category.presentation

import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.category.data.entity.CategoryModule
import com.minolio.feature.category.data.entity.CtgTitleData
import com.minolio.feature.comm.data.entity.ModuleFilterData
import com.minolio.feature.comm.data.entity.ModuleResultData
import com.minolio.feature.legacy.recycler.dynamic.vm.SCGlobalListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ParamUtils as ArgParser
import unnamed.BridgeCallback
import unnamed.CategoryNavigator
import unnamed.CategoryParser
import unnamed.CategoryRepository
import unnamed.CategoryUiState
import unnamed.ClickGuard
import unnamed.EmptyViewHolder as EmptyHolder
import unnamed.FilterItemModel
import unnamed.FilterKind
import unnamed.FilterManager
import unnamed.FilterObserver
import unnamed.FilterParamsManager
import unnamed.FilterSource
import unnamed.FilterToggleListener
import unnamed.FilterType
import unnamed.FilterUiModel as FilterUiData
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData as GridCategoryItem
import unnamed.HolderInfo
import unnamed.LnbStateListener
import unnamed.Logger
import unnamed.PreloadManager as Navigator
import unnamed.ReactingProvider
import unnamed.RequestParams
import unnamed.Resource
import unnamed.SectionType
import unnamed.TitleUnitHelper
import unnamed.TitleBarType as TitleUnitType
import unnamed.WebViewManager
import unnamed.setDefaultFilterData
import unnamed.setOrPostValue
import unnamed.getFragmentActivity

class CategoryModuleViewModel(
    private val categoryRepository: CategoryRepository,
    savedStateHandle: SavedStateHandle,
    private val reactingProvider: ReactingProvider,
    private val filterManager: FilterManager,
    private val moduleData: ModuleData.Category,
    private val lnbStateListener: LnbStateListener,
    bridgeCallback: BridgeCallback
) : SCGlobalListViewModel<SectionType>(bridgeCallback), FilterObserver {
    /**
     * Written from ResultCollector on both the IO and Main dispatchers, and from filter callbacks,
     * so every write goes through setOrPostValue.
     */
    private val _resultUiLiveData = MutableLiveData<CategoryUiState>()
    /**
     * Holds the last non-empty filteringUrl from a response; filter-triggered refetches in
     * update() send their request to it.
     */
    private var filteringUrl: String? = null
    /**
     * Next-page URL taken from the response's moreUrl, or null when the response has none; loadApi
     * falls back to the base endpoint when it is null.
     */
    private var moreDataUrl: String? = null

    val resultUiLiveData: LiveData<CategoryUiState>
        get() = _resultUiLiveData

    /**
     * Last requested category id; loadApi keeps it when no parameter is given or the parameter
     * does not parse as a string.
     */
    private var ctgId: String = ""

    private val categoryParserCallback = object : CategoryParser.Callback {
        override fun refreshBodySection() = changeBodyListConfiguration()
        override fun onFilterDetailClicked(url: String) = lnbStateListener.openLnb(url)
        // Blank ids are ignored; the new category fragment receives the currently inheritable
        // filters from filterManager.
        override fun onCategoryClicked(ctgId: String) {
            if (ctgId.isNotBlank()) {
                CategoryNavigator.addCategoryFragment(
                    bridgeCallback.getFragmentActivity(),
                    displayMall, CategoryNavigator.getBundleWithCtgId(ctgId),
                    filterManager.findInheritFilters(), moduleData
                )
            }
        }
        override fun onLayerOpenButtonClicked(view: View?) = _resultUiLiveData setOrPostValue CategoryUiState.LayerOpen(view)
        override fun scrollToPosition(position: Int) = _scroller.postValue(position)

        // A non-blank dispCtgId wins over linkUrl; when both are blank the click does nothing.
        override fun onGridCategoryClicked(item: GridCategoryItem) {
            val dispCtgId = item.dispCtgId
            val linkUrl = item.linkUrl

            if (!dispCtgId.isNullOrBlank()) {
                CategoryNavigator.addCategoryFragment(
                    bridgeCallback.getFragmentActivity(),
                    displayMall, CategoryNavigator.getBundleWithCtgId(dispCtgId),
                    filterManager.findInheritFilters(), moduleData)
            } else if (!linkUrl.isNullOrBlank()) {
                WebViewManager.get().loadUrl(linkUrl)
            }
        }

        override fun onNativeLanding(url: String) {
            if (url.isNotBlank()) {
                WebViewManager.get().loadUrl(url)
            }
        }
    }

    /**
     * Rebuilds the body section from the current body list without a network call; if copyBodyList
     * returns null, the sections stay unchanged.
     */
    private fun changeBodyListConfiguration() {
        val current = findSection(SectionType.BODY)
        categoryParser.copyBodyList(current?.bodyList)?.let {
            addOrUpdateSection(it.second, it.first)
        }
    }

    /**
     * Created lazily, on the first createParams call or when categoryParser is built, and seeded
     * from the landing query string saved in the SavedStateHandle.
     */
    private val filterParamsManager: FilterParamsManager by lazy {
        FilterParamsManager().apply {
            createSelectedFilterMap(savedStateHandle.get<String>(PARAM_LANDING_QUERY_PARAMETERS))
        }
    }

    /**
     * Takes its category id from moduleData.commonId, not from the mutable ctgId field.
     */
    private val categoryParser: CategoryParser by lazy {
        CategoryParser(
            ctgId = moduleData.commonId,
            reactingProvider = reactingProvider,
            filterManager = filterManager,
            filterParamsManager = filterParamsManager,
            callback = categoryParserCallback,
            bridgeCallback = bridgeCallback,
            lnbListener = lnbStateListener
        )
    }

    /**
     * Assigned once, from the first successful result that carries floatingInfo; ResultCollector
     * skips the assignment while it is non-null, so later pages keep the same instance.
     */
    private var floatingFilterData: FilterUiData? = null
    private var initialState: Pair<String, Boolean>? = null

    init {
        // Registering during construction means update() receives filter changes from the start.
        filterManager.addObserver(this)
    }

    /**
     * A pageIndex below 2 counts as an initial fetch. For example, loadApi(3) with no params keeps
     * the current ctgId and requests moreDataUrl, or the base endpoint if moreDataUrl is null.
     */
    override fun loadApi(pageIndex: Int, vararg params: Any) {
        ctgId = if (params.isEmpty()) {
            initialState?.let { it.first } ?: ctgId
        } else {
            ArgParser.asString(params[0]) ?: ctgId
        }

        fetchData(
            page = pageIndex,
            initialFetch = pageIndex < 2,
            categoryId = ctgId,
            url = if (pageIndex > 1) {
                moreDataUrl ?: "api/category/categoryAll"
            } else {
                "api/category/categoryAll"
            }
        )
    }

    /**
     * Clears the floating UI (no info, no listener, unchecked) and reloads page 1 from the base
     * endpoint; floatingFilterData itself is kept.
     */
    override fun refresh() {
        _resultUiLiveData setOrPostValue CategoryUiState.Floating(null, null, false)

        fetchData(1, true, ctgId, "api/category/categoryAll")
    }

    // Applies each repository result to the list sections and the UI state.
    private open class ResultCollector(
        private val owner: CategoryModuleViewModel,
        private val page: Int,
        private val initialFetch: Boolean,
        private val ctgId: String
    ): FlowCollector<Resource<CategoryModule<ModuleResultData>>> {
        /**
         * On success, mapping runs on IO, and a null data payload ends the block without mapping.
         * withContext waits for the child launch that sets the floating filter on Main before the
         * code after the when runs.
         */
        override suspend fun emit(value: Resource<CategoryModule<ModuleResultData>>) {
            when (value) {
                is Resource.Success -> {
                    withContext(Dispatchers.IO) {
                        owner.processModule(value.data ?: return@withContext, page, {}) { module ->
                            val mappedData = owner.mapToPresentation(module, initialFetch)
                            if (owner.floatingFilterData == null) {
                                owner.floatingFilterData = mappedData.floatingInfo?.run { owner.generateFilterUiData(this) }

                                launch(Dispatchers.Main) {
                                    owner.setFloatingFilter(mappedData, initialFetch)
                                }
                            }

                            // Page 1 replaces each section's holders and later pages append to
                            // them; null or empty lists leave that section as it was.
                            mappedData.sectionMap.forEach { section ->
                                section.value?.let {
                                    if (it.isNotEmpty()) {
                                        if (page == 1) {
                                            owner.setHolderInfoList(it, section.key)
                                        } else {
                                            owner.addHolderInfoList(it, section.key)
                                        }
                                    }
                                }
                            }

                            // Runs after setDefaultData, so it sees this response's hasNext and
                            // moreDataUrl.
                            owner.checkNoItemIfLoadMoreItems(mappedData, page, ctgId)

                            mappedData.popupNotice?.let {
                                owner._resultUiLiveData setOrPostValue CategoryUiState.Popup(it)
                            }
                        }
                    }
                }
                is Resource.Error -> {
                    // An error shows a single empty-view holder and emits the Error state.
                    owner.addHolderInfo(HolderInfo(EmptyHolder::class.java))
                    owner._resultUiLiveData setOrPostValue CategoryUiState.Error
                }
                else -> Unit
            }
            // Runs after every emitted value, whichever branch of the when matched.
            Logger.d("testSearchLoading", "[fetchData] false")
            owner._isLoading.value = false

            // Only page 1 waits 200 ms before the completion log is considered.
            if (page == 1) {
                delay(200)
            }
            owner.sendCompletionLog(page)
        }
    }

    private fun fetchData(
        page: Int,
        initialFetch: Boolean = true,
        categoryId: String,
        url: String
    ) {
        // Clearing hasNext stops paging until the new response sets it again in setDefaultData.
        if (initialFetch) {
            hasNext = false
        }

        // Only a page-1 request cancels a running job; a later page replaces the job reference
        // without cancelling the old one.
        if (isFirstPage(page) && isActiveJob()) {
            job?.cancel()
        }

        Logger.d("preLoad", "fetchData normalLoad start")
        // The coroutine and the collector run on Main, while flowOn moves the repository flow
        // upstream to IO.
        job = viewModelScope.launch(Dispatchers.Main) {
            if (page == 1) {
                _isLoading.value = true
            }
            try {
                val useCase = categoryRepository.getItem(displayMall, page, categoryId, createParams(), url, null)
                useCase.flowOn(Dispatchers.IO)
                    .collect(ResultCollector(this@CategoryModuleViewModel, page, initialFetch, categoryId))
            } catch (thr: Exception) {
                // Exception also covers the CancellationException thrown when a new page-1 fetch
                // cancels this job, so cancellation clears the loading flag as well.
                _isLoading.value = false
            }
        }
    }

    /**
     * First syncs the checked state of the floating filter when the changed filter has the same
     * id. A Standard change refetches page 1; when no filter and no sort are selected, it also
     * resets the stored URLs and counts as an initial fetch. A FilterTypeAll change of kind Body
     * only rebuilds the body section locally, and any other kind refetches page 1.
     */
    override fun update(from: FilterSource, filterUiData: FilterUiData) {
        Logger.d(TAG, "SearchResultViewModel update() filter : $filterUiData, from : $from")
        if (filterUiData.id == floatingFilterData?.id) {
            floatingFilterData?.checked = filterUiData.checked
            _resultUiLiveData setOrPostValue CategoryUiState.Floating(null, null, floatingFilterData?.checked ?: false)
        }
        if (from == FilterType.Standard) {
            val isFirst = isSelectedFilterWithSort()
            if (isFirst) {
                initData()
            }
            fetchData(1, isFirst, ctgId, filteringUrl ?: "")
        } else if (from == FilterType.FilterTypeAll) {
            if (filterUiData.type is FilterKind.Body) {
                changeBodyListConfiguration()
            } else {
                fetchData(1, false, ctgId, filteringUrl ?: "")
            }
        }
    }

    private fun getFloatingFilterListener(filterData: FilterUiData): FilterToggleListener{
        return object : FilterToggleListener {
            /**
             * Returning false rejects the toggle on a double click or while a load is running;
             * otherwise the checked flag is set and the filter is removed or added under
             * FilterType.Standard.
             */
            override fun onFilterToggled(isSelected: Boolean): Boolean {
                if (ClickGuard.checkDoubleClick()) return false
                if (isLoading.value == true) return false

                if (isSelected) {
                    filterData.checked = true
                    filterManager.deleteFilter(FilterType.Standard, filterData)
                } else {
                    filterData.checked = false
                    filterManager.addFilter(FilterType.Standard, filterData)
                }
                return true
            }
        }
    }

    private fun initData() {
        filteringUrl = ""
        moreDataUrl = ""
    }

    /**
     * For a non-blank URL, finishes the preload navigator, emits a DirectUrl state and returns
     * true; otherwise it changes nothing.
     */
    private fun hasDirectUrl(directUrl: String?): Boolean {
        return if (!directUrl.isNullOrBlank()) {
            Navigator.finish()
            _resultUiLiveData setOrPostValue CategoryUiState.DirectUrl(directUrl)
            true
        } else {
            false
        }
    }

    /**
     * The title and the default data are set before onModule runs, so the mapping step and
     * checkNoItemIfLoadMoreItems read this response's hasNext and moreDataUrl.
     */
    private fun processModule(
        module: CategoryModule<ModuleResultData>,
        page: Int,
        onDone: () -> Unit,
        onModule: (CategoryModule<ModuleResultData>) -> Unit
    ) {
        setTitleUnit(module.ctgHeader)
        setDefaultData(module, page)
        onModule(module)
    }

    private var job: Job? = null

    /**
     * Merges filterManager's current parameters into the landing-query parameters held by
     * filterParamsManager.
     */
    private fun createParams(): RequestParams = filterParamsManager.appendParams(filterManager.getParams(false))

    private fun mapToPresentation(
        module: CategoryModule<ModuleResultData>,
        initialFetch: Boolean
    ): CategoryParser.Output {
        return categoryParser.mapToPresentation(
            CategoryParser.Input(
                commonData = module.dataList,
                isFirstPage = initialFetch,
                hasNext = module.hasNext
            ),
            bridgeCallback = bridgeCallback
        )
    }

    /**
     * If a page returns hasNext with every section empty, the same page index is fetched again
     * from the updated moreDataUrl. This repeats until a page has items or hasNext is false.
     */
    private fun checkNoItemIfLoadMoreItems(output: CategoryParser.Output, page: Int, categoryId: String) {
        val noItems = output.sectionMap.all { it.value.isEmpty() }

        if (hasNext && noItems) {
            fetchData(page = page, initialFetch = false, categoryId = categoryId, url = moreDataUrl!!)
        }
    }

    private fun isFirstPage(pageIndex: Int): Boolean = pageIndex == 1

    /**
     * For example, a moreUrl whose page parameter is 3 sets the page index to 3. A moreUrl without
     * that parameter, fetched for page 2, gives 3. A non-numeric page value makes toInt throw.
     */
    private fun setDefaultData(module: CategoryModule<ModuleResultData>, page: Int) {
        hasNext = module.hasNext

        var currentPage: Int

        module.moreUrl.takeUnless { it.isNullOrBlank() }?.let {
            currentPage = Uri.parse(it).getQueryParameter(PAGE)?.toInt() ?: (page + 1)
            moreDataUrl = it
            setPageIndex(currentPage)
        } ?: run {
            moreDataUrl = null
        }

        // An empty filteringUrl in the response keeps the previous value.
        module.filteringUrl.takeUnless { it.isNullOrEmpty() }?.let {
            filteringUrl = module.filteringUrl
        }

        // Reacting data is replaced only from page-1 responses.
        if (page == 1 && module.react != null) {
            reactingProvider.setReact(module.react)
        }
    }

    private fun setTitleUnit(data: CtgTitleData?) {
        // A null header still emits a Title state, of type NONE, so the title bar is reset instead
        // of keeping the previous one.
        _resultUiLiveData setOrPostValue (data?.let {
            CategoryUiState.Title(
                TitleUnitHelper.getTitleUnitType(it.unitType),
                TitleUnitHelper.getTitleUiData(it.unitType, it),
                reactingProvider.makeDefaultReactingBuilder(it.tareaCd, "disp_ctg").get()
            )
        } ?: CategoryUiState.Title(TitleUnitType.NONE))
    }

    /**
     * Allows the completion log at most once per ViewModel: on a page-1 result while no filter and
     * no sort are selected.
     */
    private var sendInitialCompletionLog = true
    private fun sendCompletionLog(page: Int) {
        if (sendInitialCompletionLog && page == 1 && isSelectedFilterWithSort()) {
            reactingProvider.sendCompletionLog()
            sendInitialCompletionLog = false
        }
    }

    /**
     * True only when no filter and no sort filter are selected.
     */
    private fun isSelectedFilterWithSort(): Boolean =
        !filterManager.hasSelectedFilter() && !filterManager.selectedSortFilter()

    private fun isActiveJob(): Boolean = job?.isActive == true

    private fun generateFilterUiData(filterData: ModuleFilterData): FilterItemModel =
        FilterItemModel(FilterKind.Default).apply {
            setDefaultFilterData(filterData)
        }

    /**
     * Publishes the floating filter only on initial fetches, and only once floatingFilterData
     * exists. The listener is bound to that stored instance, so toggles change the same object
     * that update() syncs.
     */
    private fun setFloatingFilter(mappedData: CategoryParser.Output, initialFetch: Boolean) {
        mappedData.floatingInfo?.let { info ->
            if (floatingFilterData != null && initialFetch) {
                _resultUiLiveData setOrPostValue CategoryUiState.Floating(
                    info, getFloatingFilterListener(floatingFilterData!!)
                )
            }
        }
    }

    companion object {
        const val TAG = "FilterLog_Category"
        /**
         * Query parameter read from moreUrl to find the next page index.
         */
        const val PAGE = "page"
        /**
         * SavedStateHandle key holding the landing query string that seeds filterParamsManager.
         */
        const val PARAM_LANDING_QUERY_PARAMETERS = "param_landing_query_string"
    }
}
