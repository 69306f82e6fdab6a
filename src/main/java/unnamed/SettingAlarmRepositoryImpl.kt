package unnamed

import com.api.push.data.entity.UpdatePushStatusDiData
import com.melvetix.data.DisplayMall
import com.minolio.ssgtalk.data.entity.SsgTalkPushSettingDiData
import kotlinx.coroutines.flow.Flow

/**
 * The alarm settings screen's requests, each passed to its own data source unchanged.
 */
class SettingAlarmRepositoryImpl(
    private val pushDataSource: PushUpdateService,
    private val mktInfoDataSource: MktInfoRvcPushApi,
    private val pushSettingDataSource: PushSettingRemoteSource
) : PushApi {
    /**
     * No request is keyed by tag, so every cancel removes the tasks of all three sources.
     */
    override fun cancel(tag: String) {
        removeTasks()
    }

    override fun removeTasks() {
        pushDataSource.removeTask()
        mktInfoDataSource.removeTask()
        pushSettingDataSource.removeTask()
    }

    override suspend fun reqUpdateMktInfoRvcPush(displayMall: DisplayMall, params: RequestParams): Flow<Resource<out Any>> =
        mktInfoDataSource.reqUpdateMktInfoRvcPush(displayMall, params)

    override suspend fun reqUpdatePush(displayMall: DisplayMall, params: RequestParams): Flow<Resource<UpdatePushStatusDiData>> =
        pushDataSource.reqUpdatePush(displayMall, params)

    override suspend fun reqUpdateSsgTalkPushSetting(params: RequestParams): Flow<Resource<SsgTalkPushSettingDiData>> =
        pushSettingDataSource.requestApi(params)
}
