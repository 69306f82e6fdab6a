/*
 * Maps the popup entity to its UI model. It merges each paired title, turns missing texts and
 * links into empty strings, and sets the optional logData in apply after construction.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.data.entity.unit.popup.TQRsvtShppImpPopupDiData
import unnamed.TQRsvtShppImpPopupUiData as PopupUiData

fun getTQRsvtShppImpPopupUiData(data: TQRsvtShppImpPopupDiData, logData: ReactingLogData? = null): PopupUiData {
    return with(data) {
        // Each title uses both parts, joined by a backslash-n sequence, when both pass isValid. If
        // only the first passes, that part alone is used. Otherwise the second part is used, or an
        // empty string if it is null.
        PopupUiData(
            mainTitle = if (maiTitleNm1.isValid()) if (maiTitleNm2.isValid()) "$maiTitleNm1\\n$maiTitleNm2" else (maiTitleNm1 ?: "") else (maiTitleNm2 ?: ""),
            subTitle = if (subtitlNm1.isValid()) if (subtitlNm2.isValid()) "$subtitlNm1\\n$subtitlNm2" else (subtitlNm1 ?: "") else (subtitlNm2 ?: ""),
            btnText = btn1Nm ?: "",
            btnLinkUrl = btn1Link ?: "",
            homeText = homeTxt ?: "",
            homeLinkUrl = homeLink ?: ""
        ).apply {
            this.logData = logData
        }
    }
}
