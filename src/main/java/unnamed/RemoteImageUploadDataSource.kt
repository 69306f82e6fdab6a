/*
 * Uploads an image through a callback-based request and returns the progress as a Flow of Resource
 * values. reqUploadImage wraps uploadImage in a callbackFlow and runs it on the IO dispatcher.
 * uploadImage sends the request with two callbacks that both write into the same producer channel.
 * The network callback reports loading start and finish and network errors, and the result
 * callback reports the server's success or error response.
 */
package unnamed

import com.api.upload.ReqUploadImage
import com.api.upload.UploadImageDiData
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
import com.minolio.base.data.datastore.ApiRequest as ResultListener
import unnamed.BaseNetRequest as RequestSiteParam

class RemoteImageUploadDataSource : ImageUploadTask {

    suspend fun ProducerScope<Resource<UploadImageDiData>>.uploadImage(
        displayMall: DisplayMall,
        params: RequestParams,
    ) {
        var resultCallback: UploadResultCallback? = UploadResultCallback(this)
        var netCallback: UploadNetCallback? = UploadNetCallback(this)

        ReqUploadImage().send(
            RequestSiteParam.ViewSiteParam(displayMall.siteNo),
            params,
            resultCallback,
            netCallback
        )

        // Drop the callback references once the channel is closed
        awaitClose {
            resultCallback = null
            netCallback = null
        }
    }

    override fun removeTask() {

    }

    override suspend fun reqUploadImage(
        displayMall: DisplayMall,
        params: RequestParams,
    ): Flow<Resource<UploadImageDiData>> = flow {
        // emitAll keeps forwarding until the callbackFlow's channel closes, because uploadImage
        // suspends in awaitClose after sending the request. A success value therefore does not end
        // the flow on its own.
        emitAll(callbackFlow<Resource<UploadImageDiData>> {
            uploadImage(displayMall, params)
        })
    }.flowOn(Dispatchers.IO)

    private class UploadResultCallback(val channel: ProducerScope<Resource<UploadImageDiData>>) :
        ResultListener.RequestCallback<ReqUploadImage, UploadImageDiData>() {

        override fun onResultError(request: ReqUploadImage, response: UploadImageDiData): Boolean {
            channel.offerSsg(Resource.Error(response))
            return false
        }

        override fun onResultSuccess(bCacheData: Boolean, request: ReqUploadImage, response: UploadImageDiData) {
            channel.offerSsg(Resource.Success(response))
        }
    }

    private class UploadNetCallback(
        private val channel: ProducerScope<Resource<UploadImageDiData>>
    ) : NetCallback<Any?> {

        override fun onNetFinish() {
            // Loading(false) pairs with the Loading(true) that onNetStart sends, closing the
            // loading state that the collector sees.
            channel.offerSsg(Resource.Loading(false))
        }

        override fun onNetSuccess(response: Any?) {
        }

        override fun onNetError(httpCode: Int, response: Response<*>?) {
            // A network failure has no parsed response body, so the error is sent with null data.
            channel.offerSsg(Resource.Error(null))
        }

        override fun onNetStart() {
            channel.offerSsg(Resource.Loading(true))
        }
    }
}
