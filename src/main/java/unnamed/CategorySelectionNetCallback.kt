/*
 * Turns the network lifecycle events of a category selection request into Resource values for a
 * producer scope. Start and finish become Loading(true) and Loading(false), and a network error
 * becomes Error(null).
 */
package unnamed

import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.data.entity.CategorySelectionDiData
import kotlinx.coroutines.channels.ProducerScope
import retrofit2.Response
import unnamed.Resource as ApiResult

class CategorySelectionNetCallback(private val producerScope: ProducerScope<ApiResult<CategorySelectionDiData>>) :
    NetCallback<Any> {
        
    override fun onNetError(curReTryCnt: Int, resp: Response<*>?) {
        // The retry count and response are ignored, so every network error looks the same
        // downstream.
        ChannelUtil.offerSsg(producerScope, ApiResult.Error(null))
    }

    override fun onNetFinish() {
        ChannelUtil.offerSsg(producerScope, ApiResult.Loading(false))
    }

    override fun onNetStart() {
        ChannelUtil.offerSsg(producerScope, ApiResult.Loading(true))
    }

    override fun onNetSuccess(param: Any?) {
        
    }

}
