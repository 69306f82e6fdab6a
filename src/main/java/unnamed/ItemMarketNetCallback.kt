/*
 * Turns network lifecycle events into values on a flow producer. Start sends Loading(true), an
 * HTTP error sends Error(null) and finish sends Loading(false). Success sends nothing, because
 * ItemMarketRequestCallback, which shares the same producer, delivers the result.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.GetItemMarket
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response
import unnamed.Resource as ApiResult

internal class ItemMarketNetCallback(
    private val producer: ProducerScope<ApiResult<GetItemMarket>>
) : NetCallback<Any> {
    override fun onNetStart() { ChannelUtil.offerSsg(producer, ApiResult.Loading(true)) }
    override fun onNetSuccess(response: Any?) = Unit
    override fun onNetError(httpCode: Int, response: Response<*>?) {
        ChannelUtil.offerSsg(producer, ApiResult.Error(null))
    }

    override fun onNetFinish() { ChannelUtil.offerSsg(producer, ApiResult.Loading(false)) }
}
