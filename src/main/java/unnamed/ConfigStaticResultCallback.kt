/*
 * Converts the outcome of the static config API into Resource values for a producer scope. A
 * response counts as successful only when it holds both config parts.
 */
package unnamed

import com.minolio.configstatic.data.datastore.ReqConfigStatic
import com.minolio.configstatic.data.entity.ConfigStaticDiData
import com.minolio.configstatic.data.entity.ConfigStaticResult
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult

class ConfigStaticResultCallback(private val producerScope: ProducerScope<ApiResult<ConfigStaticDiData>>) :
    ApiCallback<ReqConfigStatic, ConfigStaticResult> {

    override fun onRetryCancel() { ChannelUtil.offerSsg(producerScope, ApiResult.Error(null)) }

    override fun onResultError(request: ReqConfigStatic?, result: ConfigStaticResult?): Boolean {
        ChannelUtil.offerSsg(producerScope, ApiResult.Error(result?.data))
        return false
    }

    override fun onResultSuccess(isCache: Boolean, request: ReqConfigStatic?, result: ConfigStaticResult?) {
        // Both appConfig and appStatic must be present. For example, data with appConfig set but
        // appStatic null is sent as an Error carrying that partial data.
        if (result?.data?.appConfig == null || result.data?.appStatic == null) {
            ChannelUtil.offerSsg(producerScope, ApiResult.Error(result?.data))
        } else {
            ChannelUtil.offerSsg(producerScope, ApiResult.Success(result.data))
        }
    }
}
