/*
 * Declares a repository that requests the search key-in module for a display mall as a flow of
 * resources. It also exposes removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.keyin.module.data.entity.SearchKeyInModuleDiData
import kotlinx.coroutines.flow.Flow

interface SearchKeyInRepository2 : TaskRemover {
    override fun removeTask()

    suspend fun reqSearchKeyInModule(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<SearchKeyInModuleDiData?>?>
}
