/*
 * Lists web view kinds, each paired with a string rawValue; @Keep stops code shrinking from
 * renaming or removing them.
 */
package com.web.infrastructure.abcmm.constants

import androidx.annotation.Keep

@Keep
enum class WebViewType(val rawValue: String) {
    DEFAULT("defaultWebView"),
    FULL("fullWebView"),
    GNB_APPBAR("gnbAppBarWebView"),
    LAYER("layerWebView"),
    BOTTOM_SHEET("bottomSheetWebView")
}
