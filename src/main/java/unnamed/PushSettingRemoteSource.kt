/*
 * Contract for a push-setting remote source: requestApi streams Resource results as a Flow, and
 * removeTask comes from TaskRemover.
 */
package unnamed

import com.minolio.ssgtalk.data.entity.SsgTalkPushSettingDiData
import kotlinx.coroutines.flow.Flow
import unnamed.TaskRemover as CallTaskRemove

interface PushSettingRemoteSource: CallTaskRemove {
    override fun removeTask()

    fun requestApi(params: RequestParams2): Flow<Resource<SsgTalkPushSettingDiData>>
}
