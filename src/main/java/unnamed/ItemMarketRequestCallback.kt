/*
 * Turns API request outcomes into ApiResult values sent to a flow producer.
 * RemoteItemMarketDataSource pairs this callback with ItemMarketNetCallback on the same channel.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.google.gson.Gson
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.GetItemMarket
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult
import com.minolio.base.data.datastore.ApiRequest as ResultListener

internal class ItemMarketRequestCallback(
    private val producer: ProducerScope<ApiResult<GetItemMarket>>
): ResultListener.ApiRequestCallback<BaseApiRequest<*>, GetCommonData<*>>() {
    /**
     * Cancelling a retry is reported as Error(null) before the base class handling runs.
     */
    override fun onRetryCancel() { ChannelUtil.offerSsg(producer, ApiResult.Error(null)); super.onRetryCancel() }

    /**
     * If response.data is not already a GetItemMarket, it is converted to JSON with Gson and
     * parsed back into one. When that parse returns null, Error(null) is sent instead of Success.
     */
    override fun onResultSuccess(bCacheData: Boolean, request: BaseApiRequest<*>?, response: GetCommonData<*>) {
        ChannelUtil.offerSsg(
            producer,
            (response.data as? GetItemMarket)?.let { ApiResult.Success(it) } ?:
            Gson().run { fromJson(toJson(response.data), GetItemMarket::class.java)?.let { ApiResult.Success(it) } ?: ApiResult.Error(null) }
        )
    }

    override fun onResultError(request: BaseApiRequest<*>?, response: GetCommonData<*>?): Boolean {
        // The error carries the response data only when it is a GetItemMarket; otherwise it
        // carries null.
        ChannelUtil.offerSsg(producer, ApiResult.Error(response?.data as? GetItemMarket))
        return false
    }
}
