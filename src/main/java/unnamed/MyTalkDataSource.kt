/*
 * Contract for fetching a display mall's MyTalk list and for removing pending tasks through the
 * aliased TaskRemover.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyTalkListDiData
import kotlinx.coroutines.flow.Flow
import unnamed.TaskRemover as DataSourceTaskRemover

interface MyTalkDataSource : DataSourceTaskRemover {

    /**
     * The result may be null, so callers must handle the case where no flow is returned.
     */
    suspend fun reqMyTalkList(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<GetFrontCommonData<MyTalkListDiData>>>?

    override fun removeTask()
}
