/*
 * Popup texts and link URLs fixed at construction, plus a mutable logData that stays null until
 * set.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class TQRsvtShppImpPopupUiData(
    val mainTitle: String,
    val subTitle: String,
    val btnText: String,
    val btnLinkUrl: String,
    val homeText: String,
    val homeLinkUrl: String
) {
    var logData: ReactingLogData? = null
}
