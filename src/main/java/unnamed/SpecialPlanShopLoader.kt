/*
 * Loads the next page of a flight special-plan shop corner. It builds request parameters from the
 * current UI data, calls the trip API with the display mall and next URL, and maps each emitted
 * resource into a DataState carrying holder rows. The page number that is sent is also passed to
 * FlightMainUnitMapper with the corner id.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.flight.data.entity.specialplanshop.TripSpecialPlanShopMoreDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.FlowResult as DataState
import unnamed.UiStateException2 as DataLoadError

class SpecialPlanShopLoader(
    private val repository: TripRequestApi,
    private val fragmentBridgeCallback: ScreenContext,
    reactingLogProvider: ReactingLogProvider,
) {

    /**
     * Built once per loader and shared by every load call.
     */
    private val specialPlanShopProcessor = FlightMainUnitMapper(
        fragmentBridgeCallback,
        reactingLogProvider = reactingLogProvider,
    )

    suspend fun loadSpecialPlanShop(
        data: TripSpecialPlanShopMoreUiData
    ) : Flow<DataState<ArrayList<HolderInfo>>> {
        val params = RequestParams2.create().apply {
            put("dataType", "specialPlanshop")
            put("cornrId", data.cornrId)

            // Requests the page after the current one, so page "3" yields "4". An invalid or
            // non-numeric page falls back to "2", which treats the current page as the first.
            val nextPage = if (StringUtils2.isValid(data.page)) {
                try {
                    (data.page.toInt() + 1).toString()
                } catch (e: Exception) {
                    "2"
                }
            } else {
                "2"
            }

            put("page", nextPage)
            put("pageSize", data.pageSize)

            // This return inside apply exits loadSpecialPlanShop itself, and the parameter builder
            // is passed as this.
            return repository.reqTripSpecialShopMoreApi(
                fragmentBridgeCallback.getDisplayMall(),
                data.nextUrl,
                this
            ).map { resource ->
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        val moreData: TripSpecialPlanShopMoreDiData? = resource.data
                        // A success with no data is reported as a failure rather than as an empty
                        // list.
                        if (moreData != null) {
                            DataState.Success(
                                specialPlanShopProcessor.procFlightSpecialPlanShop(moreData, data.cornrId, nextPage)
                            )
                        } else {
                            DataState.Failure(DataLoadError())
                        }
                    }
                    ResourceStatus.LOADING -> DataState.Loading(resource.isLoading)
                    ResourceStatus.ERROR -> DataState.Failure(DataLoadError())
                }
            }
        }
    }
}
