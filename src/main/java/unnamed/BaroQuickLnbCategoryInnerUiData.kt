/*
 * Carries the image, name, link, new-dot flag and optional log data for one category item.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class BaroQuickLnbCategoryInnerUiData(
  val imageData: ImageUiData,
  val categoryName: String,
  val linkUrl: String,
  val showNewDot: Boolean,
  val reactingLogData: ReactingLogData?,
)
