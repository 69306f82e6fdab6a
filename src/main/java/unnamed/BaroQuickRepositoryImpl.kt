/*
 * Serves brand-store header and menu requests by wrapping each data source's flow in a new flow
 * that is collected on Dispatchers.IO. Pending work is stopped by telling both data sources to
 * remove their tasks.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.template.baroquick.data.entity.BaroQuickMenuDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class BaroQuickRepositoryImpl(
    private val menuDataSource: BaroQuickMenuApi,
    private val headerDataSource: BrandStoreHeaderApi,
) : BaroQuickRepository {

    override suspend fun reqBaroQuickHeader(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<GetFrontCommonData<BrandStoreDiData>>> {
        // The reqHeader call runs when collection starts, so flowOn moves it and its upstream onto
        // IO while the collector keeps its own context.
        return flow {
            emitAll(headerDataSource.reqHeader(displayMall, params))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * apiType is ignored, so any cancel stops the menu and header tasks alike.
     */
    override fun cancel(apiType: String) {
        removeTasks()
    }

    override fun removeTasks() {
        menuDataSource.removeTask()
        headerDataSource.removeTask()
    }

    override suspend fun reqBaroQuickMenu(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<BaroQuickMenuDiData>> {
        return flow {
            emitAll(menuDataSource.reqBaroQuickMenu(displayMall, params))
        }.flowOn(Dispatchers.IO)
    }
}
