/*
 * Declares a suspend request for "talk helpful" that returns a Flow of Resource, along with
 * removeTask from TaskRemover.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.Flow

interface TalkHelpfulRequester : TaskRemover {
    override fun removeTask()

    suspend fun reqTalkHelpful(displayMall: DisplayMall, params: RequestParams2): Flow<Resource<GetFrontCommonData<String>>>
}
