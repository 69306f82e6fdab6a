/*
 * Serves brand-store header and item loads by passing each to its own data source and wrapping the
 * result in a cold flow. It can cancel one source's task by API type or both at once.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

@StabilityInferred(parameters = 1)
class SubCategoryRepositoryImpl(
    private val headerDataSource: BrandStoreHeaderRepository,
    private val itemDataSource: BrandStoreSubCategoryApi
) : BrandStoreLoader {

    override fun cancel(apiType: String) {
        // Only "HEADER" and "ITEM" are recognised, and any other value does nothing.
        if (apiType == "HEADER") {
            headerDataSource.removeTask()
        } else if (apiType == "ITEM") {
            itemDataSource.removeTask()
        }
    }

    override fun removeTasks() {
        headerDataSource.removeTask()
        itemDataSource.removeTask()
    }

    /**
     * The flow is cold: reqHeader runs only when collected, and again on each collection.
     */
    override suspend fun loadHeader(key: String?, mall: DisplayMall, params: RequestParams2) =
        flow { emitAll(headerDataSource.reqHeader(key, mall, params)) }

    override suspend fun loadItem(mall: DisplayMall, params: RequestParams2) =
        flow { emitAll(itemDataSource.reqItem(mall, params)) }
}
