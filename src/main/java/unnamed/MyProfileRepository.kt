/*
 * Sends profile info and talk-list requests to two separate data sources, and cancels them either
 * by api type or both together.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyProfileInfoDiData
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyTalkListDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class MyProfileRepository(
    private val infoDataSource: MyProfileInitApi,
    private val myTalkListDataSource: MyTalkDataSource
) : MyProfileDataSource {
    override fun cancel(apiType: String) {
        // Only "INFO" and "TALK_LIST" match, so any other apiType cancels nothing.
        when (apiType) {
            "INFO" -> infoDataSource.removeTask()
            "TALK_LIST" -> myTalkListDataSource.removeTask()
        }
    }

    /**
     * Clears both tasks, whichever request is running.
     */
    override fun removeTasks() {
        infoDataSource.removeTask()
        myTalkListDataSource.removeTask()
    }

    override suspend fun reqMyProfileInfo(mall: DisplayMall, params: RequestParams2): Flow<Resource<GetFrontCommonData<MyProfileInfoDiData>>> = flow {
        // If the data source returns null, the flow completes without emitting anything.
        infoDataSource.reqMyProfileInit(mall, params)?.let { emitAll(it) }
    }

    override suspend fun reqMyTalkList(mall: DisplayMall, params: RequestParams2): Flow<Resource<GetFrontCommonData<MyTalkListDiData>>> = flow {
        // As with the info request, a null source flow gives an empty flow.
        myTalkListDataSource.reqMyTalkList(mall, params)?.let { emitAll(it) }
    }
}
