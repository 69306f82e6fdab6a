/*
 * Maps the network lifecycle events of the static config request onto Resource values for a
 * producer scope. Start and finish send Loading(true) and Loading(false), and a network error
 * sends Error(null) whatever the retry count.
 */
package unnamed

import com.minolio.configstatic.data.entity.ConfigStaticDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response
import unnamed.Resource as ApiResult

class ConfigStaticNetCallback(private val producerScope: ProducerScope<ApiResult<ConfigStaticDiData>>) :
    NetCallback<Any> {

    override fun onNetError(curReTryCnt: Int, resp: Response<*>?) { ChannelUtil.offerSsg(producerScope, ApiResult.Error(null)) }

    override fun onNetFinish() { ChannelUtil.offerSsg(producerScope, ApiResult.Loading(false)) }

    override fun onNetStart() { ChannelUtil.offerSsg(producerScope, ApiResult.Loading(true)) }

    override fun onNetSuccess(param: Any?) {

    }


}
