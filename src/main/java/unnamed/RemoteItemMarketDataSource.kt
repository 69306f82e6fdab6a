/*
 * Bridges a callback-based API request into a Flow of ApiResult. Each reqItemMarket call opens a
 * callbackFlow and sends the request with request and net callbacks that push into that channel.
 * The channel stays open until it is closed or the collector cancels. The upstream work runs on
 * Dispatchers.IO.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.GetItemMarket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.Resource as ApiResult

internal class RemoteItemMarketDataSource(isFullCase: Boolean = false): ItemMarketTask {
    /**
     * One sender is built per data source and reused for every call, so removeTask acts on
     * whatever request it is handling.
     */
    private val requestSender: BaseApiRequest<*> = getSsgCollectionRequest(isFullCase)

    override suspend fun reqItemMarket(displayMall: DisplayMall, params: RequestParams): Flow<ApiResult<GetItemMarket>> = flow {
        emitAll(callbackFlow {
            var requestCallback: ItemMarketRequestCallback? = ItemMarketRequestCallback(producer = this)
            var netCallback: ItemMarketNetCallback? = ItemMarketNetCallback(producer = this)

            requestSender.send(
                BaseApiRequest.MallRequestParams(displayMall.siteNo), params,
                requestCallback!!, netCallback!!,
            )

            // When the channel closes, the callback references are cleared.
            awaitClose {
                requestCallback = null
                netCallback = null
            }
        })
    }.flowOn(Dispatchers.IO)

    override fun removeTask() { requestSender.removeTask() }
}
