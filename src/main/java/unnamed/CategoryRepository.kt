package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.category.data.entity.CategoryModule
import com.minolio.feature.category.data.entity.CategoryNavData
import com.minolio.feature.comm.data.entity.ModuleResultData
import kotlinx.coroutines.flow.Flow

interface CategoryRepository {

    /**
     * Loads the sibling categories of the category in params ("dispCtgId"). Exactly one of the
     * callbacks is called per request.
     */
    fun getCategoryLeafData(
        params: RequestParams,
        onSuccess: (CategoryNavData) -> Unit,
        onFailure: (Throwable?) -> Unit
    )

    /**
     * Loads one page of the category's module list from url with the filter params. The flow
     * emits the loading state, then the result or the error; cancelTag, when given, tags the
     * request.
     */
    fun getItem(
        displayMall: DisplayMall,
        page: Int,
        categoryId: String,
        params: RequestParams,
        url: String,
        cancelTag: String?
    ): Flow<Resource<CategoryModule<ModuleResultData>>>
}
