/*
 * Turns a callback-driven note sync request into a Flow of Resource values. Each collection starts
 * a callbackFlow on the IO dispatcher. Its producer makes a request callback and a net callback,
 * and both push Loading, Success and Error values into the channel. When the DisplayMockUp toggle
 * is on and the bundled memo asset is present, the response is parsed from that JSON and handed
 * straight to the success callback instead of going to the network. One request object is shared
 * by every sync call and by removeTask.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.environs.SsgApplication
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.memo.data.entity.MemoNoteSyncData
import com.minolio.feature.nontemplate.memo.model.datastore.note.sync.ReqMemoNoteSync
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.BaseApiRequest.ViewSiteParam
import com.minolio.base.data.datastore.ApiRequest.RequestCallback
import unnamed.AdminMenuPrefs as ToggleManager

/**
 * 메모장 노트 동기화 API
 */
class RemoteMemoNoteSyncDataSource: NoteSyncDataSource {

    private val noteSyncRequest = ReqMemoNoteSync()

    private suspend fun ProducerScope<Resource<GetFrontCommonData<MemoNoteSyncData?>?>>.requestNoteSync(mall: DisplayMall, reqParams: RequestParams) {
        //request
        var syncRequestCallback: NoteSyncRequestCallback? =
            NoteSyncRequestCallback(this)
        // Both callbacks keep this producer scope as their channel; awaitClose sets these vars to
        // null once the channel closes.
        var syncNetCallback: NoteSyncNetCallback? =
            NoteSyncNetCallback(this)

        val siteParam = ViewSiteParam(mall.siteNo)
        val requestCallback = syncRequestCallback
        val netCallback = syncNetCallback
        // 목업 토글이 켜져 있고 목업 에셋이 있으면 네트워크 대신 에셋 JSON 으로 성공 응답
        val mockUpPath = if (ToggleManager.getToggleState("DisplayMockUp")) {
            "memo/memo_note_sync.json".takeIf { it.isValid() && SsgApplication.sActivityContext.assets.list("memo")?.contains("memo_note_sync.json") == true }
        } else null
        // The mock path exists only when the toggle is on and the memo asset folder lists
        // memo_note_sync.json.
        if (mockUpPath != null) {
            val json = SsgApplication.sActivityContext.assets.open(mockUpPath)
                .bufferedReader(Charsets.UTF_8).use { it.readText() }
            // Uses the casting-skip adapter factory and NoteSyncTypeToken so Gson keeps the full
            // generic response type.
            val response: GetFrontCommonData<MemoNoteSyncData?> = GsonBuilder()
                .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory())
                .create()
                .fromJson(json, NoteSyncTypeToken().type)
            // requestCallback is non-null here, so the mock response is emitted as Success; send
            // would run only if it were null.
            requestCallback?.onResultSuccess(false, noteSyncRequest, response)
                ?: noteSyncRequest.send(siteParam, reqParams, false, true, requestCallback, netCallback)
        } else {
            noteSyncRequest.send(siteParam, reqParams, false, true, requestCallback, netCallback)
        }

        // Suspends until the collector cancels or the channel closes, so the callbacks can still
        // emit afterwards; callbackFlow throws IllegalStateException if its block returns without
        // this.
        awaitClose {
            syncRequestCallback = null
            syncNetCallback = null
        }
    }

    class NoteSyncRequestCallback(private val channel: ProducerScope<Resource<GetFrontCommonData<MemoNoteSyncData?>?>>) : RequestCallback<ReqMemoNoteSync, GetFrontCommonData<MemoNoteSyncData?>>() {
        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqMemoNoteSync,
            response: GetFrontCommonData<MemoNoteSyncData?>
        ) {
            channel.offerSsg(Resource.Success(response))
        }

        override fun onResultError(
            request: ReqMemoNoteSync,
            response: GetFrontCommonData<MemoNoteSyncData?>
        ): Boolean {
            channel.offerSsg(Resource.Error(response))
            return false
        }

        override fun onRetryCancel() {
            channel.offerSsg(Resource.Error(null as GetFrontCommonData<MemoNoteSyncData?>?))
        }
    }

    class NoteSyncNetCallback(private val channel: ProducerScope<Resource<GetFrontCommonData<MemoNoteSyncData?>?>>) : NetCallback<Any?> {
        /**
         * Emits nothing; results arrive through the request callback instead.
         */
        override fun onNetSuccess(response: Any?) {
        }

        override fun onNetStart() {
            // Network start and finish are reported as Loading(true) and Loading(false).
            channel.offerSsg(Resource.Loading(true))
        }

        override fun onNetFinish() {
            channel.offerSsg(Resource.Loading(false))
        }

        override fun onNetError(httpCode: Int, response: Response<*>?) {
            // The HTTP code and raw response are dropped, so collectors get an Error with a null
            // body.
            channel.offerSsg(Resource.Error(null as GetFrontCommonData<MemoNoteSyncData?>?))
        }
    }

    override fun removeTask() {
        noteSyncRequest.removeTask()
    }

    override suspend fun reqMemoNoteSync(mall: DisplayMall, reqParams: RequestParams): Flow<Resource<GetFrontCommonData<MemoNoteSyncData?>?>> {
        // Each collection builds a new callbackFlow, and flowOn moves the request and the asset
        // reading to Dispatchers.IO.
        return flow {
            emitAll(callbackFlow {
                requestNoteSync(mall, reqParams)
            })
        }.flowOn(Dispatchers.IO)

    }

    class NoteSyncTypeToken : TypeToken<GetFrontCommonData<MemoNoteSyncData?>>()
}
