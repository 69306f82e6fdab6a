/*
 * Declares the data source contract for vertical LNB data: loadApi returns a Flow of ApiResult,
 * and cancel and removeTasks come from TaskController.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.verticalstore.data.entity.lnb.VerticalLnbDiData
import kotlinx.coroutines.flow.Flow
import unnamed.Resource as ApiResult

interface VerticalLnbDataSource : TaskController {
    override fun cancel(tag: String)

    suspend fun loadApi(displayMall: DisplayMall, params: RequestParams): Flow<ApiResult<VerticalLnbDiData>>

    override fun removeTasks()
}
