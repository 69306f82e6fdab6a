/*
 * Drives a plan shop detail screen: the view calls the override methods, which turn into intents
 * that mapIntent runs, and results go back to the view as events. loadPlanShopInfo resets state,
 * loads the shop info, fills the header and category sections, and then, unless an end layer is
 * shown, starts the first endless load. loadEndlessApi pages through the theme tabs and adds
 * holders under per-theme section keys. planShopDetailState, endlessSectionKeyMap and the endless
 * worker's page are shared by all these paths. initPlanShopDetailState must run before any intent
 * that reads planShopDetailState.
 */
package com.minolio.feature.planshopdetail.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.environs.SsgApplication
import com.api.abcmm.result.FrontResult
import com.minolio.feature.nontemplate.planshopdetail.data.entity.GroupPlanShop
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopThemeItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import unnamed.DataState2 as ApiResult
import unnamed.FlowResult
import unnamed.getOrNull
import unnamed.toSuccess
import kr.co.minolio.R
import unnamed.BridgeCallback
import unnamed.TabListState as CategoryTabData
import unnamed.HolderInfo as CategoryTabIndexer
import unnamed.CoroutineScopeHolder as ChannelCoroutineScope
import unnamed.CommType
import unnamed.EndlessFlowRepository as EndlessCategoryViewModel
import unnamed.EndlessTag as EndlessIntent
import unnamed.EndlessParam as EndlessResponseInfo
import unnamed.EndlessTabInfo
import unnamed.FrontResultException
import unnamed.PlanShopDetailCallback as IPlanShopDetailViewModel
import unnamed.TaskCanceller as IRepository
import unnamed.IntentChannel as IntentEventChannel
import unnamed.IntentChannelDelegate as IntentEventChannelImpl
import unnamed.ReactingLogProvider as LogProvider
import unnamed.LogUtil
import unnamed.PlanShopDetailEvent
import unnamed.PlanShopDetailIntent
import unnamed.PlanShopDataSource as PlanShopDetailRepository
import unnamed.SectionType as PlanShopDetailSection
import unnamed.PlanShopDetailState
import unnamed.PlanShopEndlessLoader2 as PlanShopEndlessWorker
import unnamed.PlanShopInfoLoader as PlanShopInfoWorker

