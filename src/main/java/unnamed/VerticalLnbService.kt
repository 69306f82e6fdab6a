package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.verticalstore.data.entity.lnb.VerticalLnbDiData

interface VerticalLnbService : TaskRemover {

	override fun removeTask()

	/**
	 * 카테고리 영역 정보를 요청한다.
	 * @param displayMall : DisplayMall 정보
	 * @param params : 추가 요청 파라미터
	 */
	suspend fun reqVerticalLnb(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<out Resource<VerticalLnbDiData>>?

}
