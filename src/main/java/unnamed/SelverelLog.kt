/*
 * Builds product-request log data and sends a text-area reacting event. It picks one of two fixed
 * app keys depending on whether deal state is supplied.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.product.detail.presentation.common.cmm.data.PDReqLogData

fun getSelverelLogData(
    pdState: ProductFilterState?,
    dealPDState: ProductFilterState? = null
): PDReqLogData {
    // A non-null dealPDState selects the deal key and is also passed on to the helper.
    val appKey = if (dealPDState != null) {
        "00005_000000552"
    } else {
        "00006_000000552"
    }

    return ReactingLogHelper2.getPDReqLogData(appKey, pdState, dealPDState)
}

fun sendSelverelReacting(logData: ReactingLogData, textValue: String) {
    sendReacting(
        "t00060", logData,
        UnitTextInfo(
            "tarea_addt_val", textValue
        )
    )
}
