/*
 * Contract for loading talk comments for a display mall and request parameters. Results arrive as
 * a Flow of wrapped API results, which may be null, and removeTask is re-declared from the
 * task-removal parent.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.Flow
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkCommentDiData
import unnamed.Resource as ApiResult
import unnamed.TaskRemover as CancellableTask

interface TalkCommentListDataSource : CancellableTask {

    override fun removeTask()

    suspend fun reqTalkComment(
        displayMall: DisplayMall, params: RequestParams
    ): Flow<ApiResult<GetFrontCommonData<TalkCommentDiData>>?>
}
