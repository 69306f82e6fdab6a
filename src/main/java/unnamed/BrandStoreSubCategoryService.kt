/*
 * Contract for loading brand store subcategory item data for a mall as a collectable resource
 * flow, plus task removal.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryItemDiData

interface BrandStoreSubCategoryService: TaskRemover {

    override fun removeTask()

    suspend fun reqItem(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<BrandStoreSubCategoryItemDiData>>
}
