/*
 * Runnable whose payload is a FlightWebResp rather than JSON; a non-null response goes to
 * WebAppBridge.tripFlightWebResp for the web view with the calendar search layer type, and a null
 * payload does nothing.
 */
package unnamed

import com.minolio.feature.flightsearch.presentation.unit.topinfo.view.FlightSearchView
import com.minolio.feature.nontemplate.trip.flight.data.entity.FlightWebResp
import unnamed.BaseWebBridge.CurrentTrace as BridgeCall

internal class FlightWebRespTask(
    private val data: Any?,
    private val bridgeCall: BridgeCall,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        bridgeCall.functionName
        val resp = data as FlightWebResp?
        if (resp != null) {
            WebAppBridge.tripFlightWebResp(bridge.webView, resp, FlightSearchView.Companion.SearchLayerType.CalendarType)
        }
    }
}