class PlanShopDetailViewModel(
    private val repository: PlanShopDetailRepository,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback), IPlanShopDetailViewModel,
    IntentEventChannel<PlanShopDetailIntent, PlanShopDetailEvent> by IntentEventChannelImpl<PlanShopDetailIntent, PlanShopDetailEvent>() {

    private val logProvider = LogProvider(bridgeCallback)
    private val planShopInfoWorker = PlanShopInfoWorker(viewModelScope, repository, bridgeCallback, logProvider)
    /**
     * The worker's page counter is reset on tab clicks and reloads, and loadEndlessApi writes it
     * back after each response.
     */
    val planShopEndlessWorker = PlanShopEndlessWorker(viewModelScope, repository, bridgeCallback, logProvider)
    /**
     * Maps each themeId to the section key its endless holders are added under. It is cleared on a
     * tab click, on a clicked endless result and in resetData, so keys start again right after the
     * category list.
     */
    val endlessSectionKeyMap: ArrayMap<String, Int> = ArrayMap()
    private var planShopInfo: PlanShopInfo? = null
    private val channelScope = ChannelCoroutineScope()
    private val endlessCategoryViewModel = EndlessCategoryViewModel()

    /**
     * Reading this before initPlanShopDetailState throws UninitializedPropertyAccessException, so
     * every load path depends on that call coming first.
     */
    lateinit var planShopDetailState: PlanShopDetailState

    override val iRepository: IRepository get() = repository

    init {
        // Registers mapIntent as the handler for intents sent through sendIntent, running in
        // channelScope.
        startChannelFlow(channelScope, ::mapIntent)
    }

    /**
     * Builds a fresh state from only these five inputs, so nothing else set on the previous state
     * is carried over. resetData relies on this to clear the theme list and tab index before a
     * reload.
     */
    fun initPlanShopDetailState(planShopSiteNo: String?, dispCmptId: String?, themeId: String?, isForcedSiteNo: Boolean, url: String?) {
        val newState = PlanShopDetailState(planShopSiteNo, dispCmptId, themeId, isForcedSiteNo, url)
        logProvider.setCommTypeAndId(CommType.PNSHOP, dispCmptId)
        planShopDetailState = newState
    }

    override fun loadApi() {
        sendIntent(PlanShopDetailIntent.LoadApi())
    }

    override fun loadInit() {
        sendIntent(PlanShopDetailIntent.LoadPlanShopInfo)
    }

    override fun loadWebViewUrl(url: String?) {
        // sendEvent suspends, so non-suspending callers launch it in viewModelScope.
        viewModelScope.launch { sendEvent(PlanShopDetailEvent.LoadWebViewUrl(url)) }
    }

    override fun showGroupPlanShopListPopup(list: ArrayList<GroupPlanShop>?) {
        viewModelScope.launch { sendEvent(PlanShopDetailEvent.ShowGroupPlanShopListPopup(list)) }
    }

    suspend fun dataResultSuccess(info: PlanShopInfo) {
        // Together with sendEndPlanShopLayerEvent, exactly one of DataLoadSuccess or
        // ShowEndPlanShopLayer is sent for each loaded info.
        if (!info.useEndPlanShopLayer()) {
            sendEvent(PlanShopDetailEvent.DataLoadSuccess)
        }
    }

    // Endless sections get keys after the category list section, one per theme.
    fun getEndlessSectionKey(themeId: String): Int {
        // If the map is empty the first theme gets CTG_LIST.ordinal + 1 and the next new theme
        // gets that value + 1. Asking again for a known themeId returns its stored key.
        return endlessSectionKeyMap.getOrPut(themeId) {
            val maxKey = endlessSectionKeyMap.values.maxOrNull() ?: PlanShopDetailSection.CTG_LIST.ordinal
            maxKey + 1
        }
    }

    override fun getThemeIdBySectionKey(sectionKey: Int): String? {
        // This is a linear reverse lookup that returns the first matching theme. It gives null
        // once the map has been cleared.
        endlessSectionKeyMap.forEach { if (it.value == sectionKey) return it.key }
        return null
    }

    fun getPlanShopInfo(): PlanShopInfo? = planShopInfo

    fun setPlanShopInfo(info: PlanShopInfo?) { planShopInfo = info }

    override fun onClickCategoryTab(
        data: CategoryTabData<PlanShopThemeItem>,
        indexInfo: CategoryTabIndexer.IndexInfo,
        isAttachedToStickyHolder: Boolean,
        position: Int
    ) {
        showLoading()
        // In-flight requests are cancelled before the keys are cleared, so an old response cannot
        // add holders under keys that no longer exist.
        cancelNetwork()
        endlessSectionKeyMap.clear()
        if (isAttachedToStickyHolder) { scrollToPosition(position, 0) }

        // Keeps the previous cornrSetDivCd when selectedPosition is outside tabList or the tab has no
        // origin value.
        planShopDetailState.cornrSetDivCd = data.tabList.getOrNull(data.selectedPosition)?.origin?.cornrSetDivCd ?: planShopDetailState.cornrSetDivCd
        // cornrSetDivCd is written to the shared state before the copy, so the snapshot sent with
        // the intent carries the new value along with the selected tab index.
        val newState = planShopDetailState.copy(currentThemeIndex = data.selectedPosition)
        sendIntent(PlanShopDetailIntent.LoadEndless(true, newState))
    }

    suspend fun sendUpdateTitleBarEvent(info: PlanShopInfo) {
        sendEvent(PlanShopDetailEvent.UpdateTitleBar(info))
    }

    /**
     * Returns true only when the end layer event was sent. loadPlanShopInfo ignores the result.
     */
    suspend fun sendEndPlanShopLayerEvent(info: PlanShopInfo): Boolean {
        if (info.useEndPlanShopLayer()) {
            sendEvent(PlanShopDetailEvent.ShowEndPlanShopLayer(info))
            return true
        }
        return false
    }

    fun updateState(info: PlanShopInfo) {
        planShopInfo = info
        planShopDetailState.dispCmptId = info.dispCmptId
        planShopDetailState.reqSiteNo = info.reqSiteNo
        // A null theme list becomes empty, which makes loadEndlessApi return without a request.
        planShopDetailState.themeList = info.themeList ?: arrayListOf()
    }

    fun loadApiFirst() {
        val newState = planShopDetailState.copy(currentThemeIndex = DEFAULT_TAB_INDEX)
        // Always restarts at the first tab with clicked set to true, so the endless flow resets
        // the page and clears old sections.
        sendIntent(PlanShopDetailIntent.LoadEndless(true, newState))
    }

    /**
     * The state passed in is used to build requests, but tab index and page results are written
     * back to the shared planShopDetailState and worker.
     */
    private suspend fun loadEndlessApi(endlessIntent: EndlessIntent, isClicked: Boolean = false, state: PlanShopDetailState) {
        val currentState = state

        // An empty theme list sends no request, so loading is hidden here.
        if (currentState.themeList.isEmpty()) {
            hideLoading()
            return
        }

        // Requests from getEndlessFlow are loaded one after another through flatMapConcat. A
        // clicked request resets the worker's page before loading.
        endlessCategoryViewModel
            .getEndlessFlow(
                isClicked,
                EndlessTabInfo(currentState.themeList, currentState.currentThemeIndex),
                endlessIntent
            )
            .flatMapConcat { request ->
                endlessCategoryViewModel.loadEndlessDataFlow(request) { endlessRequest ->
                    if (endlessRequest.isClicked) {
                        planShopEndlessWorker.resetPage()
                    }
                    planShopEndlessWorker.loadEndlessDataInfo(currentState)
                }
            }
            .flatMapConcat { result ->
                val successResult = result.result.toSuccess()

                successResult?.let {
                    val isClicked = result.endlessInfo.isClicked
                    val data = successResult.getOrNull()
                    // hasNext is a string field, so only the exact text "true" counts. Missing
                    // data counts as no next page.
                    val isHasNext = data?.planShopItemInfo?.hasNext == "true"
                    val lastInfo = result.endlessInfo.tabInfo
                    val lastPage = planShopEndlessWorker.page

                    endlessCategoryViewModel.doEndlessFlow(
                        EndlessResponseInfo(isClicked, isHasNext, lastInfo, lastPage),
                        result.result
                    ) { endlessResult, endlessData ->
                        planShopDetailState.currentThemeIndex = endlessResult.nextTabInfo.tabIndex
                        planShopEndlessWorker.page = endlessResult.nextCurPage

                        processVM(endlessResult.hasNext) {
                            if (endlessResult.isClicked) {
                                // A clicked load replaces everything below the category list, and
                                // the keys are cleared so the new theme gets the first key after
                                // CTG_LIST again.
                                removeSectionAfter(PlanShopDetailSection.CTG_LIST)
                                endlessSectionKeyMap.clear()
                            }

                            val currentTheme = endlessResult.curTabInfo.tabList[endlessResult.curTabInfo.tabIndex] as PlanShopThemeItem
                            val sectionKey = getEndlessSectionKey(currentTheme.themeId.orEmpty())
                            val data = endlessData.toSuccess()?.getOrNull()
                            data?.run {
                                addHolderInfoList(this.titleHolder, sectionKey)
                                addHolderInfoList(this.itemHolderList, sectionKey)
                            }
                        }
                    }
                } ?: flow { emit(result.result) }
            }
            .catch { e ->
                LogUtil.d(LOG, "error:${e.message}")
                // Exceptions upstream end the flow here: loading is hidden and a network failure
                // is reported instead of reaching collect.
                hideLoading()
                networkFail()
            }
            .collect {
                if (it is ApiResult.Success) {
                    hideLoading()
                }
                // Only FrontResultException errors go to processResultError. Other errors just
                // hide loading.
                if (it is ApiResult.Error) {
                    hideLoading()
                    val error = it.exception
                    if (error is FrontResultException) {
                        processResultError(error.error)
                    }
                }
            }
    }

    private suspend fun loadPlanShopInfo() {
        showLoading()
        // Clears the section keys and page and rebuilds the state, so the new info starts from a
        // clean state.
        resetData()

        planShopInfoWorker.loadPlanShopInfo(planShopDetailState).collect {
            if (it is FlowResult.Success) {
                val planShopInfoData = it.data
                val planShopInfo = planShopInfoData.planShopInfo
                // The state is updated first, so themeList is filled before loadApiFirst copies
                // the state.
                updateState(planShopInfo)
                sendUpdateTitleBarEvent(planShopInfo)
                sendEndPlanShopLayerEvent(planShopInfo)
                networkSuccess()
                dataResultSuccess(planShopInfo)
                // With an end layer only the header and category sections are set and no endless
                // load starts, so loading is hidden here. Otherwise loading stays visible until
                // the endless result arrives.
                if (planShopInfo.useEndPlanShopLayer()) {
                    processVM(false) {
                        setHolderInfo(planShopInfoData.planShopHeaderHolderInfo, PlanShopDetailSection.HEADER)
                        setHolderInfo(planShopInfoData.categoryHolderInfo, PlanShopDetailSection.CTG_LIST)
                    }
                    hideLoading()
                } else {
                    processVM(false) {
                        setHolderInfo(planShopInfoData.planShopHeaderHolderInfo, PlanShopDetailSection.HEADER)
                        setHolderInfo(planShopInfoData.categoryHolderInfo, PlanShopDetailSection.CTG_LIST)
                    }
                    loadApiFirst()
                }
            }

            if (it is FlowResult.Failure) {
                hideLoading()
                val error = it.exception
                if (error is FrontResultException) {
                    // networkFail is reported only when the error code was not handled by
                    // processResultError.
                    val isSuccess = processResultError(error.error)
                    if (isSuccess.not()) {
                        networkFail()
                    }
                }
            }
        }
    }

    suspend fun mapIntent(intent: PlanShopDetailIntent) {
        when (intent) {
            is PlanShopDetailIntent.LoadPlanShopInfo -> loadPlanShopInfo()
            is PlanShopDetailIntent.ScrollToPosition -> sendEvent(PlanShopDetailEvent.ScrollToPosition(intent.position, 0))
            is PlanShopDetailIntent.LoadEndless -> loadEndlessApi(intent, intent.clicked, intent.state)
            is PlanShopDetailIntent.LoadApi -> {
                // LoadApi works on a copy, so the tab click path's later edits to the shared state
                // do not change its request.
                val endlessState = planShopDetailState.copy()
                loadEndlessApi(intent, false, endlessState)
            }
            else -> { }
        }
    }

    // Returns true when the error code was handled by sending an event.
    suspend fun processResultError(result: FrontResult?): Boolean {
        // A null result or a missing dtlCode returns false without sending anything.
        val retCode = result?.dtlCode ?: return false
        val retMsg = result.dtlMsg
        when (retCode) {
            "10" -> {
                // A blank server message falls back to the app's end-message string resource.
                val message = if (retMsg.isNullOrBlank()) {
                    SsgApplication.getContext().getString(R.string.planshop_detail_end_msg)
                } else {
                    retMsg
                }
                sendEvent(PlanShopDetailEvent.ShowEndAlert(message))
            }
            "20" -> sendEvent(PlanShopDetailEvent.ShowAlert(retMsg))
            "30" -> sendEvent(PlanShopDetailEvent.ShowEndAlert(retMsg))
            else -> return false
        }
        return true
    }

    private fun resetData() {
        val currentState = planShopDetailState
        // The state is rebuilt from its own identifying fields, which keeps the site, component,
        // theme and URL but drops everything loaded since.
        initPlanShopDetailState(
            planShopSiteNo = currentState.planShopSiteNo,
            dispCmptId = currentState.dispCmptId,
            themeId = currentState.themeId,
            isForcedSiteNo = currentState.isForcedSiteNo,
            url = currentState.url
        )
        endlessSectionKeyMap.clear()
        planShopEndlessWorker.resetPage()
    }

    private fun scrollToPosition(matchPosition: Int, offset: Int) {
        viewModelScope.launch {
            sendEvent(PlanShopDetailEvent.ScrollToPosition(matchPosition, offset))
        }
    }

    override fun onCleared() {
        // channelScope is not tied to viewModelScope, so it is released here to stop intent
        // processing.
        channelScope.releaseCoroutine()
        super.onCleared()
    }

    companion object {
        private const val LOG = "PlanShopDetailViewModel"
        /**
         * Index of the first theme tab, used by loadApiFirst.
         */
        private const val DEFAULT_TAB_INDEX = 0
    }

}
