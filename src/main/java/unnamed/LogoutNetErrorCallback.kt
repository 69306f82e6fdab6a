/*
 * Offers an Error with no data to the logout flow's channel whenever the request fails at the
 * network level.
 */
package unnamed

import com.minolio.ssgtalk.data.entity.SsgTalkLogoutDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response
import unnamed.NetCallback.NetCallbackAdapter
import unnamed.Resource as ApiResult

class LogoutNetErrorCallback(private val channel: ProducerScope<ApiResult<SsgTalkLogoutDiData>>) :
    NetCallbackAdapter<Any?>() {

    override fun onNetError(httpCode: Int, response: Response<*>?) {
        // httpCode and response are ignored, so every network failure looks the same to
        // collectors.
        channel.offerSsg(ApiResult.Error(null))
    }
}
