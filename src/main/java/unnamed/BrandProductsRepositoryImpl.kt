package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.scfilter.brandproducts.data.entity.BrandProductModuleDiData
import kotlinx.coroutines.flow.filterNotNull
import unnamed.Resource as ApiResult

/**
 * Loads brand products through source. Null results of the source are dropped, so collectors
 * only see real loading, success and error states.
 */
class BrandProductsRepositoryImpl(private val source: BrandProductsApi) : BrandProductTaskApi {
    override suspend fun loadApi(
        apiUrl: String?,
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<ApiResult<BrandProductModuleDiData>>? =
        source.reqBrandProducts(apiUrl, displayMall, params)?.filterNotNull()

    /**
     * The source holds a single task, so every cancel removes it, whatever the reason.
     */
    override fun cancel(reason: String) {
        source.removeTask()
    }

    override fun removeTasks() {
        source.removeTask()
    }
}
