package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.melvetix.constants.GnbType

/**
 * 카테고리 BANR 영역 데이터
 */
@StabilityInferred(parameters = 0)
data class CategoryBanrSetUiData(val banrList: ArrayList<CategoryBanrItemUiData>,
                                 val gnbType: GnbType.Vertical?,)
