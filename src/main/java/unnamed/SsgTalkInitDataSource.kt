package unnamed

import com.minolio.ssgtalk.data.entity.SsgTalkInitDiData
import kotlinx.coroutines.flow.Flow

/**
 * Loads the data SSG Talk needs at start.
 */
interface SsgTalkInitDataSource : TaskRemover {
    override fun removeTask()

    fun requestApi(): Flow<Resource<SsgTalkInitDiData>>
}
