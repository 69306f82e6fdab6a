/*
 * Wraps one external log entry for display. It picks a label colour for each log provider and
 * tracks whether the row is expanded.
 */
package unnamed

import androidx.annotation.ColorRes

import com.admin.feature.log.ext.util.ExtLogInfo

data class ExtLogItemUiData(
    val info: ExtLogInfo,
) {
    var isExpanded = false

    @ColorRes
    val labelBgColor = when (info) {
        is ExtLogInfo.Braze -> R.color.color_ff784e
        is ExtLogInfo.FaceBook -> R.color.color_65b2ff
        is ExtLogInfo.Firebase -> R.color.color_a59357
        is ExtLogInfo.Amplitude -> R.color.color_f5357a
        is ExtLogInfo.Airbridge -> R.color.color_cf3cd4
    }

    /**
     * True only when the entry has non-empty JSON properties.
     */
    val isExpandable: Boolean
        get() = info.jsonProperty.isNullOrEmpty().not()
}
