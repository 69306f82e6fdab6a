/*
 * Holds a site's remote configuration as nested data classes, with shared settings in Comm and
 * Android settings in Aos, tagged by siteCd. Every nested field has a default, so an absent value
 * falls back to it. Only EmergencyPopup carries logic, checking its flags against the current app
 * function number from LoginChecker.
 */
package com.minolio.configstatic.data.entity

import unnamed.AdbrixFlags
import unnamed.LoginChecker

data class ConfigDiData(
        var comm: Comm?,
        var aos: Aos?,
        var siteCd: String
) {

    data class Comm constructor(
            var transImage: TransImage? = null,
            var network: NetworkError? = null,
            var emergencyPopup: EmergencyPopup? = null,
            var logConfig: LogConfig? = null,
            var webView: WebView? = null
    )

    data class Aos constructor(
            var sentryActive: Boolean = false,
            var sentryRate: String? = "0.01",
            var sentryKeyInfo: Map<String, String>? = null,
            var useWebPullToRefresh: Boolean = false,
            var useStackRecovery: Boolean = false,
            var adbrixActive: Boolean = AdbrixFlags.useAdbrix
    )

    data class TransImage constructor(
            val active: Boolean = false
    )

    data class NetworkError constructor(
            val active: Boolean = false,
            val title: String? = null,
            val msg: String? = null
    )

    data class EmergencyPopup constructor(
            private val active: Boolean = false,
            val title: String? = null,
            val msg: String? = null,
            val buttonTitle: String? = null,
            val linkUrl: String? = null,
            val appFuncNo: String? = null
    ) {

        // Shown when active and either no app function numbers are listed or the current one is among them
        fun isActive(): Boolean {
            if (!active) return false
            if (appFuncNo.isNullOrEmpty()) return true
            // For example, "1,3" splits into ["1","3"], so a current number of "3" matches exactly
            // and the method returns true.
            val splitAppFuncNo = appFuncNo.split(",")
            if (splitAppFuncNo.contains(LoginChecker.getAppFuncNo())) {
                return true
            }
            return false
        }
    }

    data class WebView constructor(
            val removeTagTarget: Boolean = true
    )

    data class LogConfig constructor(
            val reactActive: Boolean = false
    )
}
