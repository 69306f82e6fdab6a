package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.talmetec.reacting.dao.ReactingLogData

/**
 * 가로 무한 flipper 용 tab 정보
 * @property isTarget 해당 영역이 target 영역인지 여부
 * @property isApiSuccess api 갱신 여부, reset 시 null
 */
@StabilityInferred(parameters = 0)
data class HorizontalEndlessTabInfo(
    val sectionKey: Int, val tabNm: String?, val origin: Any,
) {
    var isSelected = false
    var isTarget = true

    var isApiSuccess: Boolean? = null
    var logData: ReactingLogData? = null

    /**
     * Only isTarget and isApiSuccess are reset. isSelected and logData keep their values.
     */
    fun reset() {
        isTarget = true
        isApiSuccess = null
    }
}
