/*
 * Declares a cancellable loader with two suspend loads: a brand store header load keyed by an
 * optional shop id, and a sub-category item load, both scoped to a display mall and request
 * params.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.scfilter.categorynew.data.entity.BrandStoreSubCategoryItemNewDiData
import kotlinx.coroutines.flow.Flow

interface BrandStoreLoader : TaskCanceller {
    /**
     * May return null instead of a flow, so callers must check before collecting.
     */
    suspend fun loadHeader(spcShopId: String?, displayMall: DisplayMall, params: RequestParams): Flow<Resource<GetFrontCommonData<BrandStoreDiData>>>?

    suspend fun loadItem(displayMall: DisplayMall, params: RequestParams): Flow<Resource<BrandStoreSubCategoryItemNewDiData>>?
}
