/*
 * Drives a trip plan-shop screen. Intents sent through the channel delegate are dispatched by
 * mapIntent. Init clears state and loads the category list, then stores the categories and the
 * default tab in tripPlanShopState. It adds the category section and queues an Endless intent for
 * that tab. Endless and LoadMore intents both run loadEndlessApi, which fetches a page through
 * EndlessApiWorker, moves the current tab and page on, and adds item holders under one section key
 * per category id. Tab clicks cancel network work, scroll to the category section and restart
 * paging from the chosen tab.
 */
package com.minolio.base.presentation.malltemplate.trip.planshop.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.base.data.entity.DispCtgList
import com.minolio.base.data.entity.common.planshop.PlanshopCtgList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import unnamed.Resource as ApiResult
import unnamed.BridgeCallback
import unnamed.CategoryApiWorker
import unnamed.CategoryTabs
import unnamed.ChannelDelegate
import unnamed.ChannelHost
import unnamed.CoroutineScopeHolder as ChannelScope
import unnamed.EndlessApiWorker
import unnamed.EndlessCategoryViewModel
import unnamed.EndlessTag as EndlessIntent
import unnamed.EndlessParams
import unnamed.EndlessResult
import unnamed.HolderInfo
import unnamed.TaskCanceller as IRepository
import unnamed.ReactingLogProvider as LogProvider
import unnamed.Logger
import unnamed.TripPlanShopEndlessHolderInfoUiData as PlanShopData
import unnamed.SectionType
import unnamed.TabInfo
import unnamed.TripPlanShopContract
import unnamed.TripPlanShopEvent
import unnamed.TripPlanShopIntent
import unnamed.TripPlanShopRepository
import unnamed.TripPlanShopState
import unnamed.getOrNull
import unnamed.toSuccess

