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
     * Each upstream Resource is turned into exactly one FlowResult.
     */
    suspend fun loadMain(): Flow<FlowResult<ArrayList<HolderInfo>>> {
        val reqParams = RequestParams2.create().apply {
            // The site number comes from the current display mall, so results follow the mall the
            // screen shows.
            put("siteNo", fragmentBridgeCallback.displayMall.siteNo)
            put("itemImgSize", ImageUrls.itemImageWidth)
        }
        return repository.reqTripFlightMain(fragmentBridgeCallback.displayMall, reqParams).transform { resource ->
            emit(
                when (resource.status) {
                    // A SUCCESS with null data is reported as Failure, so collectors never see a
                    // Success without a payload.
                    ResourceStatus.SUCCESS -> resource.data?.let {
                        FlowResult.Success(worker.procFlightMainDiData(it))
                    } ?: FlowResult.Failure(UiStateException2())
                    ResourceStatus.LOADING -> FlowResult.Loading(resource.isLoading)
                    ResourceStatus.ERROR -> FlowResult.Failure(UiStateException2())
                }
            )
        }
    }
}
