/*
 * Holds a configuration tree of small mutable holders, split into Comm and Aos parts. Every nested
 * class is inner, so each instance needs an enclosing SsgConfig.
 */
package com.minolio.base.data.entity

class SsgConfig {
    var comm: Comm? = null
    var aos: Aos? = null

    /**
     * Every part defaults to null, so readers must null-check each section.
     */
    inner class Comm(
        var styleSearch: StyleSearch? = null,
        var transImage: TransImage? = null,
        var itemImage: ItemImage? = null,
        var network: NetworkError? = null,
        var emergencyPopup: EmergencyPopup? = null,
        var logConfig: LogConfig? = null,
        var versionCheck: VersionCheck? = null,
    )

    inner class StyleSearch(
        var imageRectBoxSize: RectSize? = null,
        var resizeInfo: RectSize? = null,
        var resizeRule: ArrayList<ImgSizeRule>?,
    )

    inner class RectSize(
        var w: String? = null,
        var h: String? = null,
    )

    inner class ImgSizeRule(
        var min: String? = null,
        var max: String? = null,
        var qty: String? = null,
    )

    open inner class TransImage(
        var w: String? = null,
        var wideW: String? = null,
        var highDensity: String? = null,
    )

    /**
     * Uses the no-argument constructor of TransImage, so a new ItemImage starts with all fields
     * null.
     */
    inner class ItemImage: TransImage()

    inner class NetworkError(
        var active: Boolean = false,
        var title: String? = null,
        var msg: String? = null,
    )

    inner class EmergencyPopup(
        var active: Boolean = false,
        var title: String? = null,
        var msg: String? = null,
    )

    inner class LogConfig(
        var reactActive: Boolean = false,
    )

    inner class VersionCheck(
        var gnbThemeNew: String? = null,
        var productTheme: String? = null,
    )

    inner class Aos(
        var noUseWebviewResizeUrls: ArrayList<String>,
        var stackInfo: StackInfo? = null,
        var fbPerfActive: Boolean = false,
        var fbTrkDlActive: Boolean = false,
    )

    inner class StackInfo(
        var limitCnt: String? = null,
    )
}
