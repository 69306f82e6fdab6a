/*
 * Fetches full-case recommended items for a product and turns the callback-based request into a
 * flow. Each collection opens a callbackFlow and sends the request, and the callback pushes a
 * Success or Error Resource into the channel until it closes.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.google.gson.Gson
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.config.ReqCdnProdFullCase
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

class FullCaseRecomItemRepository : RecomItemRequester {

    /**
     * Runs inside the callbackFlow's producer, so results sent from the callback go to the channel
     * the collector reads.
     */
    private suspend fun ProducerScope<Resource<AssoData>>.requestFullCaseRecomItem(
        displayMall: DisplayMall,
        params: RequestParams2,
        apiKey: String
    ) {
        // Held in a nullable var so awaitClose can drop the reference when the channel closes.
        var callback: RequestCallback<BaseApiRequest<*>, GetCommonData<*>>? = object : RequestCallback<BaseApiRequest<*>, GetCommonData<*>>() {

            override fun onRetryCancel() {
                offerSsg(Resource.Error(_data = null))
                super.onRetryCancel()
            }

            override fun onResultError(request: BaseApiRequest<*>?, response: GetCommonData<*>?): Boolean {
                // The Error keeps the response payload only when it is already AssoData; otherwise
                // its data is null.
                offerSsg(Resource.Error(_data = response?.data as? AssoData))
                return false
            }

            override fun onResultSuccess(
                bCacheData: Boolean,
                request: BaseApiRequest<*>?,
                response: GetCommonData<*>?
            ) {
                // Typed AssoData is passed on directly, and a non-null response with other data,
                // such as a generic map, goes through the conversion below. A null response or a
                // failed conversion becomes an Error.
                when {
                    response?.data is AssoData ->
                        offerSsg(Resource.Success(_data = response.data as? AssoData))
                    response != null -> {
                        // Convert an untyped payload into AssoData via a JSON round trip
                        val data: AssoData? = Gson().fromJson(Gson().toJson(response.data), AssoData::class.java)
                        data?.let {
                            offerSsg(Resource.Success(_data = it))
                        } ?: offerSsg(Resource.Error(_data = null))
                    }
                    else -> offerSsg(Resource.Error(_data = null))
                }
            }
        }
        // requestRecomItem passes productId here as apiKey.
        ReqCdnProdFullCase(apiKey)
                .send(ViewSiteParam(displayMall.siteNo),
                        params,
                        callback,
                        null)
        // Release the callback once the channel is closed
        awaitClose { callback = null }
    }

    override fun removeTask() {
        // do nothing
    }

    override suspend fun requestRecomItem(
        displayMall: DisplayMall,
        productId: String,
        cmnBaseParams: RequestParams2,
        sync: Boolean
    ): Flow<Resource<AssoData>> {
        return flow {
            // callbackFlow needs awaitClose to keep the producer open; without it the flow would
            // fail when the block returns.
            val user = callbackFlow<Resource<AssoData>> {
                requestFullCaseRecomItem(displayMall, cmnBaseParams, productId)
            }
            emitAll(user)
        }.flowOn(Dispatchers.IO)
    }
}
