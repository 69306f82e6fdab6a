/*
 * Turns the callback-based ReqAssoItemNew request into a suspending call that returns an
 * ApiResponse<AssoData>. reqAdUnit suspends, sends the request with the mall's site number and the
 * caller's params, then waits for a listener path to resume it. Retry-cancel and network failure
 * give a failure with no message, a result error gives the server message, and success converts
 * the payload to AssoData.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.google.gson.Gson
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqAssoItemNew
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.minolio.base.data.datastore.ApiRequest as ResultListener

class AssoItemRepository2 : AdUnitRequester
{
    override suspend fun reqAdUnit(displayMall: DisplayMall, assoUrl: String, params: RequestParams2): ApiResponse<AssoData>
    {
        // The caller stays suspended until a callback below resumes this continuation, and
        // cancelling the caller's coroutine ends the wait.
        return suspendCancellableCoroutine()
        { continuation ->
            ReqAssoItemNew(assoUrl).send(
                BaseApiRequest.ViewSiteParam(displayMall.siteNo),
                params,
                false,
                object : ResultListener.RequestCallback<BaseApiRequest<*>, GetCommonData<*>>()
                {
                    override fun onRetryCancel()
                    {
                        // The failure is resumed before the base handler runs, so the caller gets
                        // no message on this path.
                        continuation.resume(ApiResponse.failure())
                        super.onRetryCancel()
                    }

                    override fun onResultError(
                        request: BaseApiRequest<*>?,
                        response: GetCommonData<*>?
                    ): Boolean
                    {
                        // A null response gives an empty message, not null.
                        continuation.resume(ApiResponse.failure(response?.msg ?: ""))

                        return false
                    }

                    override fun onResultSuccess(
                        bCacheData: Boolean,
                        request: BaseApiRequest<*>?,
                        response: GetCommonData<*>?
                    )
                    {
                        // The direct cast is tried first, so a payload that is already an AssoData
                        // skips the JSON round-trip.
                        if (response != null)
                        {
                            (response.data as? AssoData)?.let {
                                continuation.resume(ApiResponse.success(it))
                                return
                            }

                            // Any other shape of data is written to JSON and read back as
                            // AssoData. Null data becomes JSON null, reads back as null and falls
                            // through.
                            Gson().fromJson(Gson().toJson(response.data), AssoData::class.java)?.let {
                                continuation.resume(ApiResponse.success(it))
                                return
                            }
                        }

                        // This is reached when the response is null or no AssoData could be built
                        // from it.
                        continuation.resume(ApiResponse.failure(response?.msg ?: ""))
                    }
                },
                getCommonNetCallback {continuation.resume(ApiResponse.failure())}
            )
        }
    }

    override fun removeTask()
    {

    }
}
