package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class RecomItemRepositoryImpl(
        private val recomItemDataSource: RecomItemRequester
    ) : AssoItemService {

    // api cancel
    override fun cancel(apiType: String) = recomItemDataSource.removeTask()

    // tasks cancel
    override fun removeTasks() = recomItemDataSource.removeTask()

    /**
     * 추천 상품
     * @param params request params
     * @param isReqUnitInfo 유닛정보나열 api 요청 여부
     */

    override suspend fun requestRecomItem(
        displayMall: DisplayMall,
        goodsCode: String,
        params: RequestParams2,
        isReqUnitInfo: Boolean
    ): Flow<Resource<AssoData>>? = flow {
        // The data source is only called once this flow is collected; a source that gives no flow
        // emits nothing. cancel ignores apiType and removes all tasks.
        recomItemDataSource.requestRecomItem(displayMall, goodsCode, params, isReqUnitInfo)?.let { emitAll(it) }
    }

}
