/*
 * Adapts a CategoryModuleRepository to CategoryModuleLoader, forwarding loads to its
 * reqCategoryModule flow and both cancel methods to removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.category.module.data.entity.CategoryModuleDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class CategoryModuleRepositoryImpl(
    private val source: CategoryModuleRepository
) : CategoryModuleLoader {

    /**
     * apiType is ignored, so this behaves exactly like removeTasks.
     */
    override fun cancel(apiType: String) {
        source.removeTask()
    }

    /**
     * reqCategoryModule is called only when the returned flow is collected, because emitAll runs
     * inside the flow builder.
     */
    override suspend fun loadApi(id: String?, mall: DisplayMall, param: RequestParams): Flow<Resource<CategoryModuleDiData>> = flow {
        emitAll(source.reqCategoryModule(id, mall, param))
    }

    override fun removeTasks() {
        source.removeTask()
    }
}
