package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.filter.detail.front.data.entity.FilterDetailFrontDiData

/**
 * 필터 상세 요청 인터페이스
 * */
interface FilterDetailRequester: TaskRemover {
    /**
     * This is redeclared as abstract from TaskRemover, so every implementer must provide its own
     * body.
     */
    override fun removeTask()

    /**
     * 필터 상세 정보 요청 메소드
     *
     * @param params 요청 파라미터
     * @param displayMall 디스플레이 몰 정보
     * @param filterDetailInfo 필터 상세 정보
     * @return 필터 상세 정보 응답
     * */
    suspend fun reqFilterDetail(
        params: RequestParams,
        displayMall: DisplayMall,
        filterDetailInfo: ProductListRequest?
    ): CollectableFlow<Resource<FilterDetailFrontDiData>>

}
