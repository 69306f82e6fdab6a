/*
 * Drives a plan shop detail screen: intents sent through an IntentChannelDelegate are handled by
 * mapIntent on channelScope, and UI work goes back out as PlanShopAction events. An Initial intent
 * loads the plan shop info, fills the header and category sections, then either shows the end
 * layer or queues a first endless load for tab 0. Endless loads chain EndlessFlowRepository flows
 * with PlanShopEndlessLoader2, which holds the current page, and each theme's holders go into a
 * section whose key endlessSectionKeyMap assigns. initPlanShopDetailState must run before
 * loadInit, a tab click or any load, because planShopDetailState is lateinit.
 */
package com.minolio.feature.nontemplate.planshopdetail.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import com.api.abcmm.result.FrontResult
import com.environs.SsgApplication
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.nontemplate.planshopdetail.data.entity.GroupPlanShop
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopThemeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import unnamed.BridgeCallback
import unnamed.CommType
import unnamed.CoroutineScopeHolder
import unnamed.DataState2
import unnamed.EndlessFlowRepository
import unnamed.EndlessParam
import unnamed.EndlessTabInfo
import unnamed.FlowResult
import unnamed.HolderInfo
import unnamed.IntentChannel
import unnamed.IntentChannelDelegate
import unnamed.LogUtil
import unnamed.PlanShopAction
import unnamed.PlanShopDataSource
import unnamed.PlanShopDetailCallback
import unnamed.PlanShopDetailIntent
import unnamed.PlanShopDetailState
import unnamed.PlanShopEndlessLoader2
import unnamed.PlanShopInfoLoader
import unnamed.SectionType as PlanShopSection
import unnamed.ReactingLogProvider
import unnamed.StringResources
import unnamed.TabListState as TabSheetData
import unnamed.TaskController
import unnamed.EndlessTag as UiAction
import unnamed.FrontResultError
import unnamed.FrontResultException
import unnamed.getOrNull
import unnamed.isTrueY
import unnamed.toSuccess

/**
 * Serves the UI as a PlanShopDetailCallback and meets IntentChannel by forwarding every channel
 * call to intentChannel.
 */
