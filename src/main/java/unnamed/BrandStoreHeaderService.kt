/*
 * Declares the brand-store header request: a suspend call that may return a collectable flow of
 * resource-wrapped header data, together with removeTask from TaskRemover.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData

interface BrandStoreHeaderService: TaskRemover {
    override fun removeTask()

    suspend fun reqHeader(spcShopId: String?,
                          displayMall: DisplayMall,
                          params: RequestParams2): CollectableFlow<Resource<GetFrontCommonData<BrandStoreDiData>?>>?
}
