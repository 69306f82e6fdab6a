/*
 * Declares a talk-detail request that streams Resource-wrapped GetFrontCommonData for a display
 * mall and params, removable via removeTask.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.talk.data.entity.TalkDetailDiData
import kotlinx.coroutines.flow.Flow

interface TalkDetailService : TaskRemover {
    suspend fun reqTalkDetail(displayMall: DisplayMall, params: RequestParams): Flow<Resource<GetFrontCommonData<TalkDetailDiData>>>
    override fun removeTask()
}
