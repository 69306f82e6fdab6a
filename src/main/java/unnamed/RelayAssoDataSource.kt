/*
 * Declares a source that requests relay association items for a mall as a flow of resources and
 * can remove its pending task.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.relay.RelayAssoItem
import kotlinx.coroutines.flow.Flow

interface RelayAssoDataSource : TaskRemover {

    suspend fun reqRelayAssoItem(
        displayMall: DisplayMall,
        requestParams: RequestParams
    ): Flow<Resource<RelayAssoItem?>?>?

    override fun removeTask()
}
