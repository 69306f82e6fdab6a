/*
 * Declares a profile data source with two suspend requests, each returning a flow of
 * Resource-wrapped front data for a display mall and request parameters. It also repeats
 * TaskCanceller's cancel and removeTasks without changing them.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyProfileInfoDiData
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyTalkListDiData

interface MyProfileDataSource : TaskCanceller {
    override fun cancel(taskName: String)
    override fun removeTasks()

    suspend fun reqMyProfileInfo(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<out Resource<GetFrontCommonData<MyProfileInfoDiData>>>
    suspend fun reqMyTalkList(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<out Resource<GetFrontCommonData<MyTalkListDiData>>>


}
