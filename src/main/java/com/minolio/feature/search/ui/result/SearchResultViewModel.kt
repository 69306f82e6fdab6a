/*
 * Drives a search result list. loadApi and refresh work out the query, preload key and typo-retry
 * flag, then fetchData either takes a pending preloaded response from PreloadManager or starts a
 * repository request. Both paths pass each module to processModule, which ends in a DirectUrl UI
 * state or stores paging, filtering and react values before the parser's presentation fills the
 * sections. As a FilterObserver registered in init, update reloads the first page when filters
 * change from the Manual or All source. The current job, next-page and filtering URLs, the
 * floating filter item and the one-shot completion-log flag are shared by all of these calls.
 */
package com.minolio.feature.search.ui.result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.comm.data.entity.ModuleFilterData
import com.minolio.feature.comm.data.entity.ModuleResultData
import com.minolio.feature.legacy.recycler.dynamic.vm.SCGlobalListViewModel
import com.minolio.feature.search.data.entity.SearchModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BridgeCallback
import unnamed.ClickGuard
import unnamed.ApiResponse as DataResult
import unnamed.ErrorHolder
import unnamed.FilterDataUtils
import unnamed.FilterKind as FilterItemType
import unnamed.FilterItemModel as FilterItemUiData
import unnamed.FilterManager
import unnamed.FilterObserver
import unnamed.FilterSource
import unnamed.FilterToggleListener
import unnamed.FilterType
import unnamed.FilterUiModel as FilterUiData
import unnamed.HolderInfo
import unnamed.KeywordListener
import unnamed.LnbStateListener
import unnamed.Logger
import unnamed.AdvertMallHelper as MallTabUtils
import unnamed.Pair2
import unnamed.ParamUtils
import unnamed.PreloadManager
import unnamed.ReactingProvider
import unnamed.SearchRepository
import unnamed.SearchResultClickListener
import unnamed.SearchResultParser
import unnamed.SearchUiState
import unnamed.SectionType as Section
import unnamed.UrlUtils
import unnamed.toDynamicUrl
import unnamed.LiveDataUtils.setOrPostValue

