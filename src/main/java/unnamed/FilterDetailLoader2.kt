package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.abcmm.data.entity.FilterDetailItemCountDiData
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData
import kotlinx.coroutines.flow.Flow
import unnamed.ProductListRequest as FilterDetailInfo
import unnamed.Resource as ApiResult

interface FilterDetailLoader2 : ItemCountRepository, TaskController {

    /**
     * api 요청 함수
     * @param params request params
     * @param displayMall 전시 몰
     * @param filterDetailInfo 필터 상세 정보
     */
    suspend fun loadApi(params: RequestParams, displayMall: DisplayMall, filterDetailInfo: FilterDetailInfo?): Flow<ApiResult<FilterDetailFrontDiData>>?

    /**
     * 상품 리스트 카운트 구하는 함수
     * @param requestParams request params
     * @param displayMall 전시 몰
     */
    override suspend fun loadItemCount(requestParams: RequestParams, displayMall: DisplayMall): Flow<ApiResult<FilterDetailItemCountDiData>>

    /**
     * 모든 요청 작업 제거
     */
    override fun removeTasks()

    /**
     * tag 에 해당하는 요청 취소
     * @param tag request tag
     */
    override fun cancel(tag: String)

}
