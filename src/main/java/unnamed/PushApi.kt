package unnamed

import com.api.push.data.entity.UpdatePushStatusDiData
import com.melvetix.data.DisplayMall
import com.minolio.ssgtalk.data.entity.SsgTalkPushSettingDiData
import kotlinx.coroutines.flow.Flow

/**
 * Push setting updates are returned as flows; cancel and removeTasks come from TaskCanceller.
 */
interface PushApi : TaskCanceller {
    override fun cancel(tag: String)

    override fun removeTasks()

    /**
     * Declared as Resource<out Any>, so callers get no typed payload.
     */
    suspend fun reqUpdateMktInfoRvcPush(displayMall: DisplayMall, params: RequestParams): Flow<Resource<out Any>>

    suspend fun reqUpdatePush(displayMall: DisplayMall, params: RequestParams): Flow<Resource<UpdatePushStatusDiData>>

    suspend fun reqUpdateSsgTalkPushSetting(params: RequestParams): Flow<Resource<SsgTalkPushSettingDiData>>
}
