package unnamed

import com.minolio.feature.nontemplate.trip.hotel.data.entity.more.HotelMorePopularDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 여행 인기 호텔 Api 요청 전용 Worker
 */
class TripHotelPopularApiWorker(
    private val repository: HotelDataRepository,
    private val state: DisplayParamState,
    private val process: HotelSectionMapper
) {

    /**
     * 인기 호텔 API 호출
     */
    suspend fun loadPopularData(): Flow<DataState2<ArrayList<HolderInfo>>> {
        // The mall and the popular-hotel parameters are read from the state on each call, so
        // updates to the state affect the next request.
        return repository.getPopularData(state.displayMall, state.popularHotelParameters)
            .map {
                when (it.status) {
                    // SUCCESS becomes an Error when the data is not a HotelMorePopularDiData or
                    // processPopularHotel returns null.
                    ResourceStatus.SUCCESS -> {
                        (it.data as? HotelMorePopularDiData)?.let { data -> process.processPopularHotel(data) }
                            ?.let { holders -> DataState2.Success(holders) }
                            ?: DataState2.Error(UiStateException2())
                    }
                    ResourceStatus.ERROR -> {
                        DataState2.Error(UiStateException2())
                    }
                    // The repository's isLoading value is passed through unchanged, including
                    // null.
                    ResourceStatus.LOADING -> {
                        DataState2.Loading(it.isLoading)
                    }
                }
            }
    }
}
