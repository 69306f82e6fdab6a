/*
 * Declares loading of search key-in module data as a flow of resources, with cancellation taken
 * from TaskCanceller.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.keyin.module.data.entity.SearchKeyInModuleDiData
import kotlinx.coroutines.flow.Flow

interface SearchKeyInRepository3 : TaskCanceller {
    suspend fun loadApi(displayMall: DisplayMall, params: RequestParams):
            Flow<Resource<SearchKeyInModuleDiData?>>

    override fun cancel(type: String)
    override fun removeTasks()
}
