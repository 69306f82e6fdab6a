/*
 * Turns a callback-based API request into cold Flows of ModiApiResult<Selverel>. Each collection
 * of getSelverelHair or getSelverelMakeUp runs reqSelverel inside a callbackFlow, which sends the
 * request and forwards API success, API error and network error as Success or Error values through
 * trySend. It then suspends in awaitClose. No callback closes the channel, so the flow stays open
 * after a result until the collector cancels.
 */
package com.minolio.feature.product.detail.presentation.selverel.cmm.api.remote

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqItemSelverel
import com.minolio.feature.product.detail.data.entity.selverel.Selverel
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.constants.ModiApiResult
import com.minolio.feature.product.detail.presentation.selverel.cmm.api.data.SelverelDataSource
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Response
import unnamed.ApiCallback
import unnamed.ApiRequestSender
import unnamed.NetCallback
import unnamed.RequestParams

class RemoteSelverelDataSource : SelverelDataSource {
    private suspend fun ProducerScope<ModiApiResult<Selverel>>.reqSelverel(
        displayMall: DisplayMall, params: RequestParams
    ) {
        var callback: ApiCallback<ReqItemSelverel, GetCommonData<Selverel>>? =
            object : ApiCallback.ApiRequestCallback<ReqItemSelverel, GetCommonData<Selverel>>() {
                override fun onResultError(
                    request: ReqItemSelverel, response: GetCommonData<Selverel>
                ): Boolean {
                    // trySend does not suspend, so it can be called from this non-suspending
                    // callback; its result is ignored, and an API-level failure still passes the
                    // response data into Error.
                    trySend(ModiApiResult.Error(response.data))
                    return false
                }

                override fun onResultSuccess(
                    isCacheData: Boolean, request: ReqItemSelverel, response: GetCommonData<Selverel>
                ) {
                    trySend(ModiApiResult.Success(response.data))
                }
            }

        // Only onNetError emits here; the other hooks are empty, so a successful result reaches
        // the flow only through onResultSuccess above.
        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetStart() {}
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                // No parsed body is available on a network failure, so Error carries null.
                trySend(ModiApiResult.Error(null))
            }

            override fun onNetSuccess(response: Any?) {}
            override fun onNetFinish() {}
        }

        ReqItemSelverel().send(
            ApiRequestSender.MallRequestParams(displayMall.siteNo),
            params,
            false,
            false,
            callback,
            netCallback
        )
        // Drop the callback references once the flow is closed
        awaitClose {
            callback = null
            netCallback = null
        }
    }

    /**
     * A new request is sent every time the returned flow is collected.
     */
    override fun getSelverelHair(
        displayMall: DisplayMall, params: RequestParams
    ): Flow<ModiApiResult<Selverel>> = callbackFlow {
        reqSelverel(displayMall, params)
    }

    /**
     * Issues the same request as getSelverelHair; only the passed params can differ.
     */
    override fun getSelverelMakeUp(
        displayMall: DisplayMall, params: RequestParams
    ): Flow<ModiApiResult<Selverel>> = callbackFlow {
        reqSelverel(displayMall, params)
    }
}
