/*
 * Adapts the API result callbacks of a category selection request into Resource values handed to a
 * coroutine producer scope, so that a callbackFlow can expose them. Retry cancellation and result
 * errors become Error and success becomes Success, each carrying the response's data or null.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.data.datastore.ReqCategorySelection
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.data.entity.CategorySelectionDiData
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult

class CategorySelectionCallback(private val producerScope: ProducerScope<ApiResult<CategorySelectionDiData>>) :
    ApiCallback<ReqCategorySelection, GetFrontCommonData<CategorySelectionDiData>> {
        
    override fun onRetryCancel() {
        ChannelUtil.offerSsg(producerScope, ApiResult.Error(null))
    }

    override fun onResultError(
        request: ReqCategorySelection?,
        result: GetFrontCommonData<CategorySelectionDiData>?,
    ): Boolean {
        // The error still carries whatever data the response held, and a null result gives
        // Error(null).
        ChannelUtil.offerSsg(producerScope, ApiResult.Error(result?.data))
        return false
    }

    override fun onResultSuccess(
        isCache: Boolean,
        request: ReqCategorySelection?,
        result: GetFrontCommonData<CategorySelectionDiData>?,
    ) {
        ChannelUtil.offerSsg(producerScope, ApiResult.Success(result?.data))
    }

}
