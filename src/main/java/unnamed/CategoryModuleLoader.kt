/*
 * Declares a loader that turns an API url, display mall and request params into a nullable flow of
 * category module resources, and that can cancel its tasks by tag or remove them all.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.category.module.data.entity.CategoryModuleDiData
import kotlinx.coroutines.flow.Flow

public interface CategoryModuleLoader : TaskCanceller{

    override fun cancel(tag: String)

    public suspend fun loadApi(apiUrl: String?, displayMall: DisplayMall, params: RequestParams2): Flow<Resource<CategoryModuleDiData>?>?

    override fun removeTasks()

}
