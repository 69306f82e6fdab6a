package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.template.baroquick.data.entity.BaroQuickMenuDiData
import kotlinx.coroutines.flow.Flow

/**
 * 바로퀵 메뉴정보 조회 API 인터페이스
 */
interface BaroQuickMenuApi : TaskRemover {
  suspend fun reqBaroQuickMenu(
    displayMall: DisplayMall,
    params: RequestParams
  ): Flow<Resource<BaroQuickMenuDiData>>

  /**
    제거 될 작업 제거(수행)
   */
  override fun removeTask()
}
