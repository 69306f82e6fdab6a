/*
 * Builds delivery widget UI data for a screen from a content list, returning null when the list is
 * null or empty. Tapping a widget item removes the current screen from the fragment stack by its
 * tag.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.data.entity.unit.delivery.TEmDeliveryWidgetContentDiData

import java.util.ArrayList
import unnamed.TDeliveryWidget03UiData as WidgetUiData

fun getObsaNoDeliveryWidgetUiData(bridgeCallback: ScreenContext, data: ArrayList<TEmDeliveryWidgetContentDiData>?,
    logData: ReactingLogData): WidgetUiData? {
    if (data.isNullOrEmpty()) return null

    return getTDeliveryWidget03UiData(
        dataList = data,
        bridgeCallback = bridgeCallback,
        doOnClicked = {
            FragmentStackManager2.remove(bridgeCallback.fragmentActivity, bridgeCallback.screen.tag)
        },
        // every widget item reports with the same base log data
        getLogData = { logData }
    )
}
