package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class TripFlightMainLoader(
    private val repository: TripRequestApi,
    private val fragmentBridgeCallback: ScreenContext,
    reactingLogProvider: ReactingLogProvider,
) {

    private val worker = FlightMainUnitMapper(fragmentBridgeCallback, reactingLogProvider)

    /**
     * Each upstream Resource is turned into exactly one DataState2.
     */
    suspend fun loadMain(): Flow<DataState2<ArrayList<HolderInfo>>> {
        val reqParams = RequestParams2.create().apply {
            // The site number comes from the current display mall, so results follow the mall the
            // screen shows.
            put("siteNo", fragmentBridgeCallback.displayMall.siteNo)
            put("itemImgSize", ImageUrls.itemImageWidth)
        }
        return repository.reqTripFlightMain(fragmentBridgeCallback.displayMall, reqParams).transform { resource ->
            emit(
                when (resource.status) {
                    // A SUCCESS with null data is reported as Error, so collectors never see a
                    // Success without a payload.
                    ResourceStatus.SUCCESS -> resource.data?.let {
                        DataState2.Success(worker.procFlightMainDiData(it))
                    } ?: DataState2.Error(UiStateException2())
                    ResourceStatus.LOADING -> DataState2.Loading(resource.isLoading)
                    ResourceStatus.ERROR -> DataState2.Error(UiStateException2())
                }
            )
        }
    }
}
