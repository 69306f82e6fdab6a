/*
 * Runs a plan shop detail screen as an intent-driven view model: each `sendIntent` call passes
 * through the channel delegate to `mapIntent`, which runs on `channelScope`. `loadInit` queues a
 * plan shop info load. That load fills the shared `planShopDetailState`, sends title-bar and
 * end-layer events, and sets the header and category sections. It then queues an endless load for
 * theme 0. Endless loads page through the current theme's items and place each theme in its own
 * section, tracked by `endlessSectionKeyMap`. `initPlanShopDetailState` must run before any intent
 * that reads the state.
 */
package com.minolio.base.presentation.productlist.planshop.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.environs.SsgApplication
import com.minolio.base.data.entity.common.planshopdetail.GroupPlanShop
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import com.minolio.base.data.entity.common.planshopdetail.PlanShopThemeItem
import com.minolio.base.data.entity.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import unnamed.BridgeCallback
import unnamed.CategoryTab
import unnamed.CategoryTabData
import unnamed.CategoryTabItem
import unnamed.ChannelCoroutineScope
import unnamed.ReactingLogProvider as CommTypeAndIdLogProvider
import unnamed.EndlessCategoryViewModel
import unnamed.EndlessFlowParam
import unnamed.EndlessTag as EndlessIntent
import unnamed.EndlessTabInfo
import kotlinx.coroutines.flow.SharedFlow as EventChannelFlow
import unnamed.IPlanShopDetailViewModel
import unnamed.TaskCanceller as IRepository
import unnamed.IntentChannel as IntentEventChannel
import unnamed.IntentChannelDelegate as IntentEventChannelImpl
import unnamed.LogCommType
import unnamed.LogUtil
import unnamed.NetworkResult
import unnamed.PlanShopDetailEvent
import unnamed.PlanShopDetailIntent
import unnamed.PlanShopDataSource as PlanShopDetailRepository
import unnamed.PlanShopDetailState
import unnamed.PlanShopEndlessLoader2 as PlanShopEndlessWorker
import unnamed.PlanShopInfoLoader as PlanShopInfoWorker
import unnamed.PlanShopResultException
import unnamed.PlanShopSectionType
import unnamed.R
import unnamed.getOrNull
import unnamed.toSuccess

