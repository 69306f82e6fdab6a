/*
 * Declares a suspending request for category module data from an optional API URL, mall and
 * parameters, returning a collectable flow of Resource results, plus removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.category.module.data.entity.CategoryModuleDiData

interface CategoryModuleRepository: TaskRemover {

    suspend fun reqCategoryModule(
        apiUrl: String?,
        displayMall: DisplayMall,
        params: RequestParams2,
    ): CollectableFlow<Resource<CategoryModuleDiData>>

    override fun removeTask()
}
