/*
 * A contract for fetching product detail info for a display mall, with a retry dialog option, plus
 * task removal.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.detail.PDInfo

interface ItemViewRequester : TaskRemover {

    override fun removeTask()

    suspend fun requestItemView(
        displayMall: DisplayMall,
        params: RequestParams2?,
        showRetryDialog: Boolean
    ): ApiResponse<PDInfo>
}
