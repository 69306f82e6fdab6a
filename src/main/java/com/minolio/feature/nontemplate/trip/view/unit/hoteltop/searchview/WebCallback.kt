package com.minolio.feature.nontemplate.trip.view.unit.hoteltop.searchview

import android.webkit.WebView
import unnamed.TripWebViewListener as ActionCallback
import unnamed.JavascriptBridge.callJS

/**
 * Links one picker layer to the view, carrying its type back with each result.
 */
internal class WebCallback(private val jsFunc: String?, private val view: HotelTopSearchView, private val type: String) : ActionCallback() {

    override fun onTripFnName(webView: WebView, fnName: String) {
        // The JS function's result is handed to the view with this picker's type; no result
        // changes nothing.
        callJS(webView, fnName) { s -> s?.let { view.handleJsResult(it, type) } }
    }

    override fun onTripLoadFinish(webView: WebView) {
        // Runs the picker's init function once the page has loaded.
        callJS(webView, jsFunc)
    }
}
