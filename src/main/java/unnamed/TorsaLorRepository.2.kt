package unnamed

import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class TorsaLorRepository(
    private val torsaLorDataSource: TorsaLorDataSource,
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
     * The data source is only asked when the flow is collected, and again on each collection.
     */
    override suspend fun reqTorsaLor() = flow {
        emitAll(torsaLorDataSource.reqTorsaLor())
    }

    override suspend fun reqTorsaLorHistory() {
        torsaLorHistoryDataSource.reqTorsaLorHistory()
    }
}
