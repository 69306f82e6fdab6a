/*
 * Turns a callback-based coupon download request into a Flow of Resource values. reqCouponDownload
 * builds a callbackFlow on the IO dispatcher. Its producer sets the URL on the request and sends
 * it with two callbacks that push Success or Error into the channel, then suspends until the
 * channel closes. The request object is one field reused by every call, so removeTask acts on that
 * shared instance.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.template.data.datastore.unit.couponunit.ReqTCouponUnitDownload
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDownloadDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * 리모트 쿠폰 유닛 다운로드 데이터 소스
 */
class RemoteCouponUnitDownloadSource : CouponDownloadApi {
    private val request = ReqTCouponUnitDownload()


    /**
     * 쿠폰 다운로드
     */
    private suspend fun awaitCouponDownload(
        channel: ProducerScope<Resource<GetFrontCommonData<TCouponUnitDownloadDiData>>>,
        url : String?,
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        // Sets the URL on the shared request just before sending it.
        request.setUrl(url)
        // Both callbacks are held in nullable vars so awaitClose can drop the references once the
        // channel closes or the collector cancels.
        var requestCallback: RequestCallback<ReqTCouponUnitDownload, GetFrontCommonData<TCouponUnitDownloadDiData>>? =
            CouponDownloadCallback(channel)
        var netCallback: NetCallback<Any>? = CouponDownloadNetCallback(channel)

        val requestSend = {
            request.send(
                BaseApiRequest.ViewSiteParam(displayMall.siteNo),
                params,
                false,
                false,
                requestCallback,
                netCallback
            )
        }

        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            requestSend()
        } else {
            requestSend()
        }

        // Suspends the producer until the channel is closed or the collector cancels; callbackFlow
        // throws IllegalStateException if its block returns without awaitClose.
        channel.awaitClose {
            requestCallback = null
            netCallback = null
        }
    }


    /**
     * 작업 취소
     */
    override fun removeTask() {
        request.removeTask()
    }


    /**
     * 쿠폰 다운로드
     */
    override fun reqCouponDownload(
        requestUrl : String?,
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<GetFrontCommonData<TCouponUnitDownloadDiData>>> = flow {
        // Each collection builds a new callbackFlow and therefore sends a new request.
        emitAll(callbackFlow {
            awaitCouponDownload(
                channel = this,
                url = requestUrl,
                displayMall = displayMall,
                params = params
            )
        })
    }.flowOn(Dispatchers.IO)


    /**
     * 쿠폰 다운로드 API 콜백
     */
    private class CouponDownloadCallback(
        private val channel: ProducerScope<Resource<GetFrontCommonData<TCouponUnitDownloadDiData>>>
    ) : RequestCallback<ReqTCouponUnitDownload, GetFrontCommonData<TCouponUnitDownloadDiData>> {
        override fun onRetryCancel() {
            // A cancelled retry is reported as an error without data.
            channel.offerSsg(Resource.Error(null))
        }

        override fun onResultError(
            request: ReqTCouponUnitDownload?,
            data: GetFrontCommonData<TCouponUnitDownloadDiData>
        ): Boolean {
            // The server's response body goes out with the Error so collectors can inspect it.
            channel.offerSsg(Resource.Error(data))
            return true
        }

        override fun onResultSuccess(
            cacheData: Boolean,
            request: ReqTCouponUnitDownload,
            data: GetFrontCommonData<TCouponUnitDownloadDiData>
        ) {
            channel.offerSsg(Resource.Success(data))
        }
    }


    /**
     * 쿠폰 다운로드 네트워크 콜백
     */
    private class CouponDownloadNetCallback(
        private val channel: ProducerScope<Resource<GetFrontCommonData<TCouponUnitDownloadDiData>>>
    ) : NetCallback<Any> {
        /**
         * Network failures emit an Error with no data; the status value and the response are not
         * forwarded.
         */
        override fun onNetError(value: Int, response: Response<*>?) {
            channel.offerSsg(Resource.Error(null))
        }

        /**
         * Success reaches the channel through the request callback, so the network success, start
         * and finish hooks do nothing.
         */
        override fun onNetSuccess(response: Any?) {}
        override fun onNetStart() {}
        override fun onNetFinish() {}
    }
}
