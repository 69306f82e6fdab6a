/*
 * Connects a callback-style request to a coroutine channel: when a ReqAssoItemNew request
 * succeeds, its AssoData is sent as Resource.Success into the ProducerScope given at construction.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.feature.product.detail.data.datastore.ReqAssoItemNew
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData
import kotlinx.coroutines.channels.ProducerScope
import com.minolio.base.data.datastore.ApiRequest as RequestListener

class RecomItemCallback(
    private val channel: ProducerScope<Resource<AssoData>>
) : RequestListener.RequestCallback<ReqAssoItemNew, GetCommonData<AssoData?>>() {
    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqAssoItemNew?,
        response: GetCommonData<AssoData?>?
    ) {
        // Both response and its data may be null, so the Success sent can carry null.
        channel.offerSsg(Resource.Success(response?.data))
    }
}
