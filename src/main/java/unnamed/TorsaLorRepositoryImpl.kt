package unnamed

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class TorsaLorRepositoryImpl(
    private val torsaLorDataSource: TorsaLorRepository,
    private val torsaLorHistoryDataSource: TorsaLorHistoryApi,
) : TorsaLorService {
    /**
     * apiType is ignored: this clears every task, exactly as removeTasks does.
     */
    override fun cancel(apiType: String) {
        torsaLorDataSource.removeTask()
    }

    override fun removeTasks() {
        torsaLorDataSource.removeTask()
    }

    /**
     * The data source is only asked when the flow is collected, and again on each collection; a
     * null flow from it emits nothing.
     */
    override suspend fun reqTorsaLor() = flow {
        torsaLorDataSource.reqTorsaLor()?.let { emitAll(it) }
    }

    override suspend fun reqTorsaLorHistory() {
        torsaLorHistoryDataSource.reqTorsaLorHistory()
    }
}
