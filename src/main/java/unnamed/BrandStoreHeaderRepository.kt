/*
 * Contract for fetching brand-store header data as a Flow of Resource results, plus TaskRemover
 * cleanup.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import kotlinx.coroutines.flow.Flow

interface BrandStoreHeaderRepository : TaskRemover {
    override fun removeTask()

    /**
     * spcShopId may be null.
     */
    suspend fun reqHeader(
        spcShopId: String?,
        displayMall: DisplayMall,
        params: RequestParams2,
    ): Flow<Resource<GetFrontCommonData<BrandStoreDiData>>>
}
