/*
 * Contract for loading sub-category item data for a display mall as a Flow of Resource values,
 * alongside TaskRemover's removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.scfilter.categorynew.data.entity.BrandStoreSubCategoryItemNewDiData
import kotlinx.coroutines.flow.Flow

interface BrandStoreSubCategoryApi : TaskRemover {
    override fun removeTask()

    suspend fun reqItem(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<BrandStoreSubCategoryItemNewDiData>>
}
