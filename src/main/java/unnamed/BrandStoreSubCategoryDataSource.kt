package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryFilterDiData
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryItemDiData
import kotlinx.coroutines.flow.Flow as bi6

/**
 * Brand store subcategory loads of header, filter and items. Only the header takes spcShopId,
 * which may be null. Results come wrapped in Resource.
 */
interface BrandStoreSubCategoryDataSource : TaskCanceller {
    suspend fun loadHeader(spcShopId: String?, displayMall: DisplayMall, params: RequestParams): bi6<Resource<GetFrontCommonData<BrandStoreDiData>>>
    suspend fun loadFilter(displayMall: DisplayMall, params: RequestParams): bi6<Resource<BrandStoreSubCategoryFilterDiData>>
    suspend fun loadItem(displayMall: DisplayMall, params: RequestParams): bi6<Resource<BrandStoreSubCategoryItemDiData>>
}
