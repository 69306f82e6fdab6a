/*
 * Declares three suspending loads, for a header, a filter and items. Each takes a display mall and
 * request parameters and returns a flow of resources, and cancelling is inherited from
 * TaskCanceller.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryFilterDiData
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryItemDiData
import kotlinx.coroutines.flow.Flow

interface BrandStoreSubCategoryDataSource : TaskCanceller {
    /**
     * Only the header load takes a shop id, and that id may be null.
     */
    suspend fun loadHeader(spcShopId: String?, displayMall: DisplayMall, params: RequestParams): Flow<Resource<GetFrontCommonData<BrandStoreDiData>>>
    suspend fun loadFilter(displayMall: DisplayMall, params: RequestParams): Flow<Resource<BrandStoreSubCategoryFilterDiData>>
    suspend fun loadItem(displayMall: DisplayMall, params: RequestParams): Flow<Resource<BrandStoreSubCategoryItemDiData>>
}
