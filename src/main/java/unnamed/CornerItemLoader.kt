/*
 * Requests a corner's items from the trip API and adapts the returned flow so collectors get
 * UI-ready results. loadCornerItem builds the request parameters, calls the repository and wraps
 * the upstream flow in CornerItemFlow, so nothing is mapped until that wrapper is collected. On
 * collection, CornerItemFlow subscribes upstream with a CornerItemCollector, which sorts each
 * Resource by status and forwards the outcome to the downstream collector. Successful data is
 * converted to HolderInfo through the loader's reactingLogger, so the collector holds a loader
 * reference only to reach it.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.CornrItemList
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import kotlinx.coroutines.flow.FlowCollector

class CornerItemLoader(
    private val repository: TripRequestApi,
    private val fragmentBridgeCallback: ScreenContext,
    reactingLogProvider: ReactingLogProvider,
) {
    /**
     * Created once per loader and reached from CornerItemCollector through its loader reference,
     * so every emission of one loader uses the same mapper.
     */
    private val reactingLogger = FlightMainUnitMapper(fragmentBridgeCallback, reactingLogProvider)

    suspend fun loadCornerItem(data: TripTabCornr): CollectableFlow<FlowResult<HolderInfo>> {
        val params = RequestParams2.create()
        // Only cornrSetId is sent as a parameter; the endpoint comes from nextUrl, which becomes
        // an empty string when null.
        params.put("cornrSetId", data.cornrSetId)
        return CornerItemFlow(
            repository.reqTripCornerItemApi(
                displayMall = fragmentBridgeCallback.displayMall,
                apiUrl = data.nextUrl.orEmpty(),
                params = params
            ),
            this
        )
    }

    /**
     * Turns each upstream Resource into exactly one FlowResult value for the downstream collector.
     */
    class CornerItemFlow(
        private val flow: CollectableFlow<Resource<CornrItemList>>,
        private val loader: CornerItemLoader
    ) : CollectableFlow<FlowResult<HolderInfo>> {

        override suspend fun collect(collector: FlowCollector<FlowResult<HolderInfo>>) {
            // Each collect call subscribes upstream with a fresh CornerItemCollector bound to that
            // call's downstream collector.
            flow.collect(CornerItemCollector(collector, loader))
        }

        class CornerItemCollector(
            private val collector: FlowCollector<FlowResult<HolderInfo>>,
            private val loader: CornerItemLoader,
        ) : FlowCollector<Resource<CornrItemList>> {
            override suspend fun emit(value: Resource<CornrItemList>) {
                val emitValue = when (value.status) {
                    ResourceStatus.SUCCESS -> {
                        // A SUCCESS with null data is reported as a Failure, not as an empty
                        // Success.
                        value.data?.let {
                            FlowResult.Success(
                                loader.reactingLogger.procFlightCornerDiData(it)
                            )
                        } ?: run {
                            FlowResult.Failure(UiStateException2())
                        }
                    }
                    ResourceStatus.LOADING -> {
                        // The Resource's own isLoading flag is passed through unchanged.
                        FlowResult.Loading(value.isLoading)
                    }
                    ResourceStatus.ERROR -> {
                        // An error carries none of its detail into the result: every ERROR becomes
                        // a new UiStateException2.
                        FlowResult.Failure(UiStateException2())
                    }
                }
                // The emit call suspends until the downstream collector has handled the value, so
                // upstream emissions are processed one at a time.
                collector.emit(emitValue)
            }
        }
    }
}
