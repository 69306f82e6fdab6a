package unnamed

import android.graphics.Color
import com.minolio.feature.abcmm.data.entity.module.unit.separatorunit.SeparatorUnitDiData
import kotlin.math.roundToInt

/**
 * 분리선 간격 mapper 유틸
 */

/**
 * DI 데이터를 UI 데이터로 변환한다
 */
fun getSeparatorUnitUiData(data: SeparatorUnitDiData): SeparatorUnitUiData =
    SeparatorUnitUiData(
        StringUtils.toIntDef(data.unitHeight, 10).toPx().roundToInt(),
        StringUtils.toColorIntSafe(data.backgroundColor, Color.parseColor("#f5f5f5"))
    )
