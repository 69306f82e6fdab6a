/*
 * Declares a suspend request returning a flow of FrequentlyBestDiData resources, plus task removal
 * from TaskRemover.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyBestDiData
import kotlinx.coroutines.flow.Flow

interface ReviewBestDataSource : TaskRemover {
    suspend fun reqReviewBest(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<FrequentlyBestDiData>>
}
