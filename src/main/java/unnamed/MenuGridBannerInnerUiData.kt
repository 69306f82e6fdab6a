/*
 * Immutable UI model for one menu grid banner cell, with optional log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class MenuGridBannerInnerUiData(
    val imageData: ImageUiData,
    val title: String,
    val linkUrl: String,
    val logData: ReactingLogData?
)
