/*
 * Implements SsgTalkService by handing each request to one injected data source and returning that
 * source's Flow of Resource as is. The init, logout, push-setting and unread-count calls each go
 * to their own source. Cancelling works per repository, not per call: it clears the pending tasks
 * on the init, logout and push-setting sources.
 */
package unnamed

import com.minolio.ssgtalk.data.entity.SsgTalkInitDiData
import com.minolio.ssgtalk.data.entity.SsgTalkLogoutDiData
import com.minolio.ssgtalk.data.entity.SsgTalkPushSettingDiData
import com.minolio.ssgtalk.data.entity.SsgTalkUnreadMessageCountDiData
import unnamed.UnreadMessageCountApi as SsgTalkUnreadCountApi
import kotlinx.coroutines.flow.Flow

class SsgTalkRequestRepository(
    private val initDataSource: SsgTalkInitDataSource,
    private val unreadMessageCountDataSource: SsgTalkUnreadCountApi,
    private val logoutDataSource: LogoutTaskApi,
    private val pushSettingDataSource: PushSettingRemoteSource,
) : SsgTalkService {
    /**
     * apiType is not read, so every cancel clears the same set of tasks whatever type is given.
     */
    override fun cancel(apiType: String) {
        removeTasks()
    }

    override fun removeTasks() {
        initDataSource.removeTask()
        logoutDataSource.removeTask()
        pushSettingDataSource.removeTask()
    }

    override fun requestInit(): Flow<Resource<SsgTalkInitDiData>> = initDataSource.requestApi()

    override fun requestLogout(): Flow<Resource<SsgTalkLogoutDiData>> = logoutDataSource.requestApi()

    /**
     * The params are passed to the push-setting source without being changed or checked.
     */
    override fun requestPushSetting(params: RequestParams2): Flow<Resource<SsgTalkPushSettingDiData>> =
        pushSettingDataSource.requestApi(params)

    /**
     * The unread-count source gets the same params type as push setting and is not part of
     * removeTasks.
     */
    override fun requestUnreadMessageCount(params: RequestParams2): Flow<Resource<SsgTalkUnreadMessageCountDiData>> =
        unreadMessageCountDataSource.requestApi(params)
}
