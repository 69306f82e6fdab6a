/*
 * Fetches more hotel section data from HotelDataRepository for the display mall and turns each
 * emitted resource into a DataState. Each public loader asks DisplayParamState for its request
 * parameters. It then passes requestMore a closure that maps the response through
 * HotelSectionMapper. requestMore holds the shared status handling, so each loader only describes
 * the success case.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.hotel.data.entity.more.HotelMoreDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.DataState2 as DataState
import unnamed.UiStateException2 as UiStateException
import unnamed.DataState2.Success

class TripHotelMoreApiWorker(
    private val repository: HotelDataRepository,
    private val state: DisplayParamState,
    private val process: HotelSectionMapper
) {

    /**
     * Loading emissions keep their isLoading flag, and errors become a generic UiStateException,
     * so only the success branch depends on the caller.
     */
    private suspend fun <T> requestMore(
        params: RequestParams,
        onSuccess: (Resource<HotelMoreDiData?>) -> Success<T>
    ): Flow<DataState<T>> {
        return repository
            .getMoreData(state.displayMall, params)
            .map { moreData ->
                val dataState: DataState<T> = when (moreData.status) {
                    ResourceStatus.LOADING -> DataState.Loading(moreData.isLoading)
                    ResourceStatus.SUCCESS -> onSuccess(moreData)
                    ResourceStatus.ERROR -> DataState.Error(UiStateException())
                }
                dataState
            }
    }

    suspend fun loadMore(type: String, page: String): Flow<DataState<ArrayList<HolderInfo>>> {
        // The page value goes into the request parameters and is passed again to processHotelMore,
        // together with type.
        val params = state.getMoreParameters(page)
        val onSuccess: (Resource<HotelMoreDiData?>) -> Success<ArrayList<HolderInfo>> = { result ->
            val response = result.data as HotelMoreDiData
            Success(process.processHotelMore(response, page, type))
        }
        return requestMore(params = params, onSuccess = onSuccess)
    }

    suspend fun loadPopularTripMore(dataType: String, pageSize: String): Flow<DataState<HotelPopularTripUiData>> {
        // Popular trip results map to a single HotelPopularTripUiData rather than a list of
        // holders.
        val params = state.getPopularTripParameters(dataType)
        val onSuccess: (Resource<HotelMoreDiData?>) -> Success<HotelPopularTripUiData> = { result ->
            val response = result.data as HotelMoreDiData
            Success(process.processPopularMore(response))
        }
        return requestMore(params = params, onSuccess = onSuccess)
    }

    /**
     * load more wheel data
     */
    suspend fun loadWheel(type: String, pType: Int): Flow<DataState<ArrayList<HolderInfo>>> {
        // Type and pType select the wheel tab parameters, and type is passed again to
        // processWheelMore.
        val params = state.getWheelTabParameters(type, pType)
        val onSuccess: (Resource<HotelMoreDiData?>) -> Success<ArrayList<HolderInfo>> = { result ->
            val response = result.data as HotelMoreDiData
            Success(process.processWheelMore(response, type))
        }
        return requestMore(params = params, onSuccess = onSuccess)
    }
}
