/*
 * Contract for loading review data for a display mall. Each suspend call returns a Flow of
 * Resource states. Review list and filter requests share RQData, while photo reviews use
 * ImgReviewBaseData. removeTask is redeclared abstract for implementations to provide.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.rq.RQData
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ImgReviewBaseData
import kotlinx.coroutines.flow.Flow

interface ReviewDataSource: TaskRemover {
    override fun removeTask()
    suspend fun requestReviewData(displayMall: DisplayMall, params: RequestParams): Flow<Resource<RQData>>
    suspend fun requestReviewFilterData(displayMall: DisplayMall, params: RequestParams): Flow<Resource<RQData>>
    suspend fun requestPhotoReviewData(displayMall: DisplayMall, params: RequestParams): Flow<Resource<ImgReviewBaseData>>
}
