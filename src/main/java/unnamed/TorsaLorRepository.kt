package unnamed

import com.torsalor.service.entity.TorsaLorDiData

/**
 * Declares a suspend request that may return a flow of TorsaLor data, plus removeTask.
 */
interface TorsaLorRepository : TaskRemover{
    override fun removeTask()

    suspend fun reqTorsaLor(): CollectableFlow<Resource<TorsaLorDiData?>>?
}
