/*
 * Runnable whose payload is a HotelSearchInfo, possibly null, passed straight to
 * WebAppBridge.tripHotelInfo without a null check.
 */
package unnamed

import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelSearchInfo
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class HotelInfoTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val info = data as HotelSearchInfo?
        WebAppBridge.tripHotelInfo(info)
    }
}
