/*
 * Finds the fragment with FragmentUtil.findFragment rather than findWebViewFragment and passes it
 * to WebAppBridge.openPushAlarmSetting.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class OpenPushAlarmSettingRunnable(
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {

        WebAppBridge.openPushAlarmSetting(FragmentUtil.findFragment(bridge.webView))
    }
}
