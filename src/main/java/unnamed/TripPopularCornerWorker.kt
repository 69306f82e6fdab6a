/*
 * Requests the popular-corner items for a trip tab and turns each repository resource into a
 * DataState holding a list of holders. loadCornerData builds the request parameters and wraps the
 * repository flow in CornerDataFlow. Its collector maps each Resource by status: success with data
 * passes through the UI mapper, while success without data and errors both become errors, and
 * loading forwards its flag. Mapping happens lazily, once for each collection of the returned
 * flow.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DataState2 as DataState
import unnamed.ScreenContext as DisplayScreenContractBridge
import unnamed.UiStateException2 as UiStateException

@StabilityInferred(parameters = 0)
class TripPopularCornerWorker(
    private val repository: TripRepository,
    private val fragmentBridgeCallback: DisplayScreenContractBridge,
    reactingLogProvider: ReactingLogProvider
) {
    /**
     * The nested collector reads this mapper through its worker reference.
     */
    private val uiMapper: TripPopularUiMapper = TripPopularUiMapper(fragmentBridgeCallback, reactingLogProvider)

    suspend fun loadCornerData(
        currTabId: String,
        selectedWheelTab: TripTabCornr,
        filterId: String?
    ): Flow<DataState<ArrayList<HolderInfo>>> {
        val param = RequestParams.create().apply {
            put("siteNo", "7013")
            put("cornrSetId", selectedWheelTab.cornrSetId)
            // stayTypeId is sent only when a filter is given.
            if (filterId.isValid()) {
                put("stayTypeId", filterId)
            }
            put("itemImgSize", ImageUrls.itemImageWidth) // 이미지 사이즈
        }
        return CornerDataFlow(
            repository.reqTripPopularCornerItem(fragmentBridgeCallback.displayMall, param, currTabId),
            this,
            currTabId
        )
    }

    private class CornerDataFlow(
        private val flow: Flow<Resource<TripTabCornr>>,
        private val worker: TripPopularCornerWorker,
        private val currTabId: String
    ) : Flow<DataState<ArrayList<HolderInfo>>> {
        override suspend fun collect(collector: FlowCollector<DataState<ArrayList<HolderInfo>>>) {
            // Each collect collects the repository flow afresh and forwards the mapped values
            // downstream.
            flow.collect(CornerDataCollector(collector, worker, currTabId))
        }

        private class CornerDataCollector<T>(
            private val collector: FlowCollector<DataState<ArrayList<HolderInfo>>>,
            private val worker: TripPopularCornerWorker,
            private val currTabId: String
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The cast assumes every upstream value is a Resource, since T itself is never
                // checked.
                val resource = value as Resource<*>
                val newValue: DataState<ArrayList<HolderInfo>> = when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        // Success with null data is reported as an error, not as an empty list.
                        val data = resource.data as TripTabCornr?
                        if (data != null) {
                            DataState.Success(worker.uiMapper.procPopuCornerItemDiData(data, currTabId))
                        } else {
                            DataState.Error(UiStateException())
                        }
                    }
                    // Loading carries the resource's isLoading flag unchanged.
                    ResourceStatus.LOADING -> DataState.Loading(resource.isLoading)
                    ResourceStatus.ERROR -> DataState.Error(UiStateException())
                }

                // Exactly one DataState goes downstream for each upstream value, in the same
                // order.
                collector.emit(newValue)
            }
        }
    }
}
