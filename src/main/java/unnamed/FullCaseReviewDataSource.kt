/*
 * Turns callback-based review requests into Flows of Resource values for plain, more, photo and
 * filter reviews. Each request method builds a callbackFlow inside a flow, moves it to
 * Dispatchers.IO, and hands the producer to callback objects. Those callbacks push Loading,
 * Success or Error through offerSsg. The four request objects are lazy and shared by every call on
 * this instance. None of the callbacks close the channel, so each flow stays open after its result
 * until the collector cancels.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.google.gson.Gson
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqReviewFilter
import com.minolio.feature.product.detail.data.datastore.config.ReqCdnProdFullCase
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ImgReviewBaseData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

/**
 * isDeal only changes the API key for the review and review-more requests; the photo review key
 * ignores it.
 */
class FullCaseReviewDataSource(
    isDeal: Boolean = false
) : ReviewDataSource {

    val reviewRequest by lazy { ReqCdnProdFullCase(getApiKey(CollectionType.Review.key, isDeal)) }

    val reviewMoreRequest by lazy { ReqCdnProdFullCase(getApiKey(CollectionType.ReviewMore.key, isDeal)) }

    val photoReviewRequest by lazy { ReqCdnProdFullCase(CollectionType.PhotoReview.key) }

    private val reviewFilterRequest by lazy { ReqReviewFilter() }

    /**
     * Reading each lazy property here creates that request object if it was not used yet.
     */
    override fun removeTask() {
        reviewRequest.removeTask()
        reviewMoreRequest.removeTask()
        photoReviewRequest.removeTask()
        reviewFilterRequest.removeTask()
    }

    override suspend fun requestPhotoReviewData(
        mallType: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<ImgReviewBaseData>> = flow {
        // Wrapping callbackFlow in flow means each new collection sends a fresh request, and
        // flowOn runs that send on the IO dispatcher.
        emitAll(callbackFlow<Resource<ImgReviewBaseData>> {
            var callback: PhotoReviewCallback? = PhotoReviewCallback(producer = this)
            // awaitClose below suspends until the collector cancels, which keeps the producer
            // alive for the callback; callbackFlow fails without it.
            photoReviewRequest.send(BaseApiRequest.ViewSiteParam(mallType.siteNo), params, false, callback)

            // release the callback once the flow is closed
            awaitClose { callback = null }
        })
    }.flowOn(Dispatchers.IO)

    override suspend fun requestReviewData(
        mallType: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<RQData>> = flow {
        emitAll(callbackFlow<Resource<RQData>> {
            // This flow has two callbacks: ReviewCallback delivers the result, and
            // ReviewNetCallback emits Loading(true) at network start and Error on a network
            // failure.
            var callback: ReviewCallback? = ReviewCallback(producer = this)
            var loadingCallback: ReviewNetCallback? = ReviewNetCallback(producer = this)

            // Only a page value of exactly "1" uses reviewRequest. Any other value goes to
            // reviewMoreRequest, for example "2". Putting the literal first lets a null page
            // compare as false.
            val request = if ("1" == params.getString("page")) {
                reviewRequest
            } else {
                reviewMoreRequest
            }

            request.send(BaseApiRequest.ViewSiteParam(mallType.siteNo), params, callback, loadingCallback)

            // release the callbacks once the flow is closed
            awaitClose {
                callback = null
                loadingCallback = null
            }
        })
    }.flowOn(Dispatchers.IO)

    override suspend fun requestReviewFilterData(
        mall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<RQData>> = flow {
        emitAll(callbackFlow<Resource<RQData>> {
            var callback: ReviewFilterCallback? = ReviewFilterCallback(producer = this)
            var loadingCallback: ReviewFilterNetCallback? = ReviewFilterNetCallback(this)
            reviewFilterRequest.send(
                BaseApiRequest.ViewSiteParam(mall.siteNo),
                params,
                false,
                callback,
                loadingCallback
            )
            // release the callbacks once the flow is closed
            awaitClose {
                callback = null
                loadingCallback = null
            }
        })
    }.flowOn(Dispatchers.IO)

    /**
     * Maps photo review results to Resource values, converting the payload to ImgReviewBaseData
     * when needed.
     */
    class PhotoReviewCallback(
        private val producer: ProducerScope<Resource<ImgReviewBaseData>>
    ) : RequestCallback<BaseApiRequest<*>, GetCommonData<*>>() {

        override fun onRetryCancel() {
            // The Error is emitted before super, so the collector hears of the cancel whatever the
            // base class does next.
            producer.offerSsg(Resource.Error(null))
            super.onRetryCancel()
        }

        override fun onResultError(
            requestParam: BaseApiRequest<*>?,
            result: GetCommonData<*>?
        ): Boolean {
            // The error carries a payload only if the data is already an ImgReviewBaseData;
            // otherwise it carries null.
            producer.offerSsg(Resource.Error(result?.data as? ImgReviewBaseData))
            return false
        }

        override fun onResultSuccess(
            cache: Boolean,
            requestParam: BaseApiRequest<*>?,
            result: GetCommonData<*>?
        ) {
            result?.data?.let {
                // When the payload has some other runtime type, it is serialized with Gson and
                // parsed back as ImgReviewBaseData.
                val data = it as? ImgReviewBaseData ?: Gson().fromJson(
                    Gson().toJson(result.data),
                    ImgReviewBaseData::class.java
                )
                if (data != null) {
                    producer.offerSsg(Resource.Success(data))
                    return
                }
            }
            // Reached when result or its data is null, or when the Gson conversion yields null.
            producer.offerSsg(Resource.Error(null))
        }
    }

    class ReviewCallback(
        private val producer: ProducerScope<Resource<RQData>>
    ) : RequestCallback<BaseApiRequest<*>, GetCommonData<*>>() {

        override fun onRetryCancel() {
            producer.offerSsg(Resource.Error(null))
            super.onRetryCancel()
        }

        override fun onResultError(
            requestParam: BaseApiRequest<*>?,
            result: GetCommonData<*>?
        ): Boolean {
            producer.offerSsg(Resource.Error(result?.data as? RQData))
            return false
        }

        override fun onResultSuccess(
            cache: Boolean,
            requestParam: BaseApiRequest<*>?,
            result: GetCommonData<*>?
        ) {
            result?.data?.let {
                // Same conversion as the photo callback, but to RQData: cast first, then a JSON
                // round trip.
                val data = it as? RQData ?: Gson().fromJson(
                    Gson().toJson(result.data),
                    RQData::class.java
                )
                if (data != null) {
                    producer.offerSsg(Resource.Success(data))
                    return
                }
            }
            producer.offerSsg(Resource.Error(null))
        }
    }

    /**
     * Reports network-level events for review requests, separate from the result callback.
     */
    class ReviewNetCallback(
        private val producer: ProducerScope<Resource<RQData>>
    ) : NetCallback.NetCallbackAdapter<Any>() {
        override fun onNetError(httpCode: Int, error: Response<*>?) {
            producer.offerSsg(Resource.Error(null))
        }

        override fun onNetStart() {
            producer.offerSsg(Resource.Loading(true))
        }
    }

    /**
     * Its generic types are already RQData, so no cast is needed. Unlike the other result
     * callbacks, onRetryCancel does not call super, and onResultError returns whatever super
     * returns.
     */
    class ReviewFilterCallback(
        private val producer: ProducerScope<Resource<RQData>>
    ) : RequestCallback<ReqReviewFilter, GetCommonData<RQData>>() {
        override fun onRetryCancel() {
            producer.offerSsg(Resource.Error(null))
        }

        override fun onResultError(
            requestParam: ReqReviewFilter?,
            result: GetCommonData<RQData>?
        ): Boolean {
            producer.offerSsg(Resource.Error(result?.data))
            return super.onResultError(requestParam, result)
        }

        override fun onResultSuccess(
            cache: Boolean,
            requestParam: ReqReviewFilter?,
            result: GetCommonData<RQData>?
        ) {
            // A null result or null data still gives Success with null, where ReviewCallback would
            // emit Error.
            producer.offerSsg(Resource.Success(result?.data))
        }
    }

    /**
     * Same network handling as ReviewNetCallback, used for the filter request.
     */
    class ReviewFilterNetCallback(
        private val producer: ProducerScope<Resource<RQData>>
    ) : NetCallback.NetCallbackAdapter<Any>() {
        override fun onNetError(httpCode: Int, error: Response<*>?) {
            producer.offerSsg(Resource.Error(null))
        }

        override fun onNetStart() {
            producer.offerSsg(Resource.Loading(true))
        }
    }
}
