/*
 * Turns a callback-based memo note find request into a cold Flow of Resource values. Each
 * collection opens a callbackFlow whose producer scope is captured by two anonymous callbacks.
 * Request results become Success or Error, network start and finish become Loading(true) and
 * Loading(false), and network errors or retry cancellation become Error(null). Sending goes
 * through one shared ReqMemoNoteFind, which removeTask also targets, and the producer then
 * suspends in awaitClose until collection ends.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.environs.SsgApplication
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteFindData
import com.minolio.feature.nontemplate.memo.model.datastore.note.find.ReqMemoNoteFind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.Resource as ApiResult
import unnamed.AdminMenuPrefs as ToggleStore

class MemoNoteFindRepository : MemoNoteFindDataSource {

    /**
     * One request object per repository, reused by every collection and by removeTask.
     */
    private val reqMemoNoteFind = ReqMemoNoteFind()

    private suspend fun fetchMemoNoteFind(
        producerScope: ProducerScope<ApiResult<GetFrontCommonData<MemoNoteFindData>>>,
        displayMall: DisplayMall,
        param: RequestParams,
    ) {
        // Held in a nullable var so awaitClose can drop the reference; successful results map to
        // Success(response), while result errors keep the error body in Error(response).
        var callRequest: ApiCallback<ReqMemoNoteFind, GetFrontCommonData<MemoNoteFindData>>? =
            object : ApiCallback.ApiRequestCallback<ReqMemoNoteFind, GetFrontCommonData<MemoNoteFindData>>() {

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqMemoNoteFind,
                    response: GetFrontCommonData<MemoNoteFindData>,
                ) {
                    producerScope.offerSsg(ApiResult.Success(response))
                }

                override fun onResultError(
                    request: ReqMemoNoteFind,
                    response: GetFrontCommonData<MemoNoteFindData>,
                ): Boolean {
                    producerScope.offerSsg(ApiResult.Error(response))
                    return false
                }

                override fun onRetryCancel() {
                    // A cancelled retry has no body, so the error carries null.
                    producerScope.offerSsg(ApiResult.Error(null))
                }

            }

        // onNetSuccess emits nothing here; a Success value is emitted only by
        // callRequest.onResultSuccess.
        var callNet: NetCallback<Any?>? = object : NetCallback<Any?> {

            override fun onNetStart() {
                producerScope.offerSsg(ApiResult.Loading(true))
            }

            override fun onNetSuccess(t: Any?) {
            }

            override fun onNetFinish() {
                producerScope.offerSsg(ApiResult.Loading(false))
            }

            override fun onNetError(code: Int, response: Response<*>?) {
                producerScope.offerSsg(ApiResult.Error(null))
            }

        }

        val requestParams = BaseNetRequest.MallRequestParams(
            displayMall.siteNo,
        )

        // These vals capture the current callbacks, so the send calls get stable non-var
        // references even though the vars are later set to null.
        val cb = callRequest
        val cb2 = callNet
        // With the mock-up toggle on, a bundled JSON asset is delivered instead of a network call
        if (ToggleStore.getToggleState("DisplayMockUp") && StringUtils2.isValid("memo/memo_note_find.json") &&
            SsgApplication.sActivityContext.assets.list("memo")?.contains("memo_note_find.json") == true) {
            // In this branch only onResultSuccess fires, so collectors see a single Success and no
            // Loading values; the asset is parsed into the same GetFrontCommonData type that the
            // network path delivers.
            val json = SsgApplication.sActivityContext.assets.open("memo/memo_note_find.json").bufferedReader().use { it.readText() }
            val gson = GsonBuilder().registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory()).create()
            val mock: GetFrontCommonData<MemoNoteFindData> = gson.fromJson(json, object : TypeToken<GetFrontCommonData<MemoNoteFindData>>() {}.type)
            if (cb != null) {
                cb.onResultSuccess(false, reqMemoNoteFind, mock)
            } else {
                reqMemoNoteFind.send(
                    requestParams,
                    param,
                    false,
                    true,
                    cb,
                    cb2,
                )
            }
        } else {
            reqMemoNoteFind.send(
                requestParams,
                param,
                false,
                true,
                cb,
                cb2,
            )
        }

        // Release the callbacks once the flow is closed
        producerScope.awaitClose {
            // callbackFlow requires its block to suspend here; returning without awaitClose would
            // fail the flow with an IllegalStateException.
            callRequest = null
            callNet = null
        }
    }

    override fun removeTask() {
        // Delegates to the shared request object that every collection sends through.
        reqMemoNoteFind.removeTask()
    }

    override suspend fun reqMemoNoteFind(
        displayMall: DisplayMall,
        param: RequestParams,
    ): Flow<ApiResult<GetFrontCommonData<MemoNoteFindData>>> {
        // Each collection builds a fresh callbackFlow and sends a new request;
        // flowOn(Dispatchers.IO) runs the sending, the mock asset read and awaitClose on IO.
        return flow<ApiResult<GetFrontCommonData<MemoNoteFindData>>> {
            emitAll(
                callbackFlow<ApiResult<GetFrontCommonData<MemoNoteFindData>>> {
                    fetchMemoNoteFind(
                        this@callbackFlow,
                        /* displayMall = */displayMall,
                        /* param = */param,
                    )
                }
            )
        }.flowOn(Dispatchers.IO)
    }
}
