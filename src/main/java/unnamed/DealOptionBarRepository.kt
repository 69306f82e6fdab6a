/*
 * Wraps DealOptionService for the option bar. requestDealOption returns a cold flow that, each
 * time it is collected, calls the service once on the IO dispatcher and emits the result. Both
 * cancel entry points forward to the service's removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.deal.DealItemOptionFrebieList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DealOptionBarRepository(
    private val optionBarDataSource: DealOptionService
) : TaskCanceller {

    override fun cancel(apiType : String) {
        optionBarDataSource.removeTask()
    }

    override fun removeTasks() {
        optionBarDataSource.removeTask()
    }

    /**
     * optionBar 정보 요청
     */
    suspend fun requestDealOption(displayMall: DisplayMall, params: RequestParams?)
        = flow {
            emit(optionBarDataSource.requestDealOption(displayMall, params))
        }.flowOn(Dispatchers.IO)
}
