/*
 * Repository that hands brand store header loading and cancelling to a BrandStoreHeaderApi source.
 * loadHeader wraps the source's request in a cold flow, so reqHeader runs only once the flow is
 * collected. cancel removes the task only for the "HEADER" type.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class BrandStoreHeaderRepositoryImpl(
    private val headerDataSource: BrandStoreHeaderApi
) : FamilyHeaderRepository {
    override fun cancel(apiType: String) {
        if (apiType == "HEADER")
            headerDataSource.removeTask()
    }

    override fun removeTasks() {
        headerDataSource.removeTask()
    }

    override suspend fun loadHeader(
        displayMall: DisplayMall,
        requestParams: RequestParams2
    ): Flow<Resource<GetFrontCommonData<BrandStoreDiData>>> {
        return flow {
            emitAll(
                headerDataSource.reqHeader(displayMall, requestParams)
            )
        }
    }
}
