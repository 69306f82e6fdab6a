/*
 * Declares four requests, each returning a Flow of ApiResult that wraps its response entity.
 * Implementations must also fulfil the TaskController contract.
 */
package unnamed

import unnamed.TaskCanceller as TaskController

import com.minolio.ssgtalk.data.entity.SsgTalkInitDiData
import com.minolio.ssgtalk.data.entity.SsgTalkLogoutDiData
import com.minolio.ssgtalk.data.entity.SsgTalkPushSettingDiData
import com.minolio.ssgtalk.data.entity.SsgTalkUnreadMessageCountDiData
import unnamed.Resource as ApiResult
import kotlinx.coroutines.flow.Flow

interface SsgTalkService : TaskController {
    fun requestInit() : Flow<ApiResult<SsgTalkInitDiData>>

    fun requestLogout() : Flow<ApiResult<SsgTalkLogoutDiData>>

    /**
     * Only the push-setting and unread-count requests take RequestParams; init and logout take no
     * arguments.
     */
    fun requestPushSetting(params: RequestParams) : Flow<ApiResult<SsgTalkPushSettingDiData>>

    fun requestUnreadMessageCount(params: RequestParams) : Flow<ApiResult<SsgTalkUnreadMessageCountDiData>>
}
