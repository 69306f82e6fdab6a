/*
 * Loads hotel main data for the state's display mall and main parameters, turning each repository
 * resource into a DataState: success data goes through HotelSectionMapper, errors become a bare
 * UiStateException, and loading keeps its isLoading flag.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.DataState2 as DataState
import unnamed.UiStateException2 as UiStateException

@StabilityInferred(parameters = 0)
class TripHotelMainLoader(
	private val repository: HotelDataRepository,
	private val state: DisplayParamState,
	private val process: HotelSectionMapper,
) {
	suspend fun loadMain(): Flow<DataState<ArrayList<SectionData>>> {
		return repository.getMainData(state.displayMall, state.mainParameters).map { resource ->
			when (resource.status) {
				ResourceStatus.SUCCESS -> DataState.Success(process.processHotelMain(resource.data))
				ResourceStatus.ERROR -> DataState.Error(UiStateException())
				ResourceStatus.LOADING -> DataState.Loading(resource.isLoading)
			}
		}
	}
}
