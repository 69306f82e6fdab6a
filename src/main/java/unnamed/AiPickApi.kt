/*
 * Declares an AI pick request that returns a nullable flow of nullable resources, alongside
 * removeTask inherited from TaskRemover.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.aipick.data.entity.AIPickDiData

interface AiPickApi : TaskRemover {
    override fun removeTask()
    suspend fun reqAIPick(apiUrl: String?, displayMall: DisplayMall, params: RequestParams2, isShowRetryDialog: Boolean): CollectableFlow<out Resource<AIPickDiData>?>?
}
