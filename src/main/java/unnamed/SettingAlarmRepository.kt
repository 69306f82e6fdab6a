/*
 * Implements the imported push interface by passing each request to one of three data sources.
 * Each source's flow is re-emitted inside a new cold flow, so the source is called only when the
 * returned flow is collected.
 */
package unnamed

import com.melvetix.data.DisplayMall
import unnamed.PushApi as MktInfoRepository
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class SettingAlarmRepository constructor(
    private val pushDataSource: PushUpdateService,
    private val iMktInfoDataSource: MktInfoRvcPushApi,
    private val pushSettingDataSource: PushSettingRemoteSource,
) : MktInfoRepository {
    /**
     * cancel and removeTasks are empty, so calling them has no effect.
     */
    override fun cancel(apiType: String) {}

    override fun removeTasks() {}
    override suspend fun reqUpdateMktInfoRvcPush(displayMall: DisplayMall, body: RequestParams) = flow {
        emitAll(iMktInfoDataSource.reqUpdateMktInfoRvcPush(displayMall, body))
    }

    override suspend fun reqUpdatePush(displayMall: DisplayMall, body: RequestParams) = flow {
        emitAll(pushDataSource.reqUpdatePush(displayMall, body))
    }

    override suspend fun reqUpdateSsgTalkPushSetting(body: RequestParams) = flow {
        emitAll(pushSettingDataSource.requestApi(body))
    }
}
