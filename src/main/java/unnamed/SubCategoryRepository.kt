package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryFilterDiData
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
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
        params: RequestParams
    ) = flow<Resource<GetFrontCommonData<BrandStoreDiData>>> {
        // A source without a flow emits nothing. Resource data is nullable either way, so only the
        // declared type changes.
        @Suppress("UNCHECKED_CAST")
        headerDataSource.reqHeader(url, mall, params)?.let { emitAll(it.map { r -> r as Resource<GetFrontCommonData<BrandStoreDiData>> }) }
    }

    override suspend fun loadFilter(
        mall: DisplayMall,
        params: RequestParams
    ) = flow<Resource<BrandStoreSubCategoryFilterDiData>> {
        @Suppress("UNCHECKED_CAST")
        emitAll(filterDataSource.reqFilter(mall, params).map { it as Resource<BrandStoreSubCategoryFilterDiData> })
    }

    override suspend fun loadItem(
        mall: DisplayMall,
        params: RequestParams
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
