package unnamed

import com.minolio.base.data.entity.MainPopupItem
import com.talmetec.reacting.dao.ReactingLogData

/**
 * Promotion popups a template page asks its screen to show: the popup items, the impression log
 * sent when they are shown and the reacting of their clicks.
 */
data class MainPopupData(
    val popupList: ArrayList<MainPopupItem>?,
    val logData: ReactingLogData? = null,
    val iReacting: OptionReacting? = null
)
