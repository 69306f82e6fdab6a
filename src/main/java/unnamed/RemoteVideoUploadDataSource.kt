/*
 * Turns a callback-based video upload request into a cold Flow of Resource values. Each collection
 * opens a callbackFlow whose producer sends the upload through the single shared ReqUploadVideo.
 * Two callback objects push loading, success and error states into that channel. removeTask works
 * on that same shared request object.
 */
package unnamed

import com.api.abcmm.result.UploadVideoResult
import com.api.upload.ReqUploadVideo
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.ApiCallback.ApiRequestCallback

class RemoteVideoUploadDataSource : UploadVideoDataSource {

    private val uploadRequest: ReqUploadVideo = ReqUploadVideo()

    override suspend fun reqUploadVideo(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<UploadVideoResult>> {
        // flowOn moves the upstream, including the callbackFlow producer that calls send, onto
        // Dispatchers.IO.
        return flow {
            emitAll(callbackFlow {
                sendUploadVideo(this, displayMall, params)
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Must end in awaitClose: callbackFlow throws IllegalStateException if its block returns while
     * the channel is open, and suspending keeps the channel alive for callbacks that fire after
     * send returns.
     */
    private suspend fun sendUploadVideo(
        channel: ProducerScope<Resource<UploadVideoResult>>,
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        var callback: ApiRequestCallback<ReqUploadVideo, UploadVideoResult>? = UploadVideoRequestCallback(channel)
        var netCallback: NetCallback<*>? = UploadVideoNetCallback(channel)

        // The display mall's siteNo goes into ViewSiteParam, and both callbacks are given to the
        // request, which reports back through them.
        uploadRequest.send(ViewSiteParam(displayMall.siteNo), params, callback, netCallback)

        // Drop the callback references once the flow collector goes away
        channel.awaitClose {
            callback = null
            netCallback = null
        }
    }

    /**
     * Acts on the one request instance that every collection of reqUploadVideo shares.
     */
    override fun removeTask() {
        uploadRequest.removeTask()
    }

    private class UploadVideoRequestCallback(
        private val channel: ProducerScope<Resource<UploadVideoResult>>
    ) : ApiRequestCallback<ReqUploadVideo, UploadVideoResult>() {

        /**
         * The error response body is kept as the Error's data so collectors can inspect it.
         */
        override fun onResultError(request: ReqUploadVideo, response: UploadVideoResult): Boolean {
            channel.offerSsg(Resource.Error(_data = response))
            return false
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqUploadVideo,
            response: UploadVideoResult
        ) {
            channel.offerSsg(Resource.Success(_data = response))
        }
    }

    /**
     * onNetStart and onNetFinish bracket the call with Loading true, then false; a network error
     * sends Error with null data.
     */
    private class UploadVideoNetCallback(
        private val channel: ProducerScope<Resource<UploadVideoResult>>
    ) : NetCallback<Any> {

        /**
         * Emits nothing; success values reach the channel only through
         * UploadVideoRequestCallback.onResultSuccess.
         */
        override fun onNetSuccess(response: Any?) = Unit

        override fun onNetStart() {
            channel.offerSsg(Resource.Loading(_isLoading = true))
        }

        override fun onNetError(httpCode: Int, response: Response<*>?) {
            channel.offerSsg(Resource.Error(_data = null))
        }

        override fun onNetFinish() {
            channel.offerSsg(Resource.Loading(_isLoading = false))
        }
    }
}
