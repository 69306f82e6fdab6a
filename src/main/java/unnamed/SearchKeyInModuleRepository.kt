/*
 * Adapts a search-keyword source to the repository interface. loadApi returns a cold flow that
 * asks the source only when collected and drops null items, and both cancel paths call the
 * source's removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.keyin.module.data.entity.SearchKeyInModuleDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * 검색어 추천 Repository
 */

@Suppress("unused")
class SearchKeyInModuleRepository(private val source: SearchKeyInRepository2) : SearchKeyInRepository3 {

    /**
     * apiType is ignored, so this behaves exactly like removeTasks.
     */
    override fun cancel(apiType: String) {
        // apiType 구분 없이 진행 중인 요청을 취소한다.
        source.removeTask()
    }

    override fun removeTasks() = source.removeTask()

    override suspend fun loadApi(
        mall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<SearchKeyInModuleDiData?>> {
        return flow {
            val reqKeyInFlow = source.reqSearchKeyInModule(mall, params)
            emitAll(reqKeyInFlow.filterNotNull())
        }
    }

}
