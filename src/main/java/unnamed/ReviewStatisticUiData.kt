package unnamed

import android.text.Spanned
import unnamed.PDGroupItemUiData as GroupItemUiData

/**
 * 용도 : 상품상세 > 리뷰 통계 구현
 */
data class ReviewStatisticUiData(
    val statisticData: ArrayList<GroupItemUiData>?,
    val summary: Spanned?,
    val itemId: String?,
)
