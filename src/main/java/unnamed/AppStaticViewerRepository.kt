package unnamed

import com.minolio.configstatic.data.entity.StaticDiData
import com.web.data.entity.LayoutWebUrlDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.Resource as ApiResult

class AppStaticViewerRepository(
    private val layoutWebUrlsDataSource: LayoutWebUrlRepository,
    private val skipUrlsDataSource: SkipUrlTaskSource
): WebUrlLoader {

    override suspend fun loadLayoutWebUrls(): Flow<ApiResult<List<LayoutWebUrlDiData>>> {
        // Cold flow: the request starts on collection and runs again for each collector.
        return flow {
            emitAll(layoutWebUrlsDataSource.reqLayoutWebUrls())
        }
    }

    override suspend fun loadLinkManagerSkipUrls(): Flow<ApiResult<List<StaticDiData.OnlyWebViewUrl>>> = flow {
        // The source may hand back no flow, and then nothing is emitted. Resource only carries its
        // data, so a Resource of a read-only list subtype can be passed on as this type.
        skipUrlsDataSource.reqLinkManagerSkipUrls()?.collect {
            @Suppress("UNCHECKED_CAST")
            emit(it as ApiResult<List<StaticDiData.OnlyWebViewUrl>>)
        }
    }

    override fun removeTasks() {
        layoutWebUrlsDataSource.removeTask()
        skipUrlsDataSource.removeTask()
    }

    /**
     * apiType is ignored; every cancel removes both tasks.
     */
    override fun cancel(apiType: String) {
        removeTasks()
    }
}
