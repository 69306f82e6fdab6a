/*
 * Every callback here has an empty default body, so a subclass overrides only the trip, flight or
 * web view events it needs; the class keeps no state.
 */
package unnamed

import android.webkit.WebView

import com.minolio.feature.flightsearch.presentation.unit.topinfo.view.FlightSearchView
import com.minolio.feature.nontemplate.trip.flight.data.entity.FlightWebResp
import com.web.presentation.GlobalWebViewFragment

abstract class TripWebViewListener {

    open fun onTripFlightWebResp(resp: FlightWebResp, type: FlightSearchView.Companion.SearchLayerType) {

    }

    open fun onTripFnName(webView: WebView, fnName: String) {

    }

    /**
     * native refresh 사용
     */
    open fun onRefreshNative() {

    }

    open fun onQnaRegOk() {

    }

    open fun onShoeSizeChanged(fragment: GlobalWebViewFragment, sizes: String?) {}
    open fun onTripLoadFinish(webView: WebView) {}
}
