package unnamed

import unnamed.BaseWebBridge.CurrentTrace

class GoAppMainTask(
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {

        // No payload: the mall main is shown without reloading, and the screen stays open.
        WebAppBridge.goAppMain(null, fragment = bridge.webView.findWebViewFragment())
    }
}
