package unnamed

import unnamed.TaskCanceller as TaskController

import com.minolio.ssgtalk.data.entity.SsgTalkInitDiData
import com.minolio.ssgtalk.data.entity.SsgTalkLogoutDiData
import com.minolio.ssgtalk.data.entity.SsgTalkPushSettingDiData
import com.minolio.ssgtalk.data.entity.SsgTalkUnreadMessageCountDiData
import unnamed.Resource as ApiResult
import kotlinx.coroutines.flow.Flow as bi6

/**
 * Init and logout take no parameters. Push setting and unread count both need RequestParams.
 */
interface SsgTalkService : TaskController {
    fun requestInit() : bi6<ApiResult<SsgTalkInitDiData>>

    fun requestLogout() : bi6<ApiResult<SsgTalkLogoutDiData>>

    fun requestPushSetting(params: RequestParams) : bi6<ApiResult<SsgTalkPushSettingDiData>>

    fun requestUnreadMessageCount(params: RequestParams) : bi6<ApiResult<SsgTalkUnreadMessageCountDiData>>
}
