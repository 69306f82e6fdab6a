/*
 * Builds product-screen request log data and turns it into a ReactingLogData. getPDReqLogData
 * makes a plain or a comparison record depending on whether a deal state is passed, and getLogData
 * then builds the log from that record. The object exposes both as static Java calls.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.product.detail.presentation.common.cmm.data.PDReqLogData

fun getLogData(bridgeCallback: BridgeCallback, initLogData: PDReqLogData, forceTareaCd: String? = null): ReactingLogData {
    // A null or empty forceTareaCd falls back to the stored code, e.g. forceTareaCd "" keeps
    // initLogData.tareaCd.
    return ReactingBuilders.createBuilder(bridgeCallback, if (forceTareaCd.isNullOrEmpty()) initLogData.tareaCd else forceTareaCd, CommType.ITEM, initLogData.itemId )
        .setSiteNo(initLogData.siteNo)
        .apply {
            // Detail info carrying the comparison item id is added only when that id is valid;
            // otherwise the log has no detail info.
            if (initLogData.cmptItemId.isValid())
                this.setDtlInfo(ReactingLogData.DtlInfo("text", "", "")
                    .setUnitText(UnitTextInfo("comm_id", initLogData.cmptItemId)))
        }.get()
}

fun getPDReqLogData(tareaCd: String, pdState: ProductFilterState?): PDReqLogData{
    // A null state gives empty strings for both item id and site number.
    val itemId = pdState?.itemId ?: ""
    val dispSiteNo = pdState?.dispSiteNo ?: ""
    return PDReqLogData(tareaCd =  tareaCd, itemId =  itemId, siteNo = dispSiteNo)
}

fun getPDReqLogDataByCmpt(tareaCd: String, dealPDState: ProductFilterState?, pdState: ProductFilterState?) : PDReqLogData {
    // The item id comes from the deal state, while the site number and cmptItemId both come from
    // pdState.
    val itemId = dealPDState?.itemId ?: ""
    val dispSiteNo = pdState?.dispSiteNo ?: ""
    val cmptItemId = pdState?.itemId ?: ""

    return PDReqLogData(tareaCd =  tareaCd, itemId =  itemId, siteNo = dispSiteNo, isCmpt = true, cmptItemId)
}

fun getPDReqLogData(tareaCd: String, pdState: ProductFilterState?, dealPDState: ProductFilterState? = null): PDReqLogData {
    return when(dealPDState) {
        null -> {
            getPDReqLogData(tareaCd, pdState)
        }
        else -> {
            getPDReqLogDataByCmpt(tareaCd, dealPDState, pdState)
        }
    }
}

/**
 * Lets callers reach these builders as ReactingLogHelper2.getLogData(...) and so on.
 */
object ReactingLogHelper2 {
    @JvmStatic
    @JvmOverloads
    fun getLogData(bridgeCallback: BridgeCallback, initLogData: PDReqLogData, forceTareaCd: String? = null): ReactingLogData =
        unnamed.getLogData(bridgeCallback, initLogData, forceTareaCd)

    @JvmStatic
    @JvmOverloads
    fun getPDReqLogData(tareaCd: String, pdState: ProductFilterState?, dealPDState: ProductFilterState? = null): PDReqLogData =
        unnamed.getPDReqLogData(tareaCd, pdState, dealPDState)
}
