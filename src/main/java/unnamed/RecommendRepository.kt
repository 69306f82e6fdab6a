package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.unit.progressbar.recommand.service.datastore.ReqRecommendProduct
import com.minolio.feature.product.unit.progressbar.recommand.service.entity.RecommendProductItem
import javax.inject.Inject

/**
 * The recommended products of the progress bar ("add these to reach free delivery"). The call
 * gives the response's data, or null when the request fails, is cancelled on the retry dialog or
 * comes back without data.
 */
class RecommendRepository @Inject constructor() : TaskCanceller {

    private val request = ReqRecommendProduct()

    override fun cancel(tag: String) {
        request.removeTask()
    }

    override fun removeTasks() {
        request.removeTask()
    }

    suspend fun loadRecommendProduct(displayMall: DisplayMall, params: RequestParams): RecommendProductItem? =
        request.awaitData(displayMall, params) { response: GetFrontCommonData<RecommendProductItem>? -> response?.data }
}