class PlanShopDetailViewModel(
    private val repository: PlanShopDetailRepository,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback), IPlanShopDetailViewModel,
    IntentEventChannel<PlanShopDetailIntent, PlanShopDetailEvent> {

    companion object {
        private const val LOG = "PlanShopDetailViewModel"
        private const val DEFAULT_TAB_INDEX = 0
    }
    /**
     * Every `IntentEventChannel` member below forwards to this delegate, so intents and events
     * share one channel implementation.
     */
    private val channelDelegate = IntentEventChannelImpl<PlanShopDetailIntent, PlanShopDetailEvent>()
    
    /**
     * Maps a theme id, which may be null, to its section key. It is cleared on a tab click, on a
     * clicked endless result and on reset, so section keys restart after each of these.
     */
    private val endlessSectionKeyMap = ArrayMap<String?, Int>()
    /**
     * Reading this before `initPlanShopDetailState` throws `UninitializedPropertyAccessException`.
     * `updateState` and the endless callback also mutate it in place.
     */
    private lateinit var planShopDetailState: PlanShopDetailState

    private var planShopInfo: PlanShopInfo? = null

    private val logProviderCommTypeAndId: CommTypeAndIdLogProvider =  CommTypeAndIdLogProvider(bridgeCallback)
    /**
     * Both workers get the same log provider, so the comm type and id set in
     * `initPlanShopDetailState` apply to the logging of each.
     */
    private val planShopInfoWorker: PlanShopInfoWorker = PlanShopInfoWorker(viewModelScope, repository, bridgeCallback, logProviderCommTypeAndId)
 
    private val planShopEndlessWorker: PlanShopEndlessWorker = PlanShopEndlessWorker(viewModelScope, repository, bridgeCallback, logProviderCommTypeAndId)

    private val channelScope = ChannelCoroutineScope()
    
    private val endlessCategoryViewModel = EndlessCategoryViewModel()

    init {
        // From construction on, intents sent through `sendIntent` are handled by `mapIntent` in
        // `channelScope`, which is released in `onCleared`.
        startChannelFlow(channelScope, ::mapIntent)
    }

    override val iRepository: IRepository get() = repository

    override fun startChannelFlow(
        scope: CoroutineScope,
        intent: suspend (PlanShopDetailIntent) -> Unit
    ): Job? = channelDelegate.startChannelFlow(scope, intent)
    override val eventChannelFlow: EventChannelFlow<PlanShopDetailEvent> get() = channelDelegate.eventChannelFlow
    override fun cancelChannel() = channelDelegate.cancelChannel()
    override fun sendIntent(intent: PlanShopDetailIntent) = channelDelegate.sendIntent(intent)
    override suspend fun sendEvent(event: PlanShopDetailEvent) = channelDelegate.sendEvent(event)

    /**
     * Reverse lookup by linear scan. `getEndlessSectionKey` hands out distinct values, so at most
     * one key matches. Returns null when nothing matches or when the matching theme id is itself
     * null.
     */
    override fun getThemeIdBySectionKey(sectionKey: Int): String? {
        endlessSectionKeyMap.forEach { (key, value) ->
            if (value == sectionKey) {
                return key
            }
        }
        return null
    }

    fun getPlanShopInfo(): PlanShopInfo? = planShopInfo

    // Each theme gets its own section key, numbered after the category list section.
    private fun getEndlessSectionKey(themeId: String?): Int {
        // Example: if `CTG_LIST.ordinal` is n, the first theme gets n+1 and the next new theme
        // n+2. A repeated theme id gets its stored key back.
        return endlessSectionKeyMap.getOrPut(themeId) {
            (endlessSectionKeyMap.values.maxOrNull() ?: PlanShopSectionType.CTG_LIST.ordinal) + 1
        }
    }

    fun initPlanShopDetailState(
        planShopSiteNo: String?,
        dispCmptId: String?,
        themeId: String?,
        isForcedSiteNo: Boolean,
        url: String?
    ) {
        // `resetData` also calls this with the current fields, so any state field not passed here
        // is rebuilt by the constructor rather than carried over.
        this.planShopDetailState = PlanShopDetailState(
            planShopSiteNo,
            dispCmptId,
            themeId,
            isForcedSiteNo,
            url
        )
        logProviderCommTypeAndId.setCommTypeAndId(LogCommType.PNSHOP, dispCmptId)
    }

    fun setPlanShopInfo(planShopInfo: PlanShopInfo?) {
        this.planShopInfo = planShopInfo
    }

    private fun loadApiFirst() {
        // `clicked = true` makes the endless worker reset its page, and makes the result replace
        // every section after the category list.
        sendIntent(PlanShopDetailIntent.LoadEndless(clicked = true, state = planShopDetailState.copy(currentThemeIndex = DEFAULT_TAB_INDEX)))
    }

    override fun loadInit() {
        sendIntent(PlanShopDetailIntent.LoadPlanShopInfo)
    }

    override fun loadApi() {
        // Not clicked, so paging continues from the worker's current page with a copy of the
        // current state.
        sendIntent(PlanShopDetailIntent.LoadMore())
    }

    override fun onClickCategoryTab(
        data: CategoryTabData<CategoryTabItem>,
        indexInfo: CategoryTab.IndexInfo,
        isBottomSheet: Boolean,
        isAttachedToStickyHolder: Boolean,
        position: Int
    ) {
        showLoading()
        // Cancels in-flight requests so a slower response for the old tab cannot add sections
        // after the new tab is chosen.
        cancelNetwork()

        endlessSectionKeyMap.clear()
        if (isAttachedToStickyHolder) {
            scrollToPosition(position, 0)
        }
        // Only the copy carries the new index. The shared state's `currentThemeIndex` is updated
        // later, inside the `doEndlessFlow` callback.
        val newState = planShopDetailState.copy(currentThemeIndex = data.selectedPos)
        sendIntent(PlanShopDetailIntent.LoadEndless(clicked = true, state = newState))
    }

    override fun loadWebViewUrl(url: String?) {
        // `sendEvent` suspends, so each event sender here launches in `viewModelScope`.
        viewModelScope.launch {
            sendEvent(PlanShopDetailEvent.LoadWebViewUrl(url))
        }
    }

    override fun showRelatedPlanShopPopup(groupBelPlanShopList: ArrayList<GroupPlanShop>?) {
        viewModelScope.launch {
            sendEvent(PlanShopDetailEvent.ShowRelatedPlanShopPopup(groupBelPlanShopList))
        }
    }

    override fun onCleared() {
        // Stops intent handling before the base class clears the rest.
        channelScope.releaseCoroutine()
        super.onCleared()
    }

    /**
     * Only the string "true", in any letter case, counts as ended.
     */
    private fun isEndPlanShop(planShopInfo: PlanShopInfo): Boolean = planShopInfo.isShowEndPlanshopLayer().equals("true", ignoreCase = true)

    /**
     * Returns true when the end layer event was sent.
     */
    private suspend fun sendEndPlanShopLayerEvent(planShopInfo: PlanShopInfo): Boolean {
        if (isEndPlanShop(planShopInfo)) {
            sendEvent(PlanShopDetailEvent.ShowEndPlanShopLayer(planShopInfo))
            return true
        }
        return false
    }

    private suspend fun sendUpdateTitleBarEvent(planShopInfo: PlanShopInfo) {
        sendEvent(PlanShopDetailEvent.UpdateTitleBar(planShopInfo))
    }

    private fun scrollToPosition(targetPosition: Int, offset: Int) {
        viewModelScope.launch {
            sendEvent(PlanShopDetailEvent.ScrollToPosition(targetPosition, offset))
        }
    }
    
    /**
     * Example: code "601" with a blank message sends the end message using the string resource.
     * Code "604" passes its message as is. Code "603" sends an error message. Any other code, a
     * null result or an empty code returns false.
     */
    private suspend fun processResultError(result: Result?): Boolean {
        var handled = false  
        if (result != null && !result.code.isNullOrEmpty()) {
            val errorCode = result.code
            val errorMsg = result.msg
            when (errorCode) {
                "601",
                "604" -> {
                    val exceptionMsg = if (errorMsg.isNullOrBlank() && errorCode == "601") {
                        SsgApplication.getContext()
                            .getString(R.string.planshop_detail_end_msg)
                    } else errorMsg
                    sendEvent(PlanShopDetailEvent.ShowEndPlanShopMessage(exceptionMsg))
                    handled = true
                }
                "603" -> {
                    sendEvent(PlanShopDetailEvent.ShowErrorMessage(errorMsg))
                    handled = true
                }
            }
        }
        return handled
    }

    private suspend fun loadPlanShopInfo() {
        // `resetData` runs before the request, so the section keys and the endless page start over
        // for the reloaded plan shop.
        showLoading()
        resetData()
        planShopInfoWorker.loadPlanShopInfo(planShopDetailState).collect { result ->
            if (result is NetworkResult.Success) {
                val data = result.data
                val planShopInfo = data.planShopInfo
                // Stored before any event is sent, so `getPlanShopInfo` already returns the new
                // info when the UI reacts.
                updateState(planShopInfo)
                sendUpdateTitleBarEvent(planShopInfo)
                sendEndPlanShopLayerEvent(planShopInfo)
                networkSuccess()
                // An ended plan shop shows only the header and starts no endless load, so loading
                // is hidden here. In the other branch, loading stays visible until the endless
                // load hides it.
                if (isEndPlanShop(planShopInfo)) {
                    processVM(false) {
                        setHolderInfo(data.planShopHeaderHolderInfo, PlanShopSectionType.HEADER)
                    }
                    hideLoading()
                } else {
                    processVM(false) {
                        setHolderInfo(data.planShopHeaderHolderInfo, PlanShopSectionType.HEADER)
                        setHolderInfo(data.categoryHolderInfo, PlanShopSectionType.CTG_LIST)
                    }
                    loadApiFirst()
                }
            }
            // Only a `PlanShopResultException` reaches `processResultError`. `networkFail` is
            // called only when that returns false.
            if (result is NetworkResult.Error) {
                val exception = result.exception
                hideLoading()
                if (exception is PlanShopResultException) {
                    val handled = processResultError(exception.error)
                    if (!handled) {
                        networkFail()
                    }
                }
            }
        }
    }

    private fun updateState(planShopInfo: PlanShopInfo) {
        this.planShopInfo = planShopInfo
        planShopDetailState.apply {
            dispCmptId = planShopInfo.getDispCmptId()
            apiSiteNoList = planShopInfo.getAplSiteNoList()
            // A null theme list becomes empty, which makes `loadEndlessApi` return early.
            themeList = planShopInfo.getThemeList() ?: arrayListOf()
        }
    }
    
    private suspend fun loadEndlessApi(
        intent: EndlessIntent,
        clicked: Boolean = false,
        state: PlanShopDetailState
    ) {
        // With no themes there is nothing to page, so only the loading indicator is cleared.
        if (state.themeList.isEmpty()) {
            hideLoading()
            return
        }

        // `getEndlessFlow` yields tab info for the request, and `loadEndlessDataFlow` fetches one
        // page. `doEndlessFlow` then handles success results, while non-success results pass
        // straight to `collect` through the fallback flow.
        endlessCategoryViewModel
            .getEndlessFlow(clicked, EndlessTabInfo(state.themeList, state.currentThemeIndex), intent)
            .flatMapConcat { endlessInfo ->
                endlessCategoryViewModel.loadEndlessDataFlow(endlessInfo) { info ->
                    if (info.isClicked) {
                        planShopEndlessWorker.resetPage()
                    }
                    planShopEndlessWorker.loadEndlessDataInfo(state)
                }
            }
            .flatMapConcat { result ->
                result.result.toSuccess()?.let { success ->
                    val hasNext = success.getOrNull()?.planShopItemInfo?.hasNext
                    // `hasNext` counts only when it equals the exact string "true". A null or any
                    // other value ends paging.
                    endlessCategoryViewModel.doEndlessFlow(
                        EndlessFlowParam(
                            result.endlessInfo.isClicked,
                            hasNext == "true",
                            result.endlessInfo.tabInfo,
                            planShopEndlessWorker.page
                        ),
                        result.result
                    ) { endlessResult, resultData ->
                        planShopDetailState.currentThemeIndex = endlessResult.nextTabInfo.tabIndex
                        planShopEndlessWorker.page = endlessResult.nextCurPage
                        processVM(endlessResult.hasNext) {
                            if (endlessResult.isClicked) {
                                // Removes the sections of the previous tab and restarts key
                                // numbering for the new one.
                                removeSectionAfter(PlanShopSectionType.CTG_LIST)
                                endlessSectionKeyMap.clear()
                            }
                            val tabInfo = endlessResult.curTabInfo
                            // The cast requires every tab item to be a `PlanShopThemeItem`. Any
                            // other type throws `ClassCastException`.
                            val themeId = (tabInfo.tabList[tabInfo.tabIndex] as PlanShopThemeItem).themeId
                            val sectionKey = getEndlessSectionKey(themeId)
                            resultData.toSuccess()?.getOrNull()?.let { data ->
                                addHolderInfoList(data.titleHolder, sectionKey)
                                addHolderInfoList(data.itemHolderList, sectionKey)
                            }
                        }
                    }
                } ?: flow { emit(result.result) }
            }
            .catch { throwable ->
                LogUtil.d(LOG, "error:" + throwable.message)
                // An exception anywhere in the chain ends this load with loading hidden and a
                // network failure shown.
                hideLoading()
                networkFail()
            }
            .collect {
                // Success and error results end the loading state. Error codes are passed to
                // `processResultError` here, and its result is not checked.
                when (it) {
                    is NetworkResult.Success -> {
                        hideLoading()
                    }
                    is NetworkResult.Error -> {
                        val exception = it.exception
                        hideLoading()
                        if (exception is PlanShopResultException) {
                            val error = exception.error
                            processResultError(error)
                        }
                    }
                    else -> Unit
                }
            }
    }

    private suspend fun mapIntent(intent: PlanShopDetailIntent) {
        // Dispatches each intent to its loader. `LoadMore` passes a snapshot copy of the state.
        when (intent) {
            is PlanShopDetailIntent.LoadPlanShopInfo ->  {
                loadPlanShopInfo()
            }
            is PlanShopDetailIntent.LoadEndless -> loadEndlessApi(intent, intent.clicked, intent.state)
            is PlanShopDetailIntent.LoadMore -> loadEndlessApi(intent, false, planShopDetailState.copy())
            is PlanShopDetailIntent.ScrollToPosition -> sendEvent(PlanShopDetailEvent.ScrollToPosition(intent.position, 0))
            else -> Unit
        }
    }

    private fun resetData() {
        with(planShopDetailState) {
            // Rebuilds the state from its constructor fields and sets the log comm type again.
            initPlanShopDetailState(planShopSiteNo, dispCmptId, themeId, isForcedSiteNo, url)
        }
        endlessSectionKeyMap.clear()
        planShopEndlessWorker.resetPage()
    }

}
