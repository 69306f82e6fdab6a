/*
 * A cancellable source of relay association items, whose suspend request returns a nullable flow
 * of resources along with cancellation by tag or in bulk.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.relay.RelayAssoItem

interface RelayAssoDataSource2: TaskCanceller {
    override fun cancel(tag: String)

    override fun removeTasks()

    suspend fun reqRelayAssoItem(displayMall: DisplayMall, params: RequestParams): kotlinx.coroutines.flow.Flow<Resource<RelayAssoItem?>>?
}
