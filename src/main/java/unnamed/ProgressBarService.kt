/*
 * Suspending request for progress bar data by shipping type code and site, with per-task or
 * all-task cancellation through TaskCanceller.
 */
package unnamed

import com.minolio.feature.product.unit.progressbar.service.entity.ProgressBarDiData
import kotlinx.coroutines.flow.Flow

interface ProgressBarService : TaskCanceller {

    suspend fun reqProgressBar(
        shppTypeDtlCd: String,
        siteNo: String
    ): Flow<Resource<ProgressBarDiData>>?

    override fun cancel(taskId: String)
    override fun removeTasks()
}
