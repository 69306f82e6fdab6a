/*
 * Deletes memo notes through a callback-based request and exposes the outcome as a Flow of
 * Resource values. reqMemoNoteDelete wraps sendDeleteRequest in a callbackFlow that runs on
 * Dispatchers.IO. sendDeleteRequest either answers from a bundled JSON asset or sends the shared
 * request. DeleteNetCallback then reports loading and network errors into the channel.
 * DeleteResultListener reports parsed success or error results into the same channel. awaitClose
 * keeps the producer suspended until the channel closes.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.environs.SsgApplication
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteDeleteData
import com.minolio.feature.nontemplate.memo.model.datastore.note.delete.ReqMemoNoteDelete
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.AdminMenuPrefs as FeatureToggle
import unnamed.StringUtils2 as MockAssetUtil

/**
 * 메모 목록 삭제
 */
class RemoteMemoNoteDeleteDataSource : MemoNoteRepository {

    /**
     * A single request instance serves every call and is the object removeTask acts on.
     */
    val noteDeleteRequest: ReqMemoNoteDelete = ReqMemoNoteDelete()

    /**
     * Each collection of the returned flow builds a new callbackFlow, so the delete is sent once
     * per collector.
     */
    override suspend fun reqMemoNoteDelete(
        displayMall: DisplayMall,
        params: RequestParams,
    ): Flow<Resource<GetFrontCommonData<MemoNoteDeleteData>>> {
        return flow {
            emitAll(
                callbackFlow {
                    sendDeleteRequest(displayMall, params)
                }
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Declared on ProducerScope so both callback objects can push into this flow's channel.
     */
    suspend fun ProducerScope<Resource<GetFrontCommonData<MemoNoteDeleteData>>>.sendDeleteRequest(
        displayMall: DisplayMall,
        params: RequestParams,
    ) {
        // These are vars only so awaitClose can clear them; the request and mock path use the
        // copies taken below.
        var listener: RequestCallback<ReqMemoNoteDelete, GetFrontCommonData<MemoNoteDeleteData>>? =
            DeleteResultListener(this)
        var callback: NetCallback<Any>? = DeleteNetCallback(this)

        val request = noteDeleteRequest
        val siteParam = BaseNetRequest.ViewSiteParam(displayMall.siteNo)
        val resultListener = listener
        val netCallback = callback

        // With the mock-up toggle on, the bundled asset answers instead of the network
        val mockFile = "memo/memo_note_delete.json"
        var handled = false
        // The mock path runs only if both the DisplayMockUp toggle is on and the asset check
        // passes; otherwise the network request is sent.
        if (FeatureToggle.getToggleState("DisplayMockUp") && MockAssetUtil.isValid(mockFile)) {
            val json = SsgApplication.sActivityContext.assets.open(mockFile)
                .bufferedReader(Charsets.UTF_8)
                .use { it.readText() }
            // The TypeToken keeps the generic type, so Gson can parse the nested
            // MemoNoteDeleteData.
            val response: GetFrontCommonData<MemoNoteDeleteData> = GsonBuilder()
                .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory())
                .create()
                .fromJson(json, object : TypeToken<GetFrontCommonData<MemoNoteDeleteData>>() {}.type)
            if (resultListener != null) {
                // The mock result is reported as non-cached data. No Loading events are emitted,
                // because DeleteNetCallback is never used on this path.
                resultListener.onResultSuccess(false, request, response)
                handled = true
            }
        }
        // handled stays false when the toggle is off, the asset is invalid, or the listener is
        // null.
        if (!handled) {
            request.send(siteParam, params, false, true, resultListener, netCallback)
        }

        // Drop the callbacks once the channel closes
        awaitClose {
            listener = null
            callback = null
        }
    }

    /**
     * Delegates to the shared request, so it affects whichever delete is in flight.
     */
    override fun removeTask() {
        noteDeleteRequest.removeTask()
    }

    /**
     * Maps network start and finish to Loading(true) and Loading(false), and any HTTP failure to
     * Error(null).
     */
    class DeleteNetCallback(
        private val channel: ProducerScope<Resource<GetFrontCommonData<MemoNoteDeleteData>>>
    ) : NetCallback<Any> {
        override fun onNetStart() {
            channel.offerSsg(Resource.Loading(true))
        }

        override fun onNetFinish() {
            channel.offerSsg(Resource.Loading(false))
        }

        override fun onNetError(httpCode: Int, response: Response<*>?) {
            channel.offerSsg(Resource.Error(null))
        }

        /**
         * Emits nothing, because the parsed success reaches the channel through
         * DeleteResultListener.
         */
        override fun onNetSuccess(response: Any?) {
        }
    }

    /**
     * Turns parsed results into Success or Error; an error keeps the server response for the
     * collector.
     */
    class DeleteResultListener(
        private val channel: ProducerScope<Resource<GetFrontCommonData<MemoNoteDeleteData>>>
    ) : RequestCallback.Adapter<ReqMemoNoteDelete, GetFrontCommonData<MemoNoteDeleteData>>() {
        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqMemoNoteDelete,
            response: GetFrontCommonData<MemoNoteDeleteData>,
        ) {
            channel.offerSsg(Resource.Success(response))
        }

        override fun onResultError(
            request: ReqMemoNoteDelete,
            response: GetFrontCommonData<MemoNoteDeleteData>,
        ): Boolean {
            channel.offerSsg(Resource.Error(response))
            return false
        }

        /**
         * Cancelling a retry surfaces as an error with no response attached.
         */
        override fun onRetryCancel() {
            channel.offerSsg(Resource.Error(null))
        }
    }
}
