/*
 * Adds ad tracker entries to a reacting log. When the ad item has click trackers, a deep copy of
 * the log gets impression and click tracker unit texts, each one only if that type is not already
 * present. Otherwise the receiver is returned as it is.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

fun ReactingLogData.addUnitTextMolocoClickTrackers(productUnit: AdvertItem): ReactingLogData {
    // productUnit에 molocoClickTrackers 값이 있을 때만 복사본에 트래커 추가
    if (productUnit.molocoClickTrackers.isNullOrEmpty()) {
        return this
    }

    val copied = this.deepCopy()


    // When tarea_dtl_info is null, nothing is added, but the copy is still returned.
    if (productUnit.molocoImpTrackers.isNullOrEmpty().not() && copied.tarea_dtl_info?.unitText?.any { it.type == "imp_trackers" } != true) {
        copied.tarea_dtl_info?.addUnitText(
            UnitTextInfo(
                "imp_trackers",
                productUnit.molocoImpTrackers
            )
        )
    }


    if (productUnit.molocoClickTrackers.isNullOrEmpty().not() && copied.tarea_dtl_info?.unitText?.any { it.type == "click_trackers" } != true) {
        copied.tarea_dtl_info?.addUnitText(
            UnitTextInfo(
                "click_trackers",
                productUnit.molocoClickTrackers
            )
        )
    }

    return copied
}
