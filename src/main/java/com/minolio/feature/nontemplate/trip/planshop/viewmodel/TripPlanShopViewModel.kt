/*
 * Drives a screen that shows a category tab list followed by endless-scrolling item sections for
 * the selected category. Every load request is sent through sendIntent into the intent channel
 * started in init, and mapIntent turns it into a suspend call to loadCategory or loadEndlessApi.
 * loadCategory resets all state, stores the category list and default tab, then requests the first
 * endless page. Endless loads advance tripPlanShopState, the loader's page counter and the section
 * keys. endlessSectionKeyMap links each category id to a list section, so it is cleared whenever
 * the sections after the category list are dropped.
 */
package com.minolio.feature.nontemplate.trip.planshop.viewmodel

import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanshopCtgList
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import unnamed.CategoryListState
import unnamed.CategoryTabCallback
import unnamed.CoroutineScopeHolder
import unnamed.DataState2
import unnamed.EndlessFlowRepository
import unnamed.EndlessParam
import unnamed.EndlessResult
import unnamed.EndlessTabInfo
import unnamed.EndlessTag
import unnamed.HolderInfo
import unnamed.IntentChannel
import unnamed.IntentChannelDelegate
import unnamed.ListAction
import unnamed.ListAction2
import unnamed.LogUtil
import unnamed.PlanShopEndlessLoader
import unnamed.ReactingLogProvider
import unnamed.ScreenContext
import unnamed.SectionKey
import unnamed.TabListState
import unnamed.TaskCanceller
import unnamed.TripPlanShopCategoryLoader
import unnamed.TripPlanShopDataSource
import unnamed.TripPlanShopEndlessHolderInfoUiData
import unnamed.getOrNull
import unnamed.isTrueY
import unnamed.toSuccess