class SearchResultViewModel(
    private val searchRepository: SearchRepository,
    private val reactingProvider: ReactingProvider,
    private val filterManager: FilterManager,
    private val moduleData: ModuleData.Search,
    private val lnbStateListener: LnbStateListener,
    bridgeCallback: BridgeCallback,
    private val keywordListener: KeywordListener,
): SCGlobalListViewModel<Section>(bridgeCallback), FilterObserver {
    companion object {
        const val TAG = "FilterLog_Result"
    }

    /**
     * Default first-page endpoint. init replaces it for any mode other than 0, and refresh and a
     * cleared manual filter always reload from it.
     */
    private var allUrl = "api/searchAll"

    /**
     * Created on the first mapping or body rebuild, so the parser receives the query string held
     * at that moment; later changes to query in loadApi do not reach the parser.
     */
    private val searchResultParser by lazy {
        SearchResultParser(
            query,
            reactingProvider,
            filterManager,
            getSearchResultClickListener(),
            bridgeCallback,
            keywordListener,
            moduleData)
    }

    /**
     * Query and typo-retry flag from the first loadApi call, set once and never replaced; later
     * calls without params fall back to them.
     */
    private var initialState: Pair2<String, Boolean?>? = null

    /**
     * Cleared after the first completion log is sent, so reactingProvider.sendCompletionLog runs
     * at most once for this view model.
     */
    private var sendInitialCompletionLog = true

    /**
     * Compared with the uniqueKey of a Loaded preload state; only a preload with the same key is
     * consumed.
     */
    private var preloadKey: String? = null

    private val _searchUiLiveData = MutableLiveData<SearchUiState>()
    val searchUiLiveData: LiveData<SearchUiState>
        get() = _searchUiLiveData

    /**
     * Next-page endpoint from the last module. loadApi uses it only for pages above 1 and falls
     * back to allUrl while it is null.
     */
    private var moreDataUrl: String? = null
    /**
     * Endpoint for filter-driven reloads. It is overwritten only when a module sends a non-empty
     * value, so an earlier one survives responses without it.
     */
    private var filteringUrl: String? = null

    /**
     * Request job started by fetchData. A new first-page fetch cancels it if it is still active;
     * the preload path does not store its job here.
     */
    private var job: Job? = null
    private var query = ""

    /**
     * Floating filter item built from a response's floatingInfo. Once it is non-null it is not
     * rebuilt, and update compares its id to keep the floating toggle in step.
     */
    private var floatingFilterData: FilterUiData? = null

    /**
     * Callbacks handed to the parser. scrollToPosition uses postValue, so it can be called from
     * the background threads the mapping runs on.
     */
    private fun getSearchResultClickListener() = object: SearchResultClickListener {
        override fun filterDetailClicked(url: String) {
            lnbStateListener.openLnb(url)
        }

        override fun refreshBodySection() {
            changeBodyListConfiguration()
        }

        override fun scrollToPosition(position: Int) {
            _scroller.postValue(position)
        }

        override fun moveToSearchResult(keyword: String) {
        }
    }

    /**
     * Registers for filter changes before any load. Mode 0 keeps the plain endpoint; any other
     * mode builds the store endpoint from moduleData and displayMall.
     */
    init {
        filterManager.addObserver(this)
        allUrl = when(moduleData.mode) {
            0 -> {
                "api/searchAll"
            }
            else -> {
                UrlUtils.toDynamicUrl(
                    "api/searchStore",
                    moduleData,
                    displayMall
                )
            }
        }
    }

    private fun initData() {
        filteringUrl = ""
        moreDataUrl = ""
    }

    /**
     * params are read by position: query, preload key, typo-retry flag. Example: loadApi(1,
     * "shoes", "k1", true) stores ("shoes", true) as initialState; a later loadApi(2) reuses
     * "shoes" and true, clears the key and requests page 2 from moreDataUrl.
     */
    override fun loadApi(pageIndex: Int, vararg params: Any) {
        query = if(params.isEmpty()) {
            initialState?.first ?: query
        } else {
            ParamUtils.asString(params[0]) ?: query
        }
        // Reset to null unless a key is passed, so only the call that carries the key can match a
        // preload.
        preloadKey = if(params.size > 1) {
            ParamUtils.asString(params[1])
        } else {
            null
        }
        var typoErrorResearch: Boolean? = null

        if(params.size > 2) {
            typoErrorResearch = params[2] as? Boolean
        } else {
            initialState?.let {
                typoErrorResearch = it.second
            }
        }

        if (initialState == null) {
            initialState = Pair2(query, typoErrorResearch)
        }

        // Pages 1 and below count as initial fetches that clear the sections. Page 2 onward uses
        // moreDataUrl when the last response supplied one.
        fetchData(
            pageIndex,
            pageIndex < 2,
            query,
            moreDataUrl?.takeIf { pageIndex > 1 } ?: allUrl,
            typoErrorResearch
        )
    }

    /**
     * Clears the sort, hides the floating filter state and reloads page 1 from allUrl without the
     * typo flag; the stored next-page and filtering URLs are kept.
     */
    override fun refresh() {
        filterManager.resetSortFilter()
        keywordListener.updateFloatingFilter(false)
        fetchData(
            1,
            true,
            query,
            allUrl
        )
    }

    private fun fetchData(
        pageIndex: Int,
        initialFetch: Boolean = true,
        query: String,
        dynamicUrl: String,
        typoErrorResearch: Boolean? = null
    ) {
        // hasNext is set to false so no further page is requested until setDefaultData restores it
        // from the new response.
        if (initialFetch) {
            hasNext = false
            clearSectionList()
        }

        // For page 1, an active job takes priority: it is cancelled and a normal request follows
        // even if a preload is pending. Without an active job, a pending preload is consumed
        // instead and no request is made.
        if (isFirstPage(pageIndex) && isActiveJob()) {
            job?.cancel()
        } else if (isFirstPage(pageIndex) && PreloadManager.isPendingValue()) {
            Logger.d("preLoad", "fetchData preload start")
            getPreLoadData()
            return
        }
        Logger.d("preLoad", "fetchData normalLoad start")

        // Runs on Main so that the direct _isLoading.value assignments happen on the main thread.
        job = viewModelScope.launch(Dispatchers.Main) {
            if (pageIndex == 1) {
                _isLoading.value = true
            }
            try {
                // Filter params are read once per request, when the job starts.
                val params = filterManager.getParams()

                searchRepository.getItem(
                    displayMall,
                    pageIndex,
                    query,
                    params,
                    dynamicUrl,
                    typoErrorResearch,
                    MallTabUtils.isAdvertMallTab(displayMall)
                ).flowOn(Dispatchers.IO)
                    .collect { result ->
                        when(result) {
                            is DataResult.Success -> {
                                // Module handling and parser mapping run on IO. Section lists are
                                // set from this context, while setFloatingFilter is launched on
                                // Main; withContext returns only after that child launch finishes.
                                withContext(Dispatchers.IO) {
                                    // The direct-URL branch does nothing here, so such a module
                                    // only produces the DirectUrl state and leaves the sections
                                    // empty.
                                    processModule(result.data, pageIndex, {}) { module ->

                                        val bodyPr = mapToPresentation(module, initialFetch)

                                        // If a response has no floatingInfo the item stays null,
                                        // so a later response can still supply it.
                                        if (floatingFilterData == null) {
                                            val floatingInfo = bodyPr.floatingInfo
                                            floatingFilterData = floatingInfo?.let { generateFilterUiData(it) }
                                            launch(Dispatchers.Main) { setFloatingFilter(bodyPr, initialFetch) }
                                        }

                                        bodyPr.sectionMap.forEach { (type, items) ->
                                            items?.takeIf { it.isNotEmpty() }?.let {
                                                // Page 1 replaces each section's items and later
                                                // pages append. Null or empty lists are skipped,
                                                // leaving that section unchanged.
                                                if (pageIndex == 1) {
                                                    setHolderInfoList(it, type)
                                                } else {
                                                    addHolderInfoList(it, type)
                                                }
                                            }
                                        }

                                        sendCompletionLog(pageIndex)
                                    }
                                }
                            }
                            is DataResult.ResourceError -> {
                                // On an error an error row is appended and a ReactUpdate without
                                // react data is published.
                                addHolderInfo(HolderInfo(ErrorHolder::class.java))

                                setOrPostValue(_searchUiLiveData, SearchUiState.ReactUpdate())
                                sendCompletionLog(pageIndex)
                            }
                            else -> {}
                        }
                        // Loading is cleared after every emitted result. For page 1 the job
                        // suspends 200 ms before asking the keyword listener to scroll to the top.
                        Logger.d("testSearchLoading", "[fetchData] false")
                        _isLoading.value = false
                        if (pageIndex == 1) {
                            delay(200)
                            keywordListener.scrollToTop()
                        }
                    }
            } catch (e: Exception) {
                // 예외 처리
                _isLoading.value = false
            }
        }
    }

    /**
     * Waits on the preload stream, keeps only Loaded states whose key equals preloadKey and
     * handles their data as an initial page 1. PreloadManager.finish is called after each handled
     * result and on any exception. The returned Job is not stored in job.
     */
    private fun getPreLoadData(): Job {
        return viewModelScope.launch {
            try {
                PreloadManager.getPreLoadData()
                    .onStart { _isLoading.postValue(true) }
                    .filter { it != null }
                    .filterIsInstance<PreloadManager.PreloadState.Loaded>()
                    .filter { it.uniqueKey == preloadKey }
                    .map { it.data }
                    .flowOn(Dispatchers.IO)
                    .collect { result ->
                        when(result) {
                            is DataResult.Success -> {
                                Logger.d("preLoad", "getPreLoadData DataResult.Success")

                                // Mapping here runs on Default. Every non-empty section is
                                // replaced, since a preload always stands for the first page.
                                withContext(Dispatchers.Default) {
                                    processModule(result.data, 1, {}) { module ->

                                        val bodyPr = mapToPresentation(module, true)

                                        if (floatingFilterData == null) {
                                            val floatingInfo = bodyPr.floatingInfo
                                            floatingFilterData = floatingInfo?.let { generateFilterUiData(it) }
                                            launch(Dispatchers.Main) { setFloatingFilter(bodyPr, true) }
                                        }

                                        bodyPr.sectionMap.forEach { (type, items) ->
                                            items?.takeIf { it.isNotEmpty() }?.let {
                                                setHolderInfoList(it, type)
                                            }
                                        }
                                    }
                                }
                            }
                            is DataResult.ResourceError -> {
                                addHolderInfo(HolderInfo(ErrorHolder::class.java))
                                setOrPostValue(_searchUiLiveData, SearchUiState.ReactUpdate())
                            }
                            else -> {}
                        }
                        _isLoading.value = false
                        PreloadManager.finish()
                        sendCompletionLog(1)
                    }
            } catch (e: Exception) {
                _isLoading.value = false
                PreloadManager.finish()
            }
        }
    }

    /**
     * Rebuilds the body section from the current BODY list through the parser. Nothing changes
     * when copyBodyList returns null.
     */
    private fun changeBodyListConfiguration() {
        val bodyPr = findSection(Section.BODY)

        searchResultParser.copyBodyList(bodyPr?.bodyList)
            ?.let { (newItem, type) ->
                addOrUpdateSection(type, newItem)
            }
    }

    /**
     * Manual changes with no filter or sort left clear both stored URLs and reload from allUrl.
     * Otherwise page 1 is fetched from filteringUrl without clearing the sections first; page 1
     * results still replace the section items. From the All source, a Sort item only rebuilds the
     * body locally, with no request; other items refetch from filteringUrl. Other sources are
     * ignored.
     */
    override fun update(from: FilterSource, filterUiData: FilterUiData) {
        Logger.d(TAG, "SearchResultViewModel update() filter : $filterUiData, from : $from")
        // The floating chip follows any change to the item with the same id, whatever source
        // reported it.
        if (filterUiData.id == floatingFilterData?.id) {
            keywordListener.updateFloatingFilter(filterUiData.checked)
        }
        when(from) {
            FilterType.Manual -> {
                if (isSelectedFilterWithSort().not()) {
                    initData()
                    fetchData(
                        1,
                        true,
                        query,
                        allUrl
                    )
                } else {
                    fetchData(
                        1,
                        false,
                        query,
                        filteringUrl.orEmpty()
                    )
                }
            }

            FilterType.All -> {
                filterUiData.type.let { filterType ->
                    when (filterType) {
                        is FilterItemType.Sort -> {
                            getSearchResultClickListener().refreshBodySection()
                        }

                        else -> {
                            fetchData(
                                1,
                                false,
                                query,
                                filteringUrl.orEmpty()
                            )
                        }
                    }
                }
            }

            else -> {}
        }
    }

    private fun isActiveJob() = job?.isActive == true

    private fun isFirstPage(pageIndex: Int) = pageIndex == 1

    private fun isSelectedFilterWithSort(): Boolean {
        return filterManager.hasSelectedFilter() || filterManager.selectedSortFilter()
    }

    /**
     * Builds a Default-kind filter item and fills it from the module's filter data.
     */
    private fun generateFilterUiData(model: ModuleFilterData): FilterItemUiData {
        val filterUiData = FilterItemUiData(FilterItemType.Default)
        FilterDataUtils.setDefaultFilterData(filterUiData, model)
        return filterUiData
    }

    /**
     * fo runs for modules with a direct URL. Otherwise the paging and react state is stored before
     * ho maps the module, so ho sees the updated hasNext and URLs.
     */
    private fun processModule(
        module: SearchModule<ModuleResultData>,
        page: Int,
        fo: () -> Unit,
        ho: (module: SearchModule<ModuleResultData>) -> Unit
    ) {
        when {
            hasDirectUrl(module.directUrl) -> {
                fo()
            }
            else -> {
                setDefaultData(module, page)
                ho(module)
            }
        }
    }

    /**
     * Checking has side effects: a non-blank URL also finishes any preload and publishes the
     * DirectUrl state.
     */
    private fun hasDirectUrl(
        directUrl: String?
    ): Boolean {
        return if (directUrl.isNullOrBlank().not()) {
            PreloadManager.finish()
            setOrPostValue(_searchUiLiveData, SearchUiState.DirectUrl(directUrl.orEmpty()))
            true
        } else {
            false
        }
    }

    /**
     * moreDataUrl is overwritten on every module and becomes null when none is sent, so the next
     * page then falls back to allUrl. React data is only taken from page 1.
     */
    private fun setDefaultData(module: SearchModule<ModuleResultData>, page: Int) {

        hasNext = module.hasNext

            setReplaceKeyword(module)

            moreDataUrl = module.moreUrl?.let {
                UrlUtils.toDynamicUrl(
                    it,
                    moduleData,
                    displayMall
                )
            }

        if (module.filteringUrl.orEmpty().isNotEmpty()) {
            filteringUrl = UrlUtils.toDynamicUrl(
                module.filteringUrl.orEmpty(),
                moduleData,
                displayMall
            )
        }

        if (page == 1) {
            reactingProvider.react = module.react
            setOrPostValue(_searchUiLiveData, SearchUiState.ReactUpdate(module.react))
        }
    }

    /**
     * A non-empty replacement keyword is written into moduleData.query, which the parser and the
     * URL builder also receive.
     */
    private fun setReplaceKeyword(module: SearchModule<ModuleResultData>) {
            module.replaceKeyword?.takeIf { it.isNotEmpty() }
                ?.let {
                    moduleData.query = it
                }
    }

    private fun mapToPresentation(it: SearchModule<ModuleResultData>, initialFetch: Boolean): SearchResultParser.Presentation {
        return searchResultParser.mapToPresentation(
            SearchResultParser.Input(
                it.dataList,
                initialFetch,
                it.replaceKeyword
            ),
            bridgeCallback
        )
    }

    /**
     * The floating filter is only pushed to the keyword listener on initial fetches, and only when
     * both the presentation's info and the built item exist.
     */
    private fun setFloatingFilter(
        bpr: SearchResultParser.Presentation,
        initialData: Boolean
    ) {
        val floatingData = bpr.floatingInfo
        val filterData = floatingFilterData
        if (floatingData != null &&
            filterData != null &&
            initialData
        ) {
            keywordListener.setFloatingFilter(
                floatingData,
                getFloatingFilterListener(filterData)
            )
        }
    }

    /**
     * Toggles are refused with false during a double click or while loading. Accepted toggles
     * update the item's checked flag and report it to the filter manager as a Manual change.
     */
    private fun getFloatingFilterListener(filterData: FilterUiData) = object: FilterToggleListener {
        override fun onFilterToggled(isSelected: Boolean): Boolean {
            if (ClickGuard.checkDoubleClick() || isLoading.value == true) {
                return false
            }
            if (isSelected) {
                filterData.checked = true
                filterManager.deleteFilter(FilterType.Manual, filterData)
            } else {
                filterData.checked = false
                filterManager.addFilter(FilterType.Manual, filterData)
            }

            return true
        }
    }

    /**
     * Sends the log once, for page 1 only, and only while no filter or sort is selected. A
     * filtered first load leaves the flag set, so a later unfiltered page 1 can still send it.
     */
    private fun sendCompletionLog(page: Int) {
        if (sendInitialCompletionLog &&
            page == 1 &&
            !isSelectedFilterWithSort()
        ) {
            reactingProvider.sendCompletionLog()
            sendInitialCompletionLog = false
        }
    }
}
