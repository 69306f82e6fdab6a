package unnamed

import com.api.obsano.data.entity.GnbMallDiData
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.flow.Flow

interface GnbMallDataService :
	TaskCanceller {
	/**
	 * Both overrides restate the TaskCanceller members with unchanged signatures.
	 */
	override fun cancel(tag: String)

	override fun removeTasks()

	/**
	 * @param params 조회 API 요청 파라미터
	 * @return 조회 결과를 담은 [Resource] Flow
	 */
	suspend fun reqGnbMallData(
		displayMall: DisplayMall,
		params: RequestParams
	): Flow<Resource<GnbMallDiData>>
}
