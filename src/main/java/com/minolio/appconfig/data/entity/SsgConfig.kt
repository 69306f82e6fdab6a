/*
 * Plain data holder for app configuration: an optional site code plus two optional sections, an
 * Android-only policy (Aos) and a shared policy (Comm), each made of nested classes. Every nested
 * class is an inner class, so building one needs an enclosing SsgConfig instance. Many values that
 * look numeric, such as sentryRate, limitCnt, sizes and qty, are kept as strings.
 */
package com.minolio.appconfig.data.entity

/**
 * All three top-level fields default to null, so readers must handle a missing site code or
 * section.
 */
class SsgConfig {

    /**
     * 사이트코드
     * */
    var siteCd:String? =null
    //앱전용 정책
    var aos: Aos? =null
    // 공용정책
    var comm: Comm?=null




    /**
     * 앱전용 컨피그
     * */
    inner class Aos (

            var stackInfo:StackInfo? = null,

            //sentry 설정
            var sentryActive: Boolean = true,
            var sentryRate:String? ="0.01",
            var sentryKey:String?   ="",

            var fbPerfActive:Boolean =false,

            var staticJsonEmergencyVer:ArrayList<EmergencyVer>? = null,
            var useWebPullToRefresh:Boolean? ,
            var useStackRecovery:Boolean?,

            var noUseWebviewResizeUrls: ArrayList<String>? = null

    )

    /**
     * One entry of Aos.staticJsonEmergencyVer; both values are optional strings.
     */
    inner class EmergencyVer(
        var versionNm :String? = null,
        var ver :String? = null
    )


    /**
     * limitCnt is a string, so any count comparison needs a conversion by the reader.
     */
    inner class StackInfo (
            var limitCnt:String? = null
    )





    /**
     * 공통 정책
     * */
    inner class Comm (
            var styleSearch:StyleSearch?=null,
            var transImage: TransImage?=null,

            var itemImage: ItemImage?=null,

            var network: NetworkError? =null,
            var emergencyPopup : EmergencyPopup? =null,

            var logConfig : LogConfig? =null,
            var versionCheck : VersionCheck? =null,
            var webView :WebView? =null
    )

    /**
     * Both flags are non-null; removeTagTarget defaults to true, cache to false.
     */
    inner class WebView(
            var removeTagTarget: Boolean = true,
            var cache:Boolean = false
    )


    inner class VersionCheck(
            var staticJsonVer:String?=null,
            var gnbThemeNew:String? = null
    )


    /**
     * TransImage 기본값 사용
     * */
    inner class ItemImage :TransImage(
    )
    /**
     * Open so ItemImage can extend it; ItemImage passes no arguments, so it starts with every size
     * null and active false.
     */
    open inner class TransImage  (
            var w: String? =null,
            var wideW: String? =null,
            var highDensity: String? =null,
            var active:Boolean = false
    )


    /**
     * resizeRule has no default, so every constructor call must pass it, even as null.
     */
    inner class StyleSearch(
            var imageRectBoxSize: RectSize? = null,
            var resizeInfo: RectSize? =null,
            var resizeRule: ArrayList<ImgSizeRule>?
    )


    inner class RectSize (
            var w : String?  =null,
            var h : String? = null
    )

    /**
     * Each rule is one entry of StyleSearch.resizeRule, with min, max and qty all held as strings.
     */
    inner class ImgSizeRule(
            var min: String? =null,
            var max: String? =null,
            var qty: String? =null

    )

    inner class LogConfig(
        var reactActive:Boolean =false
    )


    /**
     * Same shape as NetworkError: a flag that is off by default plus optional title and message.
     */
    inner class EmergencyPopup(
    var active: Boolean = false,
    var title:String? = null,
    var msg:String? =null
    )


    inner class NetworkError (
        var active: Boolean = false,
        var title:String? = null,
        var msg:String? =null)
}
