/*
 * Loads the event main screen data and turns each repository result into a UI data state. loadMain
 * asks the repository using the display mall and request parameters, wraps the returned flow in
 * EventMainFlow, and runs the upstream work on the IO dispatcher. When collected, EventMainFlow
 * passes every upstream Resource to EventMainMapCollector, which maps it and emits the mapped
 * state downstream. The mapping reuses the loader's screen context and log provider.
 */
package unnamed

import com.minolio.feature.nontemplate.event.data.entity.EventMain
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

class EventMainLoader (
    private val repository: EventRequestService,
    private val fragmentBridgeCallback: ScreenContext,
    private val reactingLogProvider: ReactingLogProvider
) {

    suspend fun loadMain() = EventMainFlow(
        repository.reqEventMain(
            fragmentBridgeCallback.displayMall,
            RequestParams2
                .create()
                .apply {
                    put("siteNo", fragmentBridgeCallback.displayMall.siteNo)
                    put("dvicDivCd", "30")
                }
        ),
        this@EventMainLoader
    ).flowOn(Dispatchers.IO)

    internal class EventMainFlow(
        private val upstream: CollectableFlow<Resource<out EventMain?>>,
        private val loader: EventMainLoader,
    ) : CollectableFlow<DataState2<EventMainUiData>> {

        override suspend fun collect(collector: FlowCollector<DataState2<EventMainUiData>>) {
            upstream.collect(EventMainMapCollector(collector, loader))
        }

        internal class EventMainMapCollector(
            private val collector: FlowCollector<DataState2<EventMainUiData>>,
            private val loader: EventMainLoader,
        ) : FlowCollector<Resource<out EventMain?>> {

            override suspend fun emit(value: Resource<out EventMain?>) {
                val x = value
                return collector.emit(
                    when (x.status) {
                        // A success without data becomes an error state, while a success whose
                        // procEventMain returns null still emits Success carrying null UI data.
                        ResourceStatus.SUCCESS -> x.data?.let {
                            DataState2.Success(
                                it.procEventMain(loader.fragmentBridgeCallback, loader.reactingLogProvider)?.let { list ->
                                    EventMainUiData(ArrayList(list))
                                }
                            )
                        } ?: DataState2.Error(
                            ExceptionUiState(
                                procEventException(loader.fragmentBridgeCallback, loader.reactingLogProvider)
                            )
                        )
                        // Loading passes the resource's own isLoading flag through unchanged.
                        ResourceStatus.LOADING -> DataState2.Loading(x.isLoading)
                        ResourceStatus.ERROR -> DataState2.Error(ExceptionUiState(procEventException(loader.fragmentBridgeCallback, loader.reactingLogProvider)))
                    }
                )
            }
        }
    }
}
