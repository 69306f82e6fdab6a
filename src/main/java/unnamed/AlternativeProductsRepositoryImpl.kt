/*
 * Implements the alternative-products repository by forwarding each call to one data source.
 * Requests are wrapped in a cold flow, and both cancel and removeTasks clear the source's task.
 */
package unnamed

import com.api.replace.data.AlternativeDiData
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.Resource as ApiResult
import unnamed.AlternativeProductApi as AlternativeProductsRepository
import unnamed.AlternativeProductsSource as AlternativeProductsDataSource

class AlternativeProductsRepositoryImpl(
    private val dataSource: AlternativeProductsDataSource,
) : AlternativeProductsRepository {
    /**
     * The data source is called only when the returned flow is collected; if it returns null, the
     * flow completes without emitting.
     */
    override suspend fun reqAlternativeProducts(displayMall: DisplayMall, dataRequestParams: RequestParams): Flow<ApiResult<AlternativeDiData>> = flow {
        dataSource.reqAlternativeProducts(displayMall, dataRequestParams)?.let { emitAll(it) }
    }

    override fun cancel(apiType: String) {
        dataSource.removeTask()
    }

    override fun removeTasks() {
        dataSource.removeTask()
    }
}
