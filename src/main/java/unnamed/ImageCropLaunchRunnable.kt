/*
 * Reads fnName and type from the payload and asks the activityLauncher of the WebView's fragment
 * to start an image crop with them.
 */
package unnamed

import unnamed.BaseWebBridge.CurrentTrace
import com.google.gson.JsonObject

class ImageCropLaunchRunnable(
    private val value: Any?,
    private val trace: CurrentTrace,
    private val bridge: WebViewJsBridge
) : Runnable {
    override fun run() {
        val data = value as JsonObject
        val fnName = data.getString("fnName")
        val type = data.getString("type")

        // The ?. chain skips the launch when either the fragment or its launcher is null.
        bridge.webView.findWebViewFragment()?.activityLauncher?.launchImageCrop(fnName, type)
    }
}
