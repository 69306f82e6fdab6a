package unnamed

import com.minolio.ssgtalk.data.entity.SsgTalkInitDiData
import com.minolio.ssgtalk.data.entity.SsgTalkLogoutDiData
import com.minolio.ssgtalk.data.entity.SsgTalkPushSettingDiData
import com.minolio.ssgtalk.data.entity.SsgTalkUnreadMessageCountDiData
import unnamed.UnreadMessageCountApi as SsgTalkUnreadCountApi
import kotlinx.coroutines.flow.Flow as bi6

class SsgTalkRequestRepository(
    private val initDataSource: SsgTalkInitDataSource,
    private val unreadMessageCountDataSource: SsgTalkUnreadCountApi,
    private val logoutDataSource: LogoutTaskApi,
    private val pushSettingDataSource: PushSettingRemoteSource,
) : SsgTalkService {
    /**
     * apiType is ignored: cancelling any single request clears every task that removeTasks covers.
     */
    override fun cancel(apiType: String) {
        removeTasks()
    }

    /**
     * Covers only the init, logout and push-setting sources; the unread-count source is left
     * untouched here.
     */
    override fun removeTasks() {
        initDataSource.removeTask()
        logoutDataSource.removeTask()
        pushSettingDataSource.removeTask()
    }

    override fun requestInit(): bi6<Resource<SsgTalkInitDiData>> = initDataSource.requestApi()

    override fun requestLogout(): bi6<Resource<SsgTalkLogoutDiData>> = logoutDataSource.requestApi()

    override fun requestPushSetting(params: RequestParams2): bi6<Resource<SsgTalkPushSettingDiData>> =
        pushSettingDataSource.requestApi(params)

    override fun requestUnreadMessageCount(params: RequestParams2): bi6<Resource<SsgTalkUnreadMessageCountDiData>> =
        unreadMessageCountDataSource.requestApi(params)
}
