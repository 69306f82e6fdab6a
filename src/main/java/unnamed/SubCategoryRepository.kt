package unnamed

import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.FilterDataSource as BrandStoreSubCategoryFilterService

/**
 * 데이터 소스를 레파지토리로 감싸서 퍼사드 패턴 도입
 * 감싸기 때문에 각 소스의 I/F를 변경하지 않고, Repository의 I/F만 외부로 공개된다.
 ***/
class SubCategoryRepository(
    private val headerDataSource: BrandStoreHeaderService,      // 브랜드스토어 공통헤더 호출
    private val filterDataSource: BrandStoreSubCategoryFilterService,
    private val itemDataSource: BrandStoreSubCategoryService
        ) : BrandStoreSubCategoryDataSource {

    /**
     * The service call runs only when the returned flow is collected, and runs again on every new
     * collection.
     */
    override suspend fun loadHeader(
        url: String?,
        mall: DisplayMall,
        params: RequestParams.DisplayMallStoreSubCategory
    ) = flow { emitAll(headerDataSource.reqHeader(url, mall, params)) }

    override suspend fun loadFilter(
        mall: DisplayMall,
        params: RequestParams.DisplayMallStoreSubCategory
    ) = flow { emitAll(filterDataSource.reqFilter(mall, params)) }

    override suspend fun loadItem(
        mall: DisplayMall,
        params: RequestParams.DisplayMallStoreSubCategory
    ) = flow { emitAll(itemDataSource.reqItem(mall, params)) }

    /**
     * Drops the pending task of all three sources. Use cancel for a single one; cancel ignores
     * unknown type names.
     */
    override fun removeTasks() {
        headerDataSource.removeTask()
        filterDataSource.removeTask()
        itemDataSource.removeTask()
    }


    /** 지정한 API 타입의 작업만 취소 **/
    override fun cancel(apiType: String) = when (apiType) {
        "HEADER" -> { headerDataSource.removeTask() }
        "FILTER" -> { filterDataSource.removeTask() }
        "ITEM"   -> { itemDataSource.removeTask() }
        else -> {}
    }
}
