/*
 * Loads an event page's sections and feeds them into the view model's holder lists, reloading one
 * section when its category changes or extending it when more items are requested. Public entry
 * points (loadInit, onLoadListCtg, onLoadListMore) only send intents, and processIntent,
 * registered in init through startChannelFlow on channelScope, turns each intent into a worker
 * call. Every worker returns a flow of Resource values that a dedicated FlowCollector applies to
 * loading state and, inside processVM, to section lists. Both workers share one repository, bridge
 * callback and ReactingLogProvider, and channelScope is released when the view model is cleared.
 */
package com.minolio.base.presentation.malltemplate.common.event.viewmodel

import com.melvetix.vm.GlobalViewModel
import unnamed.BridgeCallback
import unnamed.CoroutineScopeHolder as ChannelScope
import unnamed.EventContract
import unnamed.EventErrorUi
import unnamed.EventEvent
import unnamed.EventListApiWorker
import unnamed.EventMainApiWorker
import unnamed.EventMainData
import unnamed.EventRepository
import unnamed.EventSectionData
import kotlinx.coroutines.flow.FlowCollector
import unnamed.HolderInfo
import unnamed.TaskCanceller as IRepository
import unnamed.ListData
import unnamed.ListPosition
import unnamed.MviContract
import unnamed.MviDelegate
import unnamed.RangeUpdater
import unnamed.ReactingLogProvider
import unnamed.Resource
import unnamed.SectionType

/**
 * The MviContract members come from an MviDelegate created for each view model instance.
 */
class EventViewModel(
    private val repository: EventRepository,
    bridgeCallback: BridgeCallback,
) : GlobalViewModel(bridgeCallback),
    EventContract, MviContract<EventIntent, EventEvent> by MviDelegate() {

    private val reactingLogProvider = ReactingLogProvider(bridgeCallback)
    private val eventMainApiWorker = EventMainApiWorker(repository, bridgeCallback, reactingLogProvider)
    private val eventListApiWorker = EventListApiWorker(repository, bridgeCallback, reactingLogProvider)
    /**
     * Owned by this view model and released in onCleared.
     */
    private val channelScope = ChannelScope()

    override val iRepository: IRepository = repository

    /**
     * Runs after the property initializers above, so channelScope already exists when it is passed
     * to startChannelFlow.
     */
    init {
        startChannelFlow(channelScope, ::processIntent)
    }

    override fun loadInit() {
        sendIntent(EventIntent.LoadMain)
    }

    override fun loadApi() {}

    /**
     * The three checks are separate ifs, but one intent matches at most one of them: LoadMain by
     * equality, the other two by type. Any other intent is ignored.
     */
    internal suspend fun processIntent(intent: EventIntent) {
        if (intent == EventIntent.LoadMain) {
            loadMain()
        }
        if (intent is EventIntent.LoadListMore) {
            loadListMore(intent.listData, intent.indexInfo)
        }
        if (intent is EventIntent.LoadListCtg) {
            loadListCtg(intent.listData)
        }
    }

    private suspend fun loadMain() {
        eventMainApiWorker.loadMain()
            .collect(MainCollector(this))
    }

    private suspend fun loadListCtg(listData: ListData) {
        // The loading indicator is shown here because ListCtgCollector ignores Loading emissions.
        // It is hidden again on Success or Error.
        showLoading()

        eventListApiWorker.loadList(listData)
            .collect(ListCtgCollector(this))
    }

    private suspend fun loadListMore(listData: ListData, indexInfo: ListPosition.IndexInfo) {
        eventListApiWorker.loadList(listData)
            .collect(ListMoreCollector(this, indexInfo))
    }

    /**
     * Success marks the network call as good, hides loading, then adds each section's holders
     * under that section's ordinal. A Loading with isLoading false changes nothing. On Error, only
     * an EventErrorUi supplies fallback holders, and loading is hidden either way.
     */
    internal class MainCollector(private val viewModel: EventViewModel) :
        FlowCollector<Resource<EventMainData>> {
        override suspend fun emit(value: Resource<EventMainData>) {
            viewModel.apply {
                if (value is Resource.Success) {
                    val result = value.data
                    networkSuccess()
                    hideLoading()

                    processVM {
                        result.eventSectionInfoList.forEach { sub ->
                            addHolderInfoList(sub.eventHolderInfoList, sub.section.ordinal)
                        }
                    }
                }

                if (value is Resource.Loading && value.isLoading) {
                    showLoading()
                }

                if (value is Resource.Error) {
                    val exception = value.exception
                    processVM {
                        if (exception is EventErrorUi) {
                            addHolderInfoList(
                                exception.exceptionUiData.eventHolderInfoList,
                                exception.exceptionUiData.section,
                            )
                        }
                    }
                    hideLoading()
                }
            }
        }
    }

    /**
     * Replaces the whole body of the section named in the result. The range update runs before the
     * new list is set.
     */
    internal class ListCtgCollector(private val viewModel: EventViewModel) :
        FlowCollector<Resource<EventSectionData>> {
        override suspend fun emit(value: Resource<EventSectionData>) {
            viewModel.apply {
                if (value is Resource.Success) {
                    val result = value.data
                    processVM {
                        rangeChangedSectionBodyList(result.section.ordinal)
                        setHolderInfoList(result.eventHolderInfoList, result.section)
                    }
                    hideLoading()
                }
                if (value is Resource.Error) {
                    hideLoading()
                }
            }
        }
    }

    /**
     * Replaces the "more" item at indexInfo.itemIndex with the newly loaded items. For example,
     * body [a, b, c, more] with itemIndex 3 and result [d, e] becomes [a, b, c, d, e].
     */
    internal class ListMoreCollector(private val viewModel: EventViewModel, private val indexInfo: ListPosition.IndexInfo) :
        FlowCollector<Resource<EventSectionData>> {
        override suspend fun emit(value: Resource<EventSectionData>) {
            viewModel.apply {
                if (value is Resource.Success) {
                    val result = value.data
                    hideLoading()
                    processVM {
                        // Drop the item at itemIndex and append the newly loaded items
                        findSection(indexInfo.sectionKey)?.let {
                            rangeChangedSectionBodyList(indexInfo.sectionKey)

                            // Copies bodyList into a new list so the section's current list is not
                            // mutated in place.
                            val list = ArrayList<HolderInfo>()
                            list.addAll(it.bodyList)
                            // Throws IndexOutOfBoundsException if itemIndex is outside the body's
                            // bounds.
                            list.removeAt(indexInfo.itemIndex)
                            list.addAll(result.eventHolderInfoList)
                            setHolderInfoList(list, indexInfo.sectionKey)
                        }
                    }
                }
                if (value is Resource.Loading && value.isLoading) {
                    showLoading()
                }
                if (value is Resource.Error) {
                    hideLoading()
                }
            }
        }
    }


    /**
     * Hands every SectionType value and a key-to-section lookup to RangeUpdater for the given
     * section key.
     */
    internal fun rangeChangedSectionBodyList(sectionKey: Int) {
        RangeUpdater.rangeChangedSectionBodyList(SectionType.values(), sectionKey) {
            findSection(it)
        }
    }

    override fun onLoadListCtg(ctgData: ListData) {
        sendIntent(EventIntent.LoadListCtg(ctgData))
    }

    override fun onLoadListMore(moreData: ListData, indexInfo: ListPosition.IndexInfo) {
        sendIntent(EventIntent.LoadListMore(moreData, indexInfo))
    }

    override fun onCleared() {
        // Releases the channel scope before the base class finishes clearing.
        channelScope.releaseCoroutine()
        super.onCleared()
    }
}
