package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.category.module.presentation.unit.ctgheader.selection.data.entity.CategorySelectionDiData
import kotlinx.coroutines.flow.Flow

/**
 * 카테고리 선택 정보 조회 API 인터페이스
 */
interface CategorySelectionApi2 : TaskCanceller {
  /**
   * Each emitted item may itself be null.
   */
  suspend fun loadApi(
    displayMall: DisplayMall,
    params: RequestParams
  ): Flow<Resource<CategorySelectionDiData>?>

  /**
    제거될 작업 제거(수행)
   */
  override fun removeTasks()

  /**
   * 작업 취소
   */
  override fun cancel(taskId: String)
}
