package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryFilterDiData
import kotlinx.coroutines.flow.Flow

/**
 * Loads the filter of a brand store sub category.
 */
interface FilterDataSource : TaskRemover {
    override fun removeTask()

    suspend fun reqFilter(mall: DisplayMall, params: RequestParams): Flow<Resource<BrandStoreSubCategoryFilterDiData?>>
}
