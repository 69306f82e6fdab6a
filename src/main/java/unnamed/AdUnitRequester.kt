/*
 * Suspending request that returns an ApiResponse of AssoData for a mall, URL and parameters, plus
 * the inherited removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData

interface AdUnitRequester : TaskRemover {
    override fun removeTask()
    suspend fun reqAdUnit(
        displayMall: DisplayMall,
        assoUrl: String,
        params: RequestParams2,
    ): ApiResponse<AssoData>
}
