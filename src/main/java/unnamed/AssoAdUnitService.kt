/*
 * Declares a cancellable service whose suspend request for a mall and URL returns a nullable flow
 * of API responses.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData

interface AssoAdUnitService : TaskCanceller {
    override fun cancel(key: String)

    override fun removeTasks()

    suspend fun reqAdUnit(displayMall: DisplayMall, assoUrl: String, params: RequestParams2): CollectableFlow<ApiResponse<AssoData?>>?
}
