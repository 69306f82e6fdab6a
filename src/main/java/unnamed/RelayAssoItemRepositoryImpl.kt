package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.relay.RelayAssoItem
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

class RelayAssoItemRepositoryImpl(
    private val dataSource: RelayAssoDataSource
) : RelayAssoDataSource2 {

    /**
     * apiType is ignored, so any cancel removes every task of the data source.
     */
    override fun cancel(apiType: String) {
        dataSource.removeTask()
    }

    override fun removeTasks() {
        dataSource.removeTask()
    }

    override suspend fun reqRelayAssoItem(
        displayMall: DisplayMall,
        params: RequestParams
    ) = flow<Resource<RelayAssoItem?>> {
        // The data source request starts only when this flow is collected, and all of its
        // non-null emissions are passed through.
        dataSource.reqRelayAssoItem(displayMall, params)?.let { emitAll(it.filterNotNull()) }
    }
}
