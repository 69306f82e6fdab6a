/*
 * Forwards logout API results into the producer channel as Resource values. Both success and
 * result errors carry the response's data payload, or null when the response itself is null.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.ssgtalk.data.datastore.ReqSsgTalkLogout
import com.minolio.ssgtalk.data.entity.SsgTalkLogoutDiData
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult
import unnamed.ApiCallback.ApiRequestCallback

/**
 * 로그아웃 결과 콜백
 */
class LogoutResultCallback(private val channel: ProducerScope<ApiResult<SsgTalkLogoutDiData>>) :
    ApiRequestCallback<ReqSsgTalkLogout, GetFrontCommonData<SsgTalkLogoutDiData>>() {

    override fun onResultError(
        request: ReqSsgTalkLogout?,
        response: GetFrontCommonData<SsgTalkLogoutDiData>?
    ): Boolean {
        channel.offerSsg(ApiResult.Error(response?.data))
        // Returns false after offering the error; the caller in ApiRequestCallback decides what
        // that value means.
        return false
    }

    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqSsgTalkLogout?,
        response: GetFrontCommonData<SsgTalkLogoutDiData>?
    ) {
        // bCacheData is not checked, so cached and fresh responses are offered the same way.
        channel.offerSsg(ApiResult.Success(response?.data))
    }
}