class PlanShopDetailViewModel(
    private val repository: PlanShopDataSource,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback), PlanShopDetailCallback, IntentChannel<PlanShopDetailIntent, PlanShopAction> {

    companion object {
        private const val DEFAULT_TAB_INDEX = 0
        private const val LOG = "PlanShopDetailViewModel"
    }

    /**
     * Reading this before initPlanShopDetailState throws UninitializedPropertyAccessException, so
     * every load path depends on that call happening first.
     */
    private lateinit var planShopDetailState: PlanShopDetailState
    var planShopInfo: PlanShopInfo? = null
    private val intentChannel = IntentChannelDelegate<PlanShopDetailIntent, PlanShopAction>()
    private val logProvider = ReactingLogProvider(bridgeCallback)
    /**
     * Both loaders share viewModelScope, the repository and one logProvider, whose comm type and
     * id are set in initPlanShopDetailState.
     */
    private val planShopInfoWorker =
        PlanShopInfoLoader(
            viewModelScope,
            repository,
            bridgeCallback,
            logProvider
        )

    /**
     * Owns the endless page counter: it is reset on clicked loads and in resetData, and advanced
     * from doEndlessFlow results.
     */
    internal val planShopEndlessWorker =
        PlanShopEndlessLoader2(
            viewModelScope,
            repository,
            bridgeCallback,
            logProvider
        )

    /**
     * Maps a theme id to its section key; it is cleared on tab clicks, in resetData, and when a
     * clicked endless result is applied.
     */
    internal val endlessSectionKeyMap = ArrayMap<String, Int>()
    private val channelScope = CoroutineScopeHolder()
    private val endlessCategoryViewModel = EndlessFlowRepository()

    init {
        // Registers mapIntent as the handler for intents sent through sendIntent, running on
        // channelScope until onCleared releases it.
        startChannelFlow(channelScope, ::mapIntent)
    }

    internal fun getEndlessSectionKey(themeId: String): Int {
        var key = endlessSectionKeyMap[themeId]
        if (key == null) {
            // New keys follow the largest key in use, or CTG_LIST when the map is empty: with
            // CTG_LIST at ordinal n, the first theme gets n+1 and the next gets n+2.
            key = (endlessSectionKeyMap.values.maxOrNull() ?: PlanShopSection.CTG_LIST.ordinal).plus(1)
            endlessSectionKeyMap[themeId] = key
        }
        return key
    }

    private fun loadApiFirst() {
        // The copy starts at the first tab, and the true flag marks the load as clicked, which
        // resets the page and replaces the old endless sections.
        val state = planShopDetailState.copy(currentThemeIndex = DEFAULT_TAB_INDEX)
        sendIntent(PlanShopDetailIntent.LoadEndlessData(true, state))
    }

    /**
     * An empty theme list hides loading and returns before any flow is built, so nothing is
     * emitted or collected.
     */
    private suspend fun loadEndlessApi(intent: UiAction, isClicked: Boolean = false, state: PlanShopDetailState) {
        if (state.themeList.isEmpty()) {
            hideLoading()
            return
        }

        // The chain runs four stages: build the endless request, load the page through the worker,
        // turn a success into section updates with doEndlessFlow, and report the outcome to
        // collect.
        endlessCategoryViewModel.getEndlessFlow(isClicked, EndlessTabInfo(state.themeList, state.currentThemeIndex), intent)
            .flatMapConcat { endlessData ->
                endlessCategoryViewModel.loadEndlessDataFlow(endlessData) { endlessInfo ->
                    if (endlessInfo.isClicked) {
                        // A clicked load starts paging again instead of continuing from the page
                        // used by the previous theme.
                        planShopEndlessWorker.resetPage()
                    }
                    // Loads with the state snapshot passed in, not the live planShopDetailState,
                    // so a later tab change does not alter this request.
                    planShopEndlessWorker.loadEndlessDataInfo(state)
                }
            }
            .flatMapConcat { previewData ->
                previewData.result.toSuccess()
                    ?.let { result ->
                        endlessCategoryViewModel.doEndlessFlow(
                            EndlessParam(previewData.endlessInfo.isClicked, result.getOrNull()?.planShopItemInfo?.hasNext.isTrueY(), previewData.endlessInfo.tabInfo, planShopEndlessWorker.page),
                            previewData.result
                        ) { data, flowResult ->
                            planShopDetailState.currentThemeIndex = data.nextTabInfo.tabIndex
                            // Storing the next page here lets the following LoadEndlessDataMore
                            // continue from where this page ended.
                            planShopEndlessWorker.page = data.nextCurPage
                            processVM(data.hasNext) {
                                if (data.isClicked) {
                                    // A clicked load drops the old endless sections and their
                                    // keys, while the header and category sections above them
                                    // stay.
                                    this.removeSectionAfter(PlanShopSection.CTG_LIST)
                                    endlessSectionKeyMap.clear()
                                }

                                // This cast requires the tab list to hold PlanShopThemeItem
                                // entries; a null themeId becomes an empty string, so all such
                                // themes share one key.
                                val themeId = (data.curTabInfo.tabList[data.curTabInfo.tabIndex] as PlanShopThemeItem).themeId
                                val key = getEndlessSectionKey(themeId.orEmpty())
                                // The title holders are added before the item holders, under the
                                // same section key.
                                flowResult.toSuccess()?.getOrNull()?.let { addHolderInfoList(it.titleHolder, key); addHolderInfoList(it.itemHolderList, key) }
                            }
                        }
                    }
                    ?: flow { emit(previewData.result) }
            }
            .catch { error ->
                LogUtil.d(LOG, "error:${error.message}")
                // A thrown error ends the flow here, so loading is hidden and a network failure is
                // reported without reaching collect.
                hideLoading()
                networkFail()
            }
            .collect { result ->
                if (result is DataState2.Success) {
                    result.data
                    hideLoading()
                }

                if (result is DataState2.Error) {
                    val error = result.exception
                    hideLoading()
                    // Only a FrontResultError that carries a FrontResult can trigger a popup; the
                    // Boolean result is not used, so other errors just hide loading.
                    if (error is FrontResultError) {
                        processResultError(error.data as? FrontResult)
                    }
                }
            }
    }

    private suspend fun loadPlanShopInfo() {
        // Loading is shown before resetData, which rebuilds the state from the entry values and
        // clears the section keys and the page before the request.
        showLoading()
        resetData()
        planShopInfoWorker.loadPlanShopInfo(planShopDetailState)
            .collect { result ->
                if (result is FlowResult.Success) {
                    val previewData = result.data
                    val planShopInfo = previewData.planShopInfo
                    // The state is updated first so that the new themeList is in place before
                    // loadApiFirst queues the endless load.
                    updateState(planShopInfo)
                    sendUpdateTitleBarEvent(planShopInfo)
                    sendEndPlanShopLayerEvent(planShopInfo)
                    networkSuccess()
                    dataResultSuccess(planShopInfo)

                    processVM(false) {
                        setHolderInfo(previewData.planShopHeaderHolderInfo, PlanShopSection.HEADER)
                        setHolderInfo(previewData.categoryHolderInfo, PlanShopSection.CTG_LIST)
                    }

                    // With the end layer, no endless load starts; otherwise the first load goes
                    // out as a new intent rather than a direct call.
                    if (planShopInfo.useEndPlanShopLayer()) {
                        hideLoading()
                    } else {
                        loadApiFirst()
                    }
                }

                if (result is FlowResult.Failure) {
                    hideLoading()
                    val error = result.exception
                    // A FrontResultException whose error code processResultError handles shows a
                    // popup; every other failure reports a network failure.
                    if (error is FrontResultException) {
                        val processed = processResultError(error.error)
                        if (!processed) {
                            networkFail()
                        }
                    } else {
                        networkFail()
                    }
                }
            }
    }

    internal suspend fun mapIntent(intent: PlanShopDetailIntent) {
        when (intent) {
            is PlanShopDetailIntent.Initial -> {
                loadPlanShopInfo()
            }
            is PlanShopDetailIntent.LoadEndlessData -> {
                loadEndlessApi(intent, intent.clicked, intent.state)
            }
            is PlanShopDetailIntent.LoadEndlessDataMore -> {
                // Load-more passes false as the click flag and copies the live state, so the next
                // page is appended to the current theme.
                loadEndlessApi(intent, false, planShopDetailState.copy())
            }
            is PlanShopDetailIntent.ScrollToPosition -> {
                sendEvent(PlanShopAction.ScrollToPosition(intent.position, 0))
            }
        }
    }

    /**
     * Returns true only when a popup was sent. Codes "10" and "30" show the invalid popup, code
     * "20" shows the staff login popup, and null or any other code returns false.
     */
    private suspend fun processResultError(response: FrontResult?): Boolean {
        if (response == null) {
            return false
        }

        val dtlCd = response.dtlCode
        val dtlMsg = response.dtlMsg

        return when (dtlCd) {
            "10", "30" -> {
                // A blank message is swapped for the end-message resource only for "10"; for "30"
                // the blank message is passed on unchanged.
                val errorMsg = if (dtlMsg.isNullOrBlank() && dtlCd == "10") {
                    SsgApplication.getContext().getString(StringResources.planshop_detail_end_msg)
                } else {
                    dtlMsg
                }
                sendEvent(PlanShopAction.ShowInvalidPlanShopPopup(errorMsg))
                true
            }
            "20" -> {
                sendEvent(PlanShopAction.ShowStaffPlanShopNeedLoginPopup(dtlMsg))
                true
            }
            else -> false
        }
    }

    /**
     * Only these five entry values survive; every other state field gets whatever the
     * PlanShopDetailState constructor gives it.
     */
    private fun resetData() {
        val planShopSiteNo = planShopDetailState.planShopSiteNo
        val dispCmptId = planShopDetailState.dispCmptId
        val themeId = planShopDetailState.themeId
        val isForcedSiteNo = planShopDetailState.isForcedSiteNo
        val url = planShopDetailState.url
        initPlanShopDetailState(planShopSiteNo, dispCmptId, themeId, isForcedSiteNo, url)
        endlessSectionKeyMap.clear()
        planShopEndlessWorker.resetPage()
    }

    private fun scrollToPosition(position: Int, offset: Int) {
        // sendEvent suspends, so callers that don't suspend go through a launch in viewModelScope.
        viewModelScope.launch {
            sendEvent(PlanShopAction.ScrollToPosition(position, offset))
        }
    }

    private suspend fun sendEndPlanShopLayerEvent(planShopInfo: PlanShopInfo): Boolean {
        if (!planShopInfo.useEndPlanShopLayer()) {
            return false
        }

        sendEvent(PlanShopAction.ShowEndPlanShopLayer(planShopInfo))

        return true
    }

    private suspend fun sendUpdateTitleBarEvent(planShopInfo: PlanShopInfo) {
        sendEvent(PlanShopAction.UpdateTitleBar(planShopInfo))
    }

    /**
     * The log event is sent only when the end layer is not used, which is also the case where the
     * endless load starts.
     */
    private suspend fun dataResultSuccess(planShopInfo: PlanShopInfo) {
        if (!planShopInfo.useEndPlanShopLayer()) {
            sendEvent(PlanShopAction.SendPocLog)
        }
    }

    private fun updateState(planShopInfo: PlanShopInfo) {
        this@PlanShopDetailViewModel.planShopInfo = planShopInfo
        planShopDetailState.dispCmptId = planShopInfo.dispCmptId
        planShopDetailState.reqSiteNo = planShopInfo.reqSiteNo
        // A null theme list becomes an empty list, so loadEndlessApi then hides loading and
        // returns without building a flow.
        planShopDetailState.themeList = planShopInfo.themeList ?: ArrayList()
    }

    override fun cancelChannel() {
        intentChannel.cancelChannel()
    }

    override val eventChannelFlow get() = intentChannel.eventChannelFlow

    override val iRepository: TaskController get() {
        return repository
    }

    /**
     * Walks the map to find the theme id whose key matches, and returns null if none does; keys
     * from getEndlessSectionKey differ while the map is not cleared.
     */
    override fun getThemeIdBySectionKey(sectionKey: Int): String? {
        for (entry in endlessSectionKeyMap.entries) {
            entry.value?.let {
                if (it == sectionKey) {
                    return entry.key
                }
            }
        }
        return null
    }

    fun initPlanShopDetailState(
        planShopSiteNo: String?,
        dispCmptId: String?,
        themeId: String?,
        isForcedSiteNo: Boolean,
        url: String?
    ) {
        val state = PlanShopDetailState(planShopSiteNo, dispCmptId, themeId, isForcedSiteNo, url)
        // Sets the log provider to the PNSHOP comm type with this dispCmptId, shared by both
        // loaders.
        logProvider.setCommTypeAndId(CommType.PNSHOP, dispCmptId)
        planShopDetailState = state
    }

    override fun loadApi() {
        sendIntent(PlanShopDetailIntent.LoadEndlessDataMore())
    }

    override fun loadInit() {
        sendIntent(PlanShopDetailIntent.Initial)
    }

    override fun loadWebViewUrl(url: String?) {
        viewModelScope.launch {
            sendEvent(PlanShopAction.ShowWebView(url))
        }
    }

    /**
     * The channel scope is released before the base cleanup, ending intent collection.
     */
    override fun onCleared() {
        channelScope.releaseCoroutine()
        super.onCleared()
    }

    override fun onClickCategoryTab(data: TabSheetData<PlanShopThemeItem>, indexInfo: HolderInfo.IndexInfo, isAttachedToStickyHolder: Boolean, position: Int) {
        showLoading()
        // In-flight requests are cancelled and the section keys cleared before the new tab's load
        // is queued.
        cancelNetwork()
        endlessSectionKeyMap.clear()

        // Scrolling is requested only when the tab bar is attached to the sticky holder.
        if (isAttachedToStickyHolder) {
            scrollToPosition(position, 0)
        }

        // If the selected position has no tab, or the tab has no code, the current cornrSetDivCd is kept.
        planShopDetailState.cornrSetDivCd = data.tabList.getOrNull(data.selectedPosition)?.origin?.cornrSetDivCd ?: planShopDetailState.cornrSetDivCd
        // cornrSetDivCd is written to the live state before this copy, so the queued load carries
        // the new value.
        val state = planShopDetailState.copy(currentThemeIndex = data.selectedPosition)
        sendIntent(PlanShopDetailIntent.LoadEndlessData(true, state))
    }

    override suspend fun sendEvent(event: PlanShopAction) {
        intentChannel.sendEvent(event)
    }

    override fun sendIntent(intent: PlanShopDetailIntent) {
        intentChannel.sendIntent(intent)
    }

    override fun showGroupPlanShopListPopup(groupPlanShops: ArrayList<GroupPlanShop>?) {
        viewModelScope.launch {
            sendEvent(PlanShopAction.ShowGroupPlanShopListPopup(groupPlanShops))
        }
    }

    override fun startChannelFlow(scope: CoroutineScope, intent: suspend (PlanShopDetailIntent) -> Unit) =
        intentChannel.startChannelFlow(scope, intent)
}
