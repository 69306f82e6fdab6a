package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.abcmm.data.entity.FilterDetailItemCountDiData
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.Resource as ApiResult

/**
 * 필터상세 화면
 * API 호출을 수행하는 Repository 클래스 Front 구현체
 *
 * @property filterDetailDataSource 필터 상세 API 요청 객체
 * @property itemCountDataSource 상품 개수 API 요청 객체
 */
class FilterDetailFrontRepository constructor(
    private val filterDetailDataSource: FilterDetailRequester,
    private val itemCountDataSource: ItemCountDataSource
) : FilterDetailLoader2 {

    /**
     * 특정 API 호출을 취소
     *
     * @param apiType 취소할 API 타입
     */
    override fun cancel(apiType: String) {
        // Any apiType other than "FILTER_DETAIL" or "ITEM_COUNT" is ignored without error.
        when (apiType) {
            "FILTER_DETAIL" -> filterDetailDataSource.removeTask()

            "ITEM_COUNT" -> itemCountDataSource.removeTask()
        }
    }

    /**
     * 필터 상세 정보를 요청하는 API 호출
     *
     * @param params API 호출에 필요한 `RequestParams`
     * @param mall 표시할 `DisplayMall` 객체
     * @return 필터 상세 정보 `Flow` 객체 (ApiResult로 성공 또는 오류 상태를 포함)
     */
    override suspend fun loadApi(
        params: RequestParams, mall: DisplayMall, info : FilterDetailInfo?
    ): Flow<ApiResult<FilterDetailFrontDiData>> = flow {
        // This call sits inside the flow builder, so no request is made until the returned flow is
        // collected. Each collection issues a new request.
        val getApiFlow = filterDetailDataSource.reqFilterDetail(params, mall, info)
        emitAll(getApiFlow)
    }

    /**
     * 아이템 카운트를 요청하는 API 호출
     *
     * @param params API 호출에 필요한 `RequestParams`
     * @param mall 표시할 `DisplayMall` 객체
     * @return 아이템 카운트 정보 `Flow` 객체 (ApiResult로 성공 또는 오류 상태를 포함)
     */
    override suspend fun loadItemCount(
        params: RequestParams, mall: DisplayMall
    ): Flow<ApiResult<FilterDetailItemCountDiData>> = flow {
        // As with loadApi, the request starts only when the flow is collected, and again on each
        // collection.
        val getApiFlow = itemCountDataSource.reqItemCount(params, mall)
        emitAll(getApiFlow)
    }

    /**
     * 모든 API 호출을 취소
     */
    override fun removeTasks() {
        // Both sources are cancelled whether or not a request is running.
        filterDetailDataSource.removeTask()
        itemCountDataSource.removeTask()
    }
}
