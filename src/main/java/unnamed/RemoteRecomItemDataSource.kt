/*
 * Turns the callback-based associated-item request into a Flow of Resource<AssoData>.
 * requestRecomItem builds a callbackFlow whose producer runs fetchAssoItems. That sends
 * ReqAssoItemNew with a RecomItemCallback bound to the same channel, then suspends until the
 * channel closes. The whole chain runs on Dispatchers.IO.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqAssoItemNew
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.minolio.base.data.datastore.BaseRequest as SiteParam

class RemoteRecomItemDataSource : RecomItemRequester {
    suspend fun ProducerScope<Resource<AssoData>>.fetchAssoItems(
        displayMall: DisplayMall,
        assoUrl: String,
        params: RequestParams,
        sync: Boolean
    ) {
        // Nullable var so the awaitClose block can drop this reference once the collector stops or
        // the channel closes.
        var requestCallback: RecomItemCallback? = RecomItemCallback(this)

        ReqAssoItemNew(assoUrl).send(
            SiteParam.ViewSiteParam(displayMall.siteNo),
            params,
            sync,
            false,
            requestCallback,
            null
        )
        // Release the callback once the channel is closed
        awaitClose {
            requestCallback = null
        }
    }

    override fun removeTask() {

    }

    override suspend fun requestRecomItem(
        displayMall: DisplayMall,
        assoItemsUrl: String,
        reqParams: RequestParams,
        isSync: Boolean
    ): Flow<Resource<AssoData>> {
        return flow {
            // callbackFlow fails if its block returns without awaitClose, so fetchAssoItems must
            // end in awaitClose and suspend there.
            emitAll(callbackFlow {
                fetchAssoItems(
                    displayMall,
                    assoItemsUrl,
                    reqParams,
                    isSync,
                )
            })
        }.flowOn(Dispatchers.IO)
    }
}
