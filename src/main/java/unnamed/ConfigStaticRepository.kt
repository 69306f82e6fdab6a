package unnamed

import com.minolio.configstatic.data.entity.ConfigStaticDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

/**
 * 컨피그스태틱 Repository
 */

class ConfigStaticRepository(
    private val source: ConfigStaticSource
) : TaskCanceller {
    // config static 데이터 가져오기
    fun loadConfigStatic(isNew: Boolean = false): Flow<Resource<ConfigStaticDiData>> {
        // The source request waits until the flow is collected and runs again on each new
        // collection. Null items from the source are skipped.
        return flow {
            emitAll(source.reqConfigStatic(isNew).filterNotNull())
        }
    }

    // 태스크(API 호출) 취소
    override fun removeTasks() {
        source.removeTask()
    }
    // apiType 과 관계없이 태스크 취소
    override fun cancel(apiType: String) {
        source.removeTask()
    }

}
