/*
 * Drives a trip flight list screen by turning user actions into TripFlightIntent values and
 * turning the results of three API workers into changes to the shared list model. The click
 * handlers and loadListData only send intents, and processIntent, started in init, sends each one
 * to the matching loader. Each loader collects its worker's flow of ApiStatus values: Loading and
 * Failure set the loading flag, and Success inserts the items into model, refreshes the view and
 * clears the flag. All three workers share viewModelScope, the service and one
 * ReactingLogProvider, and onCleared closes the channel's scope.
 */
package com.minolio.base.presentation.malltemplate.trip.viewmodel

import androidx.lifecycle.viewModelScope
import com.minolio.base.data.entity.trip.AreaCornrList
import com.minolio.base.data.entity.trip.TripMainItem
import com.minolio.base.presentation.BaseListPresenter
import unnamed.ApiStatus
import unnamed.BridgeCallback
import unnamed.CoroutineScopeHolder as ChannelScope
import unnamed.IntentChannel
import unnamed.IntentChannelDelegate
import unnamed.ListDataModel
import unnamed.ReactingLogProvider
import unnamed.TripCornerItemApiWorker
import unnamed.TripFlightEvent
import unnamed.TripFlightPresenter
import unnamed.TripFlightService
import unnamed.TripFlightView
import unnamed.TripListItem
import unnamed.TripMainApiWorker
import unnamed.TripMoreApiWorker
import unnamed.TripViewType
import unnamed.findTargetSectionStartEndPosition

/**
 * The IntentChannel interface is implemented by delegation to a new IntentChannelDelegate, while
 * list state and view updates come from BaseListPresenter.
 */
class TripFlightViewModel(
    private val service: TripFlightService,
    view: TripFlightView,
    listModel: ListDataModel,
    bridgeCallback: BridgeCallback
) : BaseListPresenter<TripFlightView>(
    view = view,
    model = listModel,
    bridgeCallback = bridgeCallback
), TripFlightPresenter, IntentChannel<TripFlightIntent, TripFlightEvent> by IntentChannelDelegate() {

    /**
     * One log provider instance is passed to all three workers, so they all log through the same
     * bridgeCallback.
     */
    private val reactingLogProvider = ReactingLogProvider(bridgeCallback)

    private val mainApiWorker = TripMainApiWorker(
        viewModelScope = viewModelScope,
        service = service,
        bridgeCallback = bridgeCallback,
        reactingLogProvider = reactingLogProvider
    )

    private val moreApiWorker = TripMoreApiWorker(
        viewModelScope = viewModelScope,
        service = service,
        bridgeCallback = bridgeCallback,
        reactingLogProvider = reactingLogProvider
    )

    private val cornerItemApiWorker = TripCornerItemApiWorker(
        viewModelScope = viewModelScope,
        repo = service,
        bridgeCallback = bridgeCallback,
        reactingLogProvider = reactingLogProvider
    )

    /**
     * A scope for the intent channel that is kept apart from viewModelScope, so it has to be
     * closed by hand in onCleared.
     */
    private val channelScope = ChannelScope()

    init {
        // The channel is started during construction, so intents sent by the click handlers
        // already have a consumer.
        startChannelFlow(channelScope, ::processIntent)
    }

    override fun onClickCornerItem(data: AreaCornrList) {
        sendIntent(TripFlightIntent.ClickCorner(data))
    }

    override fun onItemMoreClick(data: TripListItem) {
        // Only TripMainItem rows can load more items, and clicks on any other TripListItem are
        // ignored.
        if (data is TripMainItem) {
            sendIntent(TripFlightIntent.LoadMore(data))
        }
    }

    /**
     * currentPage and reqParams are ignored, so every page request sends the same Load intent.
     */
    override fun loadListData(currentPage: Int, vararg reqParams: String) {
        sendIntent(TripFlightIntent.Load)
    }

    override fun refreshData() {
        // The view is refreshed before the base class reloads the data.
        view.refresh()
        super.refreshData()
    }

    private suspend fun processIntent(intent: TripFlightIntent) {
        when (intent) {
            is TripFlightIntent.Load -> {
                loadMain()
            }

            is TripFlightIntent.LoadMore -> {
                loadDataMore(intent.data)
            }

            is TripFlightIntent.ClickCorner -> {
                loadCornerItem(intent.data)
            }
        }
    }

    private suspend fun loadMain() {
        mainApiWorker.loadMain()
            .collect { status ->
                when (status) {
                    is ApiStatus.Failure -> {
                        val examException = status.exception
                        // A failure only clears the loading flag and leaves the list as it was.
                        setLoading(false)
                    }

                    is ApiStatus.Loading -> {
                        setLoading(status.isLoading)
                    }

                    is ApiStatus.Success -> {
                        val data = status.data
                        // Marks that there is no next page, so the whole main list comes from this
                        // single response.
                        setHasNext(false)
                        model.addItems(data.data)
                        updateListView()
                        setLoading(false)
                    }
                }
            }
    }

    private suspend fun loadDataMore(data: TripMainItem) {
        moreApiWorker.loadMoreSpecialPlanShop(data)
            .collect { status ->
                when (status) {
                    is ApiStatus.Failure -> {
                        val e = status.exception
                        setLoading(false)
                    }

                    is ApiStatus.Loading -> {
                        setLoading(status.isLoading)
                    }

                    is ApiStatus.Success -> {
                        // For example, if the SPECIAL_PLANSHOP section covers positions 3 to 7,
                        // the row at 7 is removed and the loaded rows are inserted starting at 7.
                        val data = status.data

                        // replace the item at the section's end with the loaded items
                        val (start, end) = findTargetSectionStartEndPosition(
                            itemList = model.items,
                            lastPosition = model.itemLastPosition,
                            viewType = TripViewType.SPECIAL_PLANSHOP
                        )

                        // A start of -1 means no such section was found in the list, so the loaded
                        // rows are added to the end of the list instead.
                        if (start > -1) {
                            model.removeAtDataArea(end)
                            model.addItemsAtDataArea(end, data.data)
                        } else {
                            model.addItems(data.data)
                        }

                        updateListView()

                        setLoading(false)
                    }
                }
            }
    }

    private suspend fun loadCornerItem(data: AreaCornrList) {
        cornerItemApiWorker.loadCornerItem(data)
            .collect { status ->
                when (status) {
                    is ApiStatus.Failure -> {
                        val e = status.exception
                        setLoading(false)
                    }

                    is ApiStatus.Loading -> {
                        setLoading(status.isLoading)
                    }

                    is ApiStatus.Success -> {
                        // Here the success payload is passed straight to the model as the item
                        // list, while the other two loaders pass its data field.
                        val data = status.data

                        // replace the item at the section's start with the loaded items
                        val (start, end) = findTargetSectionStartEndPosition(
                            itemList = model.items,
                            lastPosition = model.itemLastPosition,
                            viewType = TripViewType.TAB_CATEGORY_ITEMS
                        )

                        // For example, if the TAB_CATEGORY_ITEMS section covers positions 2 to 5,
                        // the row at 2 is removed and the corner items are inserted from 2, and a
                        // start of -1 adds them to the end instead.
                        if (start > -1) {
                            model.removeAtDataArea(start)
                            model.addItemsAtDataArea(start, data)
                        } else {
                            model.addItems(data)
                        }

                        updateListView()
                        setLoading(false)
                    }
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Closing the channel scope here stops intent processing once the ViewModel is cleared.
        channelScope.close()
    }
}
