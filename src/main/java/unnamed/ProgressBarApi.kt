/*
 * Service contract that can remove its task and requests progress bar data for a shppTypeDtlCd and
 * siteNo as a collectable flow.
 */
package unnamed

import com.minolio.feature.product.unit.progressbar.service.entity.ProgressBarDiData
import unnamed.TaskRemover as CancellableTask

interface ProgressBarApi : CancellableTask {
    override fun removeTask()

    suspend fun reqProgressBar(shppTypeDtlCd : String, siteNo : String) : CollectableFlow<Resource<ProgressBarDiData>>
}
