package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.scfilter.brandproducts.data.entity.BrandProductModuleDiData
import unnamed.Resource as ApiResult

/**
 * 브랜드 상품모듈 데이터 로드 Task 메소드를 제공하는 인터페이스
 */
interface BrandProductTaskApi : TaskCanceller {

    /**
     * 브랜드 상품모듈 API Call
     */
    suspend fun loadApi(
        apiUrl: String?,
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<ApiResult<BrandProductModuleDiData>>?

    /**
     * 작업 취소
     */
    override fun cancel(reason: String)

    /**
     * 전체 작업 취소
     */
    override fun removeTasks()
}
