/*
 * Declares a removable data source whose requestApi returns a Flow of Resource-wrapped init data.
 */
package unnamed

import com.minolio.ssgtalk.data.entity.SsgTalkInitDiData
import kotlinx.coroutines.flow.Flow

interface TalkInitDataSource : TaskRemover {
  override fun removeTask()

  /**
   * Talk 연동 Api를 호출합니다.
   */
  fun requestApi(): Flow<Resource<SsgTalkInitDiData?>>
}
