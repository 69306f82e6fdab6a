/*
 * Turns screen callbacks into intents and feeds them through a channel to processIntent, which
 * runs the main or list loader and writes the results into sectioned holder lists. loadInit queues
 * the first page load. The list callbacks queue a category switch or a "load more" expansion. Both
 * loaders share one repository and one log provider. Their flows emit Loading, Success or Error
 * states, which toggle the loading indicator and update sections inside processVM. The channel
 * scope is started in init and released in onCleared before the parent clears.
 */
package com.minolio.feature.nontemplate.event.viewmodel

import com.melvetix.vm.GlobalViewModel
import unnamed.CoroutineScopeHolder
import unnamed.DataState2 as DataState
import unnamed.EventListDataParam
import unnamed.EventListLoader
import unnamed.EventMainLoader
import unnamed.EventRequestService
import unnamed.EventSection
import unnamed.ExceptionUiState
import unnamed.HolderInfo
import unnamed.IntentChannel
import unnamed.IntentChannelDelegate as IntentChannelImpl
import unnamed.ListLoadCallback
import unnamed.ReactingLogProvider
import unnamed.ScreenContext
import unnamed.StabilityBase
import unnamed.StoreCommonUtil
import unnamed.TaskCanceller
import com.minolio.feature.nontemplate.event.viewmodel.LoadEvent as EventIntent

class EventViewModel(
    private val repository: EventRequestService,
    bridgeCallback: ScreenContext
): GlobalViewModel(bridgeCallback = bridgeCallback), ListLoadCallback, IntentChannel<EventIntent, StabilityBase> by IntentChannelImpl()
{
    /**
     * One provider instance is shared by both loaders, so main and list requests report through
     * the same logger.
     */
    private val reactingLogProvider = ReactingLogProvider(bridgeCallback)

    private val eventMainApiWorker = EventMainLoader(
        repository = repository,
        fragmentBridgeCallback = bridgeCallback,
        reactingLogProvider = reactingLogProvider
    )

    private val eventListApiWorker = EventListLoader(
        repository = repository,
        fragmentBridgeCallback = bridgeCallback,
        reactingLogProvider = reactingLogProvider
    )

    /**
     * Exposes the same repository the loaders use, typed only as a TaskCanceller.
     */
    override val iRepository: TaskCanceller
        get() = repository

    override fun loadInit() {
        // Only queues an intent; the request itself runs later in loadMain, reached through
        // processIntent.
        sendIntent(EventIntent.LoadData)
    }

    override fun loadApi() {
        // NOTE: empty
    }

    override fun onLoadListCtg(ctgData: EventListDataParam) {
        sendIntent(EventIntent.LoadListCtg(ctgData))
    }

    override fun onLoadListMore(moreData: EventListDataParam, indexInfo: HolderInfo.IndexInfo) {
        sendIntent(EventIntent.LoadListMore(moreData, indexInfo))
    }

    /**
     * Must stay declared above the init block: Kotlin initializes properties and init blocks in
     * textual order, so moving this below would hand startChannelFlow an uninitialized scope.
     */
    private val channelScope = CoroutineScopeHolder()

    init {
        startChannelFlow(channelScope, ::processIntent)
    }

    override fun onCleared() {
        // The channel scope is released first so intent processing stops before the base class
        // tears down.
        channelScope.releaseCoroutine()
        super.onCleared()
    }

    private suspend fun loadMain() {
        eventMainApiWorker.loadMain().collect {
            when (it) {
                is DataState.Success -> {
                    val response = it.data
                    networkSuccess()
                    hideLoading()

                    processVM {
                        // A null response or null section entry is skipped. Each remaining section
                        // adds its holders under the section's ordinal as key.
                        response?.eventSectionInfoList?.filterNotNull()?.forEach {
                            addHolderInfoList(
                                holderInfoList = it.eventHolderInfoList,
                                key = it.section.ordinal
                            )
                        }
                    }
                }
                is DataState.Error -> {
                    val exception = it.exception
                    processVM {
                        // Only ExceptionUiState errors carry fallback holders to show. Any other
                        // exception just hides the loading indicator.
                        if (exception is ExceptionUiState) {
                            addHolderInfoList(
                                holderInfoList = exception.exceptionUiData.eventHolderInfoList,
                                key = exception.exceptionUiData.section
                            )
                        }
                    }
                    hideLoading()
                }
                is DataState.Loading -> if (it.isLoading == true) showLoading()
            }
        }
    }

    private suspend fun loadListMore(
        listData: EventListDataParam,
        indexInfo: HolderInfo.IndexInfo
    ) {
        eventListApiWorker.loadList(listData).collect {
            when(it) {
                is DataState.Success -> {
                    val response = it.data

                    hideLoading()

                    processVM {
                        // If no section matches the key, the list is left unchanged. Example: body
                        // [A, B, More] with itemIndex 2 becomes [A, B], then new items [C, D] are
                        // appended, giving [A, B, C, D]. An itemIndex outside the body list makes
                        // removeAt throw.
                        findSection(indexInfo.sectionKey)?.let { sectionHolderInfo ->
                            rangeChangedSectionBodyList(indexInfo.sectionKey)
                            // The section's body is copied before editing, so the stored list is
                            // replaced in one setHolderInfoList call.
                            val tempList = arrayListOf<HolderInfo>()
                            tempList.addAll(sectionHolderInfo.bodyList)
                            tempList.removeAt(indexInfo.itemIndex)
                            response?.eventHolderInfoList?.let { tempList.addAll(it) }
                            setHolderInfoList(
                                holderInfoList = tempList,
                                key = indexInfo.sectionKey
                            )
                        }
                    }
                }
                is DataState.Error -> {
                    it.exception
                    hideLoading()
                }
                is DataState.Loading -> if (it.isLoading == true) showLoading()
            }
        }
    }

    private suspend fun loadListCtg(listData: EventListDataParam) {
        // Loading is shown here up front, because the else branch below ignores the flow's Loading
        // states.
        showLoading()

        eventListApiWorker.loadList(listData).collect {
            when(it) {
                is DataState.Success -> {
                    val response = it.data

                    if (response != null) processVM {
                        rangeChangedSectionBodyList(response.section.ordinal)
                        setHolderInfoList(
                            holderInfoList = response.eventHolderInfoList,
                            key = response.section
                        )
                    }
                    hideLoading()
                }
                is DataState.Error -> {
                    val exception = it.exception
                    hideLoading()
                }
                else -> Unit
            }
        }
    }

    /**
     * Dispatches each queued intent to its loader. The when is exhaustive over the three LoadEvent
     * cases.
     */
    internal suspend fun processIntent(intent: EventIntent) {
        when(intent) {
            EventIntent.LoadData -> loadMain()
            is EventIntent.LoadListMore -> loadListMore(intent.listData, intent.indexInfo)
            is EventIntent.LoadListCtg -> loadListCtg(intent.listData)
        }
    }

    // ToDo: static 으로 선언하는게 나을려나
    internal fun rangeChangedSectionBodyList(sectionKey: Int) {
        // Passes every EventSection ordinal as a candidate key, together with the target key and
        // findSection for looking sections up.
        StoreCommonUtil.rangeChangedSectionBodyList(
            sectionKeys = EventSection.entries.map { it.ordinal },
            targetSectionKey = sectionKey,
            findSectionKey = ::findSection
        )
    }

}