class TripPlanShopViewModel(
    private val repository: TripPlanShopDataSource,
    logProvider: ReactingLogProvider,
    bridgeCallback: ScreenContext
) : GlobalViewModel(bridgeCallback),
    CategoryTabCallback, IntentChannel<ListAction2, ListAction> by IntentChannelDelegate() {

    private val ctgApiWorker = TripPlanShopCategoryLoader(repository, logProvider, bridgeCallback)
    private val endlessApiWorker = PlanShopEndlessLoader(repository, logProvider, bridgeCallback)

    companion object {
        private const val LOG = "TripPlanShopViewModel"
        private const val DEFAULT_TAB_INDEX = 0
    }

    private var tripPlanShopState = CategoryListState()
    /**
     * Maps a category id, which may be null, to the section key its items are added under.
     * getEndlessSectionKey fills it, and getThemeIdBySectionKey reads it in reverse.
     */
    private val endlessSectionKeyMap = ArrayMap<String?, Int>()
    private val channelScope = CoroutineScopeHolder()
    /**
     * Tab selected in the category response. It stays null until loadCategory sees a TabListState,
     * and callers fall back to DEFAULT_TAB_INDEX.
     */
    private var defaultCtgTabIndex: Int? = null
    private val endlessCategoryViewModel = EndlessFlowRepository()

    override val iRepository: TaskCanceller
        get() = repository

    init {
        // The channel is started here, so intents sent later by loadInit, loadApi or tab clicks
        // reach mapIntent.
        startChannelFlow(channelScope, ::mapIntent)
    }

    override fun loadInit() {
        sendIntent(ListAction2.LoadCategoryAction)
    }

    override fun loadApi() {
        sendIntent(ListAction2.LoadEndlessDataMoreAction())
    }

    /**
     * The first endless request passes clicked as true, so the loader's page is reset. It works on
     * a copy of the state that is pointed at the default tab.
     */
    private fun loadApiFirst() {
        val car = ListAction2.LoadEndlessDataAction(
            true,
            tripPlanShopState.copy(currentCtgIndex = defaultCtgTabIndex ?: DEFAULT_TAB_INDEX)
        )
        sendIntent(car)
    }

    override fun onClickCategoryTab(
        data: TabListState<DisplayCategoryItemDiData>,
        indexInfo: HolderInfo.IndexInfo
    ) {
        showLoading()
        cancelNetwork()

        // Scrolls back to the category list section, if one exists, before the new category's
        // items load.
        findSection(SectionKey.CTG_LIST)?.let {
            scrollToPosition(it.indexInfo.sectionIndex)
        }

        // Key mappings for the previous category are dropped, so the tapped category starts with a
        // fresh key.
        endlessSectionKeyMap.clear()
        sendIntent(
            ListAction2.LoadEndlessDataAction(
                true,
                tripPlanShopState.copy(currentCtgIndex = data.selectedPosition)
            )
        )
    }

    private suspend fun loadCategory() {
        showLoading()
        // Clears the state, the section keys and the page, so a reload starts from nothing.
        resetData()

        ctgApiWorker.loadCategory()
            .collect {
                if (it is DataState2.Success) {
                    // A Success with null data is skipped, and loading stays shown.
                    val data = it.data ?: return@collect
                    networkSuccess()
                    data.categoryHolderInfo?.data?.let { tabInfo ->
                        if (tabInfo is TabListState<*>) {
                            // The default tab is updated only when the holder data is a
                            // TabListState.
                            defaultCtgTabIndex = tabInfo.selectedPosition
                        }
                    }
                    updateState(data.tripPlanShopCtgList, defaultCtgTabIndex ?: DEFAULT_TAB_INDEX)

                    processVM {
                        setHolderInfo(data.categoryHolderInfo, SectionKey.CTG_LIST)
                    }
                    // The endless load starts only after the category holder is set, so its
                    // sections come after CTG_LIST.
                    loadApiFirst()
                }

                if (it is DataState2.Error) {
                    val msg = it.exception
                    hideLoading()
                    networkFail()
                }
            }
    }

    private suspend fun loadEndlessApi(intent: EndlessTag, isClicked: Boolean = false, state: CategoryListState) {
        // With no categories there is nothing to page through, so only the spinner is hidden.
        if (state.categoryList.isEmpty()) {
            hideLoading()
            return
        }

        val endlessFlow = endlessCategoryViewModel.getEndlessFlow(
            isClicked = isClicked,
            EndlessTabInfo(state.categoryList, state.currentCtgIndex),
            tag = intent
        )
        endlessFlow.flatMapConcat { flowData ->
            endlessCategoryViewModel.loadEndlessDataFlow(flowData) { endlessParam ->
                if (endlessParam.isClicked) {
                    // A clicked request restarts paging before it fetches.
                    endlessApiWorker.resetPage()
                }
                endlessApiWorker.loadEndlessData(state)
            }
        }.flatMapConcat { result ->
            result.result.toSuccess()?.let { success ->
                val clicked = result.endlessInfo.isClicked
                // hasNext comes from tripPlanShopList.hasNext through isTrueY. curPage is the page
                // the worker currently holds.
                EndlessParam(
                    isClicked = clicked,
                    hasNext = success.getOrNull()?.tripPlanShopList?.hasNext.isTrueY(),
                    tabInfo = result.endlessInfo.tabInfo,
                    curPage = endlessApiWorker.page
                ).let {
                    endlessCategoryViewModel.doEndlessFlow(it, result.result) { flowResult, dataState ->
                        processEmptyItem(flowResult, success.getOrNull())
                        // The tab index and page computed by doEndlessFlow become the state for
                        // the next load-more.
                        tripPlanShopState.currentCtgIndex = flowResult.nextTabInfo.tabIndex
                        endlessApiWorker.page = flowResult.nextCurPage
                        processVM(flowResult.hasNext) {
                            if (flowResult.isClicked) {
                                // On a click, the old endless sections are removed and their keys
                                // forgotten before the new items are added.
                                removeSectionAfter(SectionKey.CTG_LIST)
                                endlessSectionKeyMap.clear()
                            }

                            val tabInfo = flowResult.curTabInfo
                            val ctgId = (tabInfo.tabList[tabInfo.tabIndex] as DisplayCategoryItemDiData).dispCtgId
                            // The section key comes from the current tab's dispCtgId. Each
                            // category therefore gets its own section.
                            val sectionKey = getEndlessSectionKey(ctgId)
                            dataState.toSuccess()?.getOrNull()?.let { tripPlanShopEndlessHolderInfoUiData ->
                                addHolderInfoList(
                                    tripPlanShopEndlessHolderInfoUiData.itemHolderInfoList,
                                    sectionKey
                                )
                            }
                        }
                    }
                }
            } ?: flow {
                // Results that are not Success pass through unchanged, so the collector below
                // still hides loading on errors.
                emit(result.result)
            }
        }.catch { msg ->
            LogUtil.debug(LOG, "error:${msg.message}")
        }.collect { state ->
            if (state is DataState2.Success) {
                // Loading is hidden for both Success and Error. Exceptions caught above are only
                // logged.
                hideLoading()
            }

            if (state is DataState2.Error) {
                val msg = state.exception
                hideLoading()
            }
        }
    }

    private suspend fun mapIntent(intent: ListAction2): Unit = when (intent) {
        ListAction2.LoadCategoryAction -> {
            loadCategory()
        }
        is ListAction2.LoadEndlessDataAction -> {
            // A click or first load carries its own state snapshot and clicked flag.
            loadEndlessApi(intent, intent.clicked, intent.state)
        }
        is ListAction2.LoadEndlessDataMoreAction -> {
            // Load-more uses a copy of the live state and is never treated as a click.
            loadEndlessApi(intent, false, tripPlanShopState.copy())
        }
    }

    /**
     * Null data does not trigger the switch, because a null size never equals 0. Only an empty
     * list on page 1 sends SelectCategoryTab with the next tab index.
     */
    private fun processEmptyItem(r: EndlessResult, data: TripPlanShopEndlessHolderInfoUiData?) {
        // 빈페이지라면 / 무한스크롤이 아닌 첫페이지에서도 없는 것이라면 다시 다음 옵션의 것을 사용하자.
        if (endlessApiWorker.page == 1 && data?.itemHolderInfoList?.size == 0) {
            channelScope.launch {
                sendEvent(ListAction.SelectCategoryTab(r.nextTabInfo.tabIndex))
            }
        }
    }

    override fun getThemeIdBySectionKey(sectionKey: Int): String? {
        // Linear reverse lookup that returns the first id mapped to this key, or null when none is
        // mapped.
        endlessSectionKeyMap.forEach { entry ->
            if (entry.value == sectionKey)
                return entry.key
        }

        return null
    }

    @Suppress("SameParameterValue")
    private fun removeSectionAll() = removeSectionAfter(0)

    private fun resetData() {
        tripPlanShopState = CategoryListState()

        endlessSectionKeyMap.clear()
        endlessApiWorker.resetPage()
    }

    private fun scrollToPosition(position: Int, offset: Int = 0) {
        viewModelScope.launch {
            sendEvent(ListAction.ScrollToPosition(position, offset))
        }
    }

    private fun updateState(planShopCtgList: TripPlanshopCtgList, ctgIndex: Int) {
        tripPlanShopState.apply {
            // A null ctgList becomes an empty list, which makes loadEndlessApi return early.
            categoryList = planShopCtgList.ctgList ?: ArrayList()
            currentCtgIndex = ctgIndex
        }
    }

    /**
     * Returns the stored key for a known id. Otherwise it allocates one above the current maximum.
     * For example, with an empty map and CTG_LIST.ordinal n, the first id gets n+1 and the next
     * new id gets n+2. A null id is stored like any other key.
     */
    fun getEndlessSectionKey(ctgId: String?): Int {
        var key = endlessSectionKeyMap[ctgId]

        if (key == null) {
            val max = endlessSectionKeyMap.values.maxOrNull() ?: SectionKey.CTG_LIST.ordinal
            key = max + 1
            endlessSectionKeyMap[ctgId] = key
        }

        return key
    }
}
