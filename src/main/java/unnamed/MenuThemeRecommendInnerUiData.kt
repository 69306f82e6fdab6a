/*
 * Immutable UI data for one recommended menu theme entry, plus a separately settable optional log
 * payload.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class MenuThemeRecommendInnerUiData(
    val title: String,
    val subTitle: String,
    val imageData: ImageUiData,
    val linkUrl: String,
    val id: String,
) {
    var logData: ReactingLogData? = null
}
