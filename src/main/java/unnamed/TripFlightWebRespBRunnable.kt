/*
 * Forwards a FlightWebResp payload to WebAppBridge.tripFlightWebResp on the bridge's WebView,
 * tagged with the CityType search layer.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.minolio.feature.flightsearch.presentation.unit.topinfo.view.FlightSearchView
import com.minolio.feature.nontemplate.trip.flight.data.entity.FlightWebResp

class TripFlightWebRespBRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        trace.functionName
        // The nullable cast lets a null value through, which skips the call, while a non-null
        // value of any other type throws.
        val params = value as FlightWebResp?
        if (params != null) {
            WebAppBridge.tripFlightWebResp(bridge.webView, params, FlightSearchView.Companion.SearchLayerType.CityType)
        }
    }
}
