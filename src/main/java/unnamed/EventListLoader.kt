/*
 * Builds a paged event-list request from the screen context and list parameters, fetches it
 * through the repository, and turns each result into a UI state. loadList puts together the
 * request parameters and wraps the repository flow in EventListFlow, run with flowOn on the IO
 * dispatcher. When that flow is collected, it passes each upstream Resource to EventListCollector,
 * which maps success, loading and error statuses to DataState2 values for the downstream
 * collector.
 */
package unnamed

import com.minolio.feature.nontemplate.event.data.entity.EventPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn

class EventListLoader(
    private val repository: EventRequestService,
    private val fragmentBridgeCallback: ScreenContext,
    private val reactingLogProvider: ReactingLogProvider
) {
    /**
     * 이벤트 리스트 요청
     */
    suspend fun loadList(listData: EventListDataParam): Flow<DataState2<EventMainContentUiData>> {
        // Parameters are the mall's site number, a fixed device-division code, and the type,
        // category and paging fields of listData.
        val param = RequestParams2.create().apply {
            put("siteNo", fragmentBridgeCallback.getDisplayMall().siteNo)
            put("dvicDivCd", "30")
            put("nevntTypeCds", listData.nevntTypeCds)
            put("nevntTypeDtlCds", listData.selectedCtgId)
            put("pageNo", listData.page)
            put("pageSize", listData.pageSize)
        }
        val eventFlow: Flow<Resource<EventPage>> = repository.reqEventList(fragmentBridgeCallback.displayMall, param)
        // flowOn moves the repository collection and the mapping onto the IO dispatcher, while the
        // caller's collector keeps its own context.
        return EventListFlow(eventFlow, this, listData).flowOn(Dispatchers.IO)
    }

    class EventListFlow(private val flow: Flow<Resource<EventPage>>, private val loader: EventListLoader, private val listData: EventListDataParam) : Flow<DataState2<EventMainContentUiData>> {
        override suspend fun collect(collector: FlowCollector<DataState2<EventMainContentUiData>>) {
            flow.collect(EventListCollector(collector, loader, listData))
        }

        /**
         * Each upstream value is cast to Resource, so any other value type throws
         * ClassCastException.
         */
        class EventListCollector(private val collector: FlowCollector<DataState2<EventMainContentUiData>>, private val loader: EventListLoader, private val listData: EventListDataParam) : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                val resource = (value as Resource<*>)
                val state: DataState2<EventMainContentUiData> = when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        // A SUCCESS status with null data becomes an Error state, not a Success
                        // state.
                        val data: EventPage? = resource.data as EventPage?
                        if (data != null) DataState2.Success<EventMainContentUiData>(data.procEventList(loader.reactingLogProvider, listData.nevntTypeCds, listData.eventGroupType, listData.selectedCtgId)) else DataState2.Error<EventMainContentUiData>(UiStateException2())
                    }
                    ResourceStatus.LOADING -> {
                        // The Loading state carries the resource's isLoading flag.
                        DataState2.Loading<EventMainContentUiData>(resource.isLoading)
                    }
                    ResourceStatus.ERROR -> {
                        DataState2.Error<EventMainContentUiData>(UiStateException2())
                    }
                }
                // Exactly one state is emitted for each upstream resource.
                collector.emit(state)
            }
        }

    }

}