class TripPlanShopViewModel constructor(
    private val repository: TripPlanShopRepository,
    logProvider: LogProvider,
    bridgeCallback: BridgeCallback,
) : GlobalViewModel(bridgeCallback), TripPlanShopContract,
    ChannelHost<TripPlanShopIntent, TripPlanShopEvent> by ChannelDelegate() {

    /**
     * Set from the category response only when its holder data is a CategoryTabs; while it stays
     * null, callers use tab 0.
     */
    private var defaultCtgTabIndex: Int? = null

    private val ctgApiWorker = CategoryApiWorker(repository, logProvider, bridgeCallback)

    override val iRepository: IRepository
        get() = this.repository

    private val endlessApiWorker = EndlessApiWorker(repository, logProvider, bridgeCallback)

    private var tripPlanShopState = TripPlanShopState()

    /**
     * Maps a category id to the section key its items are added under; it is cleared whenever
     * paging restarts, so keys are handed out again from the start.
     */
    private val endlessSectionKeyMap = ArrayMap<String?, Int>()

    private val channelScope = ChannelScope()

    private val endlessCategoryViewModel = EndlessCategoryViewModel()

    init {
        // Routes every intent sent through the channel delegate into mapIntent, using
        // channelScope.
        startChannelFlow(channelScope, ::mapIntent)
    }

    companion object {
        private const val LOG = "TripPlanShopViewModel"
        private const val DEFAULT_TAB_INDEX = 0
    }

    private suspend fun mapIntent(intent: TripPlanShopIntent) {
        when (intent) {
            TripPlanShopIntent.Init -> {
                loadCategory()
            }

            is TripPlanShopIntent.Endless -> {
                loadEndlessApi(intent = intent, isClicked = intent.clicked, state = intent.state)
            }

            is TripPlanShopIntent.LoadMore -> {
                // LoadMore copies the live state, so it goes on from the tab index that the last
                // loaded page stored.
                loadEndlessApi(intent = intent, isClicked = false, state = tripPlanShopState.copy())
            }
        }
    }

    private suspend fun loadCategory() {
        showLoading()
        // State, section keys and worker page are cleared before categories arrive, so a repeated
        // Init starts fresh.
        resetData()

        ctgApiWorker.loadCategory().collect { result ->
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data
                    networkSuccess()
                    data.categoryHolderInfo?.data?.let {
                        if (it as? CategoryTabs<*> != null) {
                            defaultCtgTabIndex = it.selectedPosition
                        }
                    }
                    updateState(data.planShopCtgList, defaultCtgTabIndex ?: 0)

                    processVM {
                        setHolderInfo(
                            data.categoryHolderInfo,
                            SectionType.CTG_LIST
                        )
                    }

                    // Paging starts only after updateState has stored the categories, because
                    // loadEndlessApi returns early on an empty list.
                    loadApiFirst()
                }

                is ApiResult.Error -> {
                    hideLoading()
                    networkFail()
                }
            }
        }
    }

    private fun loadApiFirst() {
        sendIntent(
            TripPlanShopIntent.Endless(
                clicked = true,
                state = tripPlanShopState.copy(currentCtgIndex = defaultCtgTabIndex ?: 0)
            )
        )
    }

    private suspend fun loadEndlessApi(
        intent: EndlessIntent,
        isClicked: Boolean = false,
        state: TripPlanShopState,
    ) {
        // With no categories there is nothing to page, so only the loading indicator is cleared.
        if (state.categoryList.isEmpty()) {
            hideLoading()
            return
        }
        endlessCategoryViewModel.apply {
            getEndlessFlow(
                isClicked, tabInfo = TabInfo(state.categoryList, state.currentCtgIndex), intent
            ).flatMapConcat { endlessInfo ->
                loadEndlessDataFlow(endlessInfo) {
                    // A click resets the worker's page, so the request begins the chosen tab from
                    // its first page; otherwise the stored page is used.
                    if (it.isClicked) {
                        endlessApiWorker.resetPage()
                    }
                    endlessApiWorker.loadEndlessData(state)
                }
            }.flatMapConcat { endlessInfo ->
                endlessInfo.result.toSuccess()?.let { successResult ->
                    val endlessParams = EndlessParams(
                        isClicked = endlessInfo.endlessInfo.isClicked,
                        hasNext = getOrNull(successResult)?.planShopList?.hasNext == "true",
                        tabInfo = endlessInfo.endlessInfo.tabInfo,
                        nexPage = endlessApiWorker.page,
                    )
                    // In the params above, hasNext is true only when the response's hasNext text
                    // equals "true"; missing data counts as no next page.
                    doEndlessFlow(
                        endlessParams = endlessParams, result = endlessInfo.result
                    ) { endlessResult, commonResult ->

                        processEmptyItem(
                            endlessResult = endlessResult, data = getOrNull(successResult)
                        )

                        tripPlanShopState.apply {
                            // Stores the next tab index, so a later LoadMore reads it from the
                            // copied state.
                            currentCtgIndex = endlessResult.nextTabInfo.tabIndex
                        }
                        endlessApiWorker.page = endlessResult.nextCurPage

                        processVM(endlessResult.hasNext) {
                            if (endlessResult.isClicked) {
                                // On a click, every section after the category list is dropped and
                                // the keys are reset, so the new tab's items replace the old ones
                                // instead of being appended.
                                removeSectionAfter(SectionType.CTG_LIST)
                                endlessSectionKeyMap.clear()
                            }
                            // The current tab entry is cast to DispCtgList to read its dispCtgId,
                            // which picks the section key for this page.
                            val curCtgId =
                                (endlessResult.curTabInfo.tabList[endlessResult.curTabInfo.tabIndex] as DispCtgList).dispCtgId
                            val endlessKey = getEndlessSectionKey(curCtgId)

                            commonResult.toSuccess()?.let { successData ->
                                getOrNull(successData)?.let { data ->
                                    this@TripPlanShopViewModel.addHolderInfoList(
                                        data.itemHolderInfoList,
                                        endlessKey
                                    )
                                }
                            }
                        }
                    }
                } ?: flow { emit(endlessInfo.result) }
            }.catch {
                // Exceptions in the chain are logged and end the collection.
                Logger.d(LOG, "error:${it.message}")
            }.collect { result ->
                if (result is ApiResult.Success) {
                    // Non-success results skip the page update and pass through unchanged; both
                    // outcomes end by hiding the loading indicator.
                    val success = result.data
                    hideLoading()
                }

                if (result is ApiResult.Error) {
                    val error = result.exception
                    hideLoading()
                }
            }
        }
    }

    private fun processEmptyItem(endlessResult: EndlessResult, data: PlanShopData?) {
        // Runs before the worker's page is replaced by nextCurPage, so it checks the page value as
        // it was when this result was handled.
        if (endlessApiWorker.page == 1 && data?.itemHolderInfoList?.isEmpty() == true) {
            channelScope.launch {
                sendEvent(TripPlanShopEvent.ScrollToTab(endlessResult.nextTabInfo.tabIndex))
            }
        }
    }

    /**
     * Ctg Tab 을 제외한 나머지 섹션을 모두 삭제합니다.
     */
    private fun removeSectionAll() {
        removeSectionAfter(sectionKey = 0)
    }

    private fun resetData() {
        tripPlanShopState = TripPlanShopState()
        endlessSectionKeyMap.clear()
        endlessApiWorker.resetPage()
    }

    /**
     * 해당 섹션으로 스크롤이동합니다.
     */
    private fun scrollToPosition(sectionIndex: Int, position: Int) {
        viewModelScope.launch {
            sendEvent(TripPlanShopEvent.ScrollToPosition(sectionIndex = sectionIndex, position = position))
        }
    }

    private fun updateState(planShopCtgList: PlanshopCtgList, ctgIndex: Int) {
        val ctgList = planShopCtgList.planshopCtgList
        tripPlanShopState.categoryList = ctgList
        tripPlanShopState.currentCtgIndex = ctgIndex
    }

    fun getEndlessSectionKey(ctgId: String?): Int {
        // An unseen id gets one more than the largest key so far, or one more than CTG_LIST's
        // ordinal when the map is empty. For example, if that ordinal is 0, the first category
        // gets 1 and the second gets 2, and a repeated id reuses its key. A null id also gets one
        // shared key.
        return endlessSectionKeyMap.getOrPut(ctgId) {
            (endlessSectionKeyMap.values.maxOrNull() ?: SectionType.CTG_LIST.ordinal) + 1
        }
    }

    override fun getThemeIdBySectionKey(sectionKey: Int): String? {
        // Linear reverse lookup that returns the first category id mapped to the key, or null when
        // no entry has it.
        endlessSectionKeyMap.entries.forEach {
            if (it.value == sectionKey) {
                return it.key
            }
        }

        return null
    }

    override fun loadInit() {
        sendIntent(TripPlanShopIntent.Init)

    }

    override fun loadApi() {
        sendIntent(TripPlanShopIntent.LoadMore())
    }


    /**
     * Handles a tab click by sending a clicked Endless intent for data.selectedPosition.
     */
    override fun onClickCategoryTab(
        data: CategoryTabs<DispCtgList>,
        indexInfo: HolderInfo.IndexInfo,
    ) {
        showLoading()
        // Network work still running is cancelled first, and the list scrolls to the top of the
        // category section, if one is found.
        cancelNetwork()
        val dispCtgListSection = findSection(SectionType.CTG_LIST)
        dispCtgListSection?.let { section ->
            scrollToPosition(sectionIndex = section.indexInfo.sectionIndex, position = 0)
        }
        // Keys are cleared here, and again in loadEndlessApi for the clicked result.
        endlessSectionKeyMap.clear()
        sendIntent(
            TripPlanShopIntent.Endless(
                clicked = true,
                state = tripPlanShopState.copy(currentCtgIndex = data.selectedPosition)
            )
        )
    }
}
