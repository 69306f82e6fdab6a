/*
 * Contract for fetching the history and current data for a service, plus tag-based cancellation
 * and task removal.
 */
package unnamed

import com.torsalor.service.entity.TorsaLorDiData

interface TorsaLorService : TaskCanceller {
    override fun cancel(tag: String)
    override fun removeTasks()
    suspend fun reqTorsaLorHistory()
    suspend fun reqTorsaLor(): CollectableFlow<Resource<TorsaLorDiData?>>?
}
