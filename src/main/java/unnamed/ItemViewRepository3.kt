/*
 * Declares a repository that requests item view data for a display mall, returning a possibly null
 * ApiResponse of PDInfo, and removes its task.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import unnamed.TaskRemover as BaseTaskRepository

interface ItemViewRepository3 : BaseTaskRepository {

    suspend fun requestItemView(
        displayMall: DisplayMall,
        params: RequestParams2?,
        showRetryDialog: Boolean,
    ): ApiResponse<PDInfo>?

    override fun removeTask()
}
