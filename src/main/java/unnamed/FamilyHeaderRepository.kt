package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import kotlinx.coroutines.flow.Flow

/**
 * Loads the brand store header shared by the family, blossom, sub and normal template screens.
 */
interface FamilyHeaderRepository : TaskCanceller {
    override fun cancel(apiType: String)

    override fun removeTasks()

    suspend fun loadHeader(displayMall: DisplayMall, requestParams: RequestParams2): Flow<Resource<GetFrontCommonData<BrandStoreDiData>>>
}
