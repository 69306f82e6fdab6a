/*
 * Loads and updates the holder list of a popular-trips screen. Initial loading and tab clicks
 * become intents on a channel, and processIntent hands each one to a loader. Each loader collects
 * a flow from a worker. On success it rebuilds holders inside processVM, and on loading or error
 * it toggles the indicator. Two pieces of state are shared between loaders: sectionKey numbers the
 * holders as they are added, and currentTabId carries the chosen text tab into corner requests.
 */
package com.minolio.feature.nontemplate.trip.popular.viewmodel

import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import java.util.concurrent.atomic.AtomicInteger
import unnamed.CoroutineScopeHolder
import unnamed.DataState2
import unnamed.HolderInfo.IndexInfo
import unnamed.IntentChannel
import unnamed.IntentChannelDelegate as IntentChannelImpl
import unnamed.ReactingLogProvider
import unnamed.ScreenContext
import unnamed.TabListViewHolder
import unnamed.TaskCanceller
import unnamed.TripPopularCornerWorker
import unnamed.TripPopularEvent
import unnamed.TripPopularMainWorker
import unnamed.TripRepository
import unnamed.TripTabEventHandler
import unnamed.TripTextTab
import unnamed.TripTextTabUiData
import unnamed.get

class TripPopularViewModel(
    private val repository: TripRepository,
    bridgeCallback: ScreenContext
) : GlobalViewModel(bridgeCallback), TripTabEventHandler, IntentChannel<TripPopularIntent, TripPopularEvent> by IntentChannelImpl()
{

    private val reactingLogProvider = ReactingLogProvider(bridgeCallback)

    private val mainApiWorker = TripPopularMainWorker(repository, bridgeCallback, reactingLogProvider)

    private val cornerItemApiWorker = TripPopularCornerWorker(repository, bridgeCallback, reactingLogProvider)

    override val iRepository: TaskCanceller
        get() = repository

    private val channelScope = CoroutineScopeHolder()

    /**
     * Each added holder takes the next value from incrementAndGet, so after a reset the keys run
     * 1, 2, 3 and so on. Tab loads move this counter to just past the clicked section.
     */
    private var sectionKey = AtomicInteger()

    /**
     * Stays empty until loadMain finds a text-tab holder or a text tab is clicked. Corner loads
     * send it as their tab context.
     */
    private var currentTabId: String = ""

    init {
        // Makes processIntent the consumer of every sendIntent call. It runs in init so the
        // consumer already exists when loadInit sends LoadData.
        startChannelFlow(channelScope, ::processIntent)
    }

    override fun loadInit() {
        sendIntent(
            TripPopularIntent.LoadData
        )
    }

    override fun loadApi() {

        //do nothing
    }

    override val recentlySearchData: ArrayList<*>?
        get() {
            return null
        }

    override fun refreshData() {
        // A fresh counter restarts keys at 1, and clearing the tab id stops a stale tab from
        // reaching corner requests before loadMain sets it again.
        sectionKey = AtomicInteger()
        currentTabId = ""
        super.refreshData()
    }

    override fun onClickTab(selectedTabItem: TripTextTab?, indexInfo: IndexInfo) {
        // A null tab item gives a null tabId, which loadDataByTextTab then stores as "".
        sendIntent(
            TripPopularIntent.LoadDataByTextTab(selectedTabItem?.tabId, indexInfo)
        )
    }

    override fun onClickTripWheelTab(
        selectedWheelTab: TripTabCornr,
        indexInfo: IndexInfo,
        filterId: String?
    ) {
        sendIntent(
            TripPopularIntent.LoadCornerItem(selectedWheelTab, indexInfo, filterId)
        )
    }

    /**
     * Each loader suspends while it collects its flow, so this call lasts until that flow
     * finishes.
     */
    private suspend fun processIntent(action: TripPopularIntent) {
        when (action) {

            TripPopularIntent.LoadData -> {
                loadMain()
            }

            is TripPopularIntent.LoadDataByTextTab -> {
                loadDataByTextTab(action.tabId, action.indexInfo)
            }

            is TripPopularIntent.LoadCornerItem -> {
                loadCornerItem(action.selectedWheelTab, action.indexInfo, action.filterId)
            }
        }
    }


    private suspend fun loadCornerItem(
        selectedWheelTab: TripTabCornr,
        indexInfo: IndexInfo,
        filterId: String?
    ) {
        // Pairs the tab id stored by the last main or text-tab load with the wheel tab and the
        // optional filter.
        val getDataFlow = cornerItemApiWorker.loadCornerData(currentTabId, selectedWheelTab, filterId)
        getDataFlow.collect { dataState ->
            if (dataState is DataState2.Success) {
                val data = dataState.data
                networkSuccess()
                processVM(false) {
                    // For example, a click in section 4 sets the counter to 5 and looks up section
                    // 5. After removeSectionAfter runs with that key, the new holders get keys 6,
                    // 7 and so on. If section 5 does not exist, nothing is removed or added.
                    sectionKey.set(indexInfo.sectionKey + 1)
                    findSection(sectionKey.toInt())?.let { sectionCg ->
                        removeSectionAfter(sectionCg.sectionKey)
                        data?.forEach { h ->
                            addHolderInfo(h, sectionKey.incrementAndGet())
                        }
                    }
                }
                hideLoading()
            } else if (dataState is DataState2.Loading) {
                // The indicator is shown only when get() returns true.
                if (dataState.get()) {
                    showLoading()
                }
            } else if (dataState is DataState2.Error) {
                val e = dataState.exception
                // On error only the indicator is hidden, and the list keeps its current holders.
                hideLoading()
            }
        }
    }

    private suspend fun loadDataByTextTab(tabId: String?, indexInfo: IndexInfo) {
        // The tab id is stored before the request so that later corner loads use this tab.
        currentTabId = tabId ?: ""
        val getDataFlow = mainApiWorker.loadMain(tabId)
        getDataFlow.collect { dataState ->
            if (dataState is DataState2.Success) {
                val data = dataState.data
                networkSuccess()
                processVM(false) {
                    sectionKey.set(indexInfo.sectionKey + 1)
                    findSection(sectionKey.toInt())?.let { sectionCg ->
                        removeSectionAfter(sectionCg.sectionKey)
                        data?.forEach { h ->
                            addHolderInfo(h, sectionKey.incrementAndGet())
                        }
                    }
                }
                hideLoading()
            } else if (dataState is DataState2.Loading) {
                if (dataState.get()) {
                    showLoading()
                }
            } else if (dataState is DataState2.Error) {
                val e = dataState.exception
                hideLoading()
            }
        }
    }

    private suspend fun loadMain() {
        val getDataFlow = mainApiWorker.loadMain()
        getDataFlow.collect { dataState ->
            if (dataState is DataState2.Success) {
                val data = dataState.data
                networkSuccess()
                processVM(false) {
                    data?.forEach { h ->
                        if (h.clazz == TabListViewHolder::class.java && h.data is TripTextTabUiData) {
                            currentTabId = (h.data as TripTextTabUiData).selectedTabItem?.tabId ?: ""
                        }
                        addHolderInfo(h, sectionKey.incrementAndGet())
                    }
                }
                hideLoading()
            } else if (dataState is DataState2.Loading) {
                if (dataState.get()) {
                    showLoading()
                }
            } else if (dataState is DataState2.Error) {
                val e = dataState.exception
                hideLoading()
            }
        }
    }
}
