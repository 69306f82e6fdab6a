package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.template.baroquick.data.entity.BaroQuickMenuDiData
import kotlinx.coroutines.flow.Flow

/**
 * Header and menu of a BaroQuick brand store; cancel drops one request by api type, removeTasks all of them.
 */
interface BaroQuickRepository : TaskCanceller {
    suspend fun reqBaroQuickHeader(displayMall: DisplayMall, params: RequestParams): Flow<Resource<GetFrontCommonData<BrandStoreDiData>>>

    override fun cancel(apiType: String)

    override fun removeTasks()

    suspend fun reqBaroQuickMenu(displayMall: DisplayMall, params: RequestParams): Flow<Resource<BaroQuickMenuDiData>>
}
