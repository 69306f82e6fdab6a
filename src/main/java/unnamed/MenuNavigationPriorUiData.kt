package unnamed

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Every field may be null, so callers check each one.
 */
@StabilityInferred(parameters = 1)
data class MenuNavigationPriorUiData(
    val dispCtgId: String?,
    val dispCtgNm: String?,
    val linkUrl: String?,
)
