/*
 * Turns the repository's front test response into section lists. loadInit collects loadApi through
 * a LoadInitCollector, which builds sections with worker and re-emits states.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FrontTestUrlLoader(
    private val bridgeCallback: ScreenContext,
    private val repository: FrontTestUrlRepository,
) {
    internal val worker = ProductSectionBuilder(bridgeCallback)

    suspend fun loadInit(): Flow<DataState2<ArrayList<SectionData>>> = flow {
        repository.loadApi().collect(LoadInitCollector(this@flow,  this@FrontTestUrlLoader))
    }
}
