package unnamed

import androidx.collection.ArrayMap
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.TemplateDiData
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.TSubTabUiData as SubTabData
import unnamed.Resource as ApiResult

/**
 * Loads the pages of a template screen and the content behind its tabs, sub tabs, history tabs
 * and filters. Page loads keep their state here ([netObject], [pageNumber], [hasMore]); once the
 * first page names an endless category tab ([reqItem]), later pages are that tab's pages. Results
 * go through the [TemplateProcessor] and are handed back as section lists with the has-more flag.
 *
 * webUrl is the web address of the same page; the loads go to apiUrl only.
 */
class TemplateApiWorker(
    private val repository: TemplateLoader,
    private val scope: CoroutineScope,
    internal val sectionProcessor: ConvoyHeaderSection,
    apiUrl: String,
    webUrl: String,
    internal val templateProcessor: TemplateProcessor,
    private val bridgeCallback: BridgeCallback
) {
    private enum class LoadState : ApiState {
        API01, API02, ENDLESS, ON_CLICK;

        override val logName: String
            get() = name
    }

    /** The URL a reset goes back to; the first page may point later pages elsewhere. */
    private var baseApiUrl = apiUrl
    internal var netObject = TemplateNetObject(apiUrl)
    /** Filter parameters kept per pageSetId for every later request of that area. */
    private val extraParams = ArrayMap<String, RequestParams2>()
    internal var reqItem: RequestItem? = null
    /** The page the next load asks for, from 1. */
    internal var pageNumber = 1
    /** Units received over all pages since the last reset. */
    internal var totalSize = 0
    internal var hasMore = true
    private var convoyApiData: MenuSiteInfo? = null
    private var loadJob: Job? = null
    private var lastParams: RequestParams2 = RequestParams2.create()
    private var lastState: ApiState = LoadState.API01

    fun setConvoyApiData(apiData: MenuSiteInfo?) {
        convoyApiData = apiData
    }

    fun setApiUrl(apiUrl: String) {
        baseApiUrl = apiUrl
        netObject.apiUrl = apiUrl
    }

    fun reset() {
        loadJob?.cancel()
        netObject = TemplateNetObject(baseApiUrl)
        extraParams.clear()
        reqItem = null
        pageNumber = 1
        totalSize = 0
        hasMore = true
        templateProcessor.clear()
    }

    /**
     * Loads the next page: the first page on init, then the page's next pages, or the endless
     * tab's pages once one was found. Nothing happens while a page load runs or when no page
     * is left.
     */
    fun loadApi(
        isInit: Boolean,
        onResult: (ArrayList<SectionInfo>, Boolean) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit = {}
    ) {
        if (!isInit && (loadJob?.isActive == true || !hasMore)) return

        val result = SuspendConversionRef(onResult)
        val endlessItem = reqItem
        loadJob = when {
            isInit || pageNumber == 1 -> request(netObject, LoadState.API01) { context, it ->
                loadApi01Continuation(context, isInit, it, result, onLoading, onError)
            }
            endlessItem != null -> {
                val endlessNetObject = netObject.copy().apply { setCategoryData(endlessItem.selectedItem?.getOrigin()) }
                request(endlessNetObject, LoadState.ENDLESS) { context, it ->
                    loadApiEndlessContinuation(context, it, result, onError)
                }
            }
            else -> request(netObject, LoadState.API02) { context, it ->
                loadApi02Continuation(context, it, result, onLoading, onError)
            }
        }
    }

    /** A tab whose content sits in its own section; the page's paging goes on unchanged. */
    fun onClickTab(
        data: RequestItem,
        sectionKey: Int,
        onResult: suspend (ArrayList<SectionInfo>, Boolean) -> Unit,
        onLoading: (Boolean) -> Unit
    ) {
        val origin = data.selectedItem?.getOrigin()
        val tabNetObject = areaNetObject(data.origin).apply { setCategoryData(origin) }
        onLoading(true)
        request(tabNetObject, LoadState.ON_CLICK, 1) { context, it ->
            loadApiOnClickContinuation(context, { templateProcessor.procOnClickTab(it, origin, sectionKey, data) }, tabNetObject, it, onResult, onLoading)
        }
    }

    /** An endless category tab: its first page is loaded and later pages follow the tab. */
    fun onClickEndlessTab(
        data: RequestItem,
        onResult: suspend (ArrayList<SectionInfo>, Boolean) -> Unit,
        onLoading: (Boolean) -> Unit
    ) {
        val tabItem = data.selectedItem
        tabItem?.resetApiValue()
        val tabNetObject = areaNetObject(data.origin).apply { setCategoryData(tabItem?.getOrigin()) }
        onLoading(true)
        loadJob = request(tabNetObject, LoadState.ON_CLICK, 1) { context, it ->
            endlessOnClickContinuation(context, { templateProcessor.procOnClickEndlessTab(it, tabItem) }, tabNetObject, { reqItem }, data, it, onResult, onLoading)
        }
    }

    /** A sub tab replaces the page below it with its own sub page, whose next pages follow. */
    fun onClickSubTab(
        data: SubTabData<*>,
        onResult: suspend (ArrayList<SectionInfo>, Boolean) -> Unit,
        onLoading: (Boolean) -> Unit
    ) {
        val subPageId = data.getSelectedItem()?.subPageId
        val subNetObject = netObject.copy().apply {
            if (StringUtils2.isValid(subPageId)) pageId = subPageId
            pageCmptId = null
        }
        netObject = subNetObject
        reqItem = null
        onLoading(true)
        loadJob = request(subNetObject, LoadState.ON_CLICK, 1) { context, it ->
            loadApiOnClickContinuation(context, {
                templateProcessor.procApi02(
                    data = it,
                    onChangeApiUrl = { url -> netObject.apiUrl = url },
                    onParseEndlessCategory = { item -> reqItem = item },
                    onDeptHistCtgBest = { itemId -> netObject.itemId = itemId }
                )
            }, subNetObject, it, onResult, onLoading)
        }
    }

    /** A history/category-best tab: the units for the selected item of the area. */
    fun onClickHistoryTab(
        data: DeptHistNCtgUiData,
        sectionKey: Int,
        onResult: (ArrayList<SectionInfo>, Boolean) -> Unit,
        onLoading: (Boolean) -> Unit
    ) {
        val histNetObject = areaNetObject(data.origin).apply { itemId = data.selectedItem?.getOrigin()?.itemId }
        onLoading(true)
        request(histNetObject, LoadState.ON_CLICK, 1) { context, it ->
            loadApiOnClickContinuation(context, { templateProcessor.procOnClickHistoryTab(it, sectionKey) }, histNetObject, it, SuspendConversionRef(onResult), onLoading)
        }
    }

    /**
     * A filter change reloads its area with the selected filters; the filters are kept per
     * pageSetId for later pages. Under an endless tab the tab's paging starts over.
     */
    fun onClickFilter(
        data: CategoryState,
        sectionKey: Int,
        onResult: (ArrayList<SectionInfo>, Boolean) -> Unit,
        onLoading: (Boolean) -> Unit
    ) {
        val ctgItem = data.ctgRef?.get()
        val isEndless = ctgItem?.origin?.isEndless == true
        val tabItem = ctgItem?.selectedItem
        val filterNetObject = areaNetObject(data.origin).apply {
            setFilterData(data, extraParams)
            setItemViewType(data)
            if (tabItem != null) setCategoryData(tabItem.getOrigin())
        }
        val fetch: suspend (TemplateDiData?) -> ArrayList<SectionInfo> = {
            templateProcessor.procOnClickFilter(it, isEndless, tabItem, sectionKey) { item -> reqItem = item }
        }
        onLoading(true)
        if (isEndless && ctgItem != null) {
            tabItem?.resetApiValue()
            loadJob = request(filterNetObject, LoadState.ON_CLICK, 1) { context, it ->
                endlessOnClickContinuation(context, fetch, filterNetObject, { reqItem }, ctgItem, it, SuspendConversionRef(onResult), onLoading)
            }
        } else {
            request(filterNetObject, LoadState.ON_CLICK, 1) { context, it ->
                loadApiOnClickContinuation(context, fetch, filterNetObject, it, SuspendConversionRef(onResult), onLoading)
            }
        }
    }

    /**
     * Adds the API debug holder to the first section (admin API debug mode only), with the
     * request that brought the data.
     */
    internal fun applySections(sections: ArrayList<SectionInfo>, data: TemplateDiData?, netObject: TemplateNetObject) {
        if (templateProcessor.debugHelper.isApiDebugMode) {
            templateProcessor.procDebugApiHolder(sections, data, netObject, pageNumber, lastState, lastParams)
        }
    }

    /** After a page: the next page number and whether the server has one. */
    internal fun updateTemplateData(data: TemplateDiData?) {
        hasMore = StringUtils2.isTrueY(data?.nextPage)
        pageNumber++
    }

    /** After a click load, which is always a first page. */
    internal fun updateTemplateDataOnClick(data: TemplateDiData?) {
        hasMore = StringUtils2.isTrueY(data?.nextPage)
        pageNumber = 2
    }

    /** After an endless tab's first page: later pages follow this tab. */
    internal fun updateReqItemData(item: RequestItem, result: ApiResult<TemplateDiData>) {
        reqItem = item
        hasMore = StringUtils2.isTrueY(result.data?.nextPage)
        item.selectedItem?.apply {
            apiIndex = 1
            apiHasNext = hasMore
        }
        pageNumber = 2
    }

    /**
     * The page's request narrowed to one area (its page set and component, always sent); an
     * area without its own API URL keeps the page's.
     */
    private fun areaNetObject(area: BaseTemplateItemDiData?): TemplateNetObject {
        val pageApiUrl = netObject.apiUrl
        return netObject.copy().apply {
            setPageInfo(area)
            if (apiUrl.isEmpty()) apiUrl = pageApiUrl
            isForceAddCmptId = true
        }
    }

    private fun request(
        netObject: TemplateNetObject,
        state: ApiState,
        page: Int = pageNumber,
        onEach: suspend (CoroutineContext, ApiResult<TemplateDiData>) -> Unit
    ): Job {
        val params = netObject.createParam(page, extraParams).apply {
            put("page", page.toString())
            convoyApiData?.let { convoy ->
                if (StringUtils2.isValid(convoy.dispSiteNo)) put("dispSiteNo", convoy.dispSiteNo)
                if (StringUtils2.isValid(convoy.menuDispNm)) put("menuDispNm", convoy.menuDispNm)
            }
        }
        lastParams = params
        lastState = state
        val apiUrl = netObject.apiUrl
        return scope.launch {
            repository.loadApi(apiUrl, bridgeCallback, params)?.collect { onEach(coroutineContext, it) }
        }
    }

    companion object {
        /** Runs a plain section callback where a suspending one is expected. */
        internal fun suspendConversion4(
            callback: (ArrayList<SectionInfo>, Boolean) -> Unit,
            sectionList: ArrayList<SectionInfo>,
            hasMore: Boolean
        ) {
            callback(sectionList, hasMore)
        }
    }
}
