/*
 * Wraps the Airbridge SDK: it initializes the SDK with the app's credentials and links Braze and
 * Amplitude device ids as aliases. It routes deferred deep-link URIs into DeepLinkHandler and
 * reports user sign-in or sign-out and custom events. initAirbridge sets up the SDK that every
 * other method here calls into. Each tracked event is also handed to EventLogger on the main
 * thread, while the SDK call itself runs on the caller's thread.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.net.Uri

import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeOptionBuilder

import com.admin.feature.log.ext.util.ExtLogInfo
import com.google.gson.Gson

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal object AirbridgeManager  {

    /**
     * Receives the URI that Airbridge reports for a deferred deep link. A null URI is only logged.
     * A non-null one is parsed and dispatched with linkData outside=true.
     */
    private fun handleDeferredDeeplinkUri(uri: Uri?) {
        LogUtil.verboseDefault("[ AB180 ] handleDeferredDeeplink : $uri")
        uri?.let { uri ->
            val data = DeepLinkParser.toDeepLinkData(uri)
            DeepLinkHandler.deeplink(
                deepLinkType = data.type,
                deepLinkUrl = data.url,
                deepLinkParams = data.params,
                deepLinkCkwhere = data.ckwhere,
                linkData = hashMapOf(Pair("outside", true)),
            )
        }
    }

    @JvmStatic
    fun handleDeferredDeeplink() {
        // Registers handleDeferredDeeplinkUri as the callback that the SDK invokes with the
        // deferred URI.
        Airbridge.handleDeferredDeeplink(::handleDeferredDeeplinkUri)
    }

    private fun createSetUserIdLogInfo(isMbrId: Boolean, mktgSvcMbrId: String): ExtLogInfo.Braze =
        ExtLogInfo.Braze("setUserId | login=$isMbrId | $mktgSvcMbrId")

    private fun createAirbridgeLogInfo(action: String, airbAttr: AirbAttr?) : ExtLogInfo.Airbridge = ExtLogInfo.Airbridge(action, airbAttr)

    @JvmStatic
    fun initAirbridge(app:Application, initData: AirbridgeInitData) {
        Airbridge.initializeSDK(
                app,
            AirbridgeOptionBuilder(initData.appName, initData.token).setSDKSignature(
                        initData.secretId, initData.secretKey).build()
        )

        // Each alias is set only when its manager returns a non-null device id.
        BrazeManager.getDeviceId()?.let { id ->
            Airbridge.setDeviceAlias("braze_device_id", id)
        }

        AnalyticsManager.getDeviceId()?.let { id ->
            Airbridge.setDeviceAlias("amplitude_device_id", id)
        }
    }

    /**
     * Maps web-sent event names to Airbridge names. For example, "INITIATE_CHECKOUT" becomes
     * "airbridge.initiateCheckout", and any other name passes through unchanged.
     */
    fun convertWebEvent(event: String): String {
        return when (event) {
            "INITIATE_CHECKOUT" -> "airbridge.initiateCheckout"
            else -> event
        }
    }

    private fun logDeeplink(uri: Uri?) {
        LogUtil.verboseDefault("[ AB180 ] handleDeeplink : uri = $uri")
    }

    fun handleDeeplink(intent: Intent): Boolean {
        // Returns the SDK's result. The callback only logs the URI.
        return Airbridge.handleDeeplink(intent) { uri -> logDeeplink(uri)}
    }

    /**
     * The user id is set before the event, so a sign-in event is sent when isMbrId is true and a
     * sign-out event otherwise, both carrying the same id.
     */
    fun setUserId(mktgSvcMbrId:String, isMbrId:Boolean) {
        LogUtil.infoDefault("[ AB180 ] setUserId : $mktgSvcMbrId")
        EventLogger.log { createSetUserIdLogInfo(isMbrId, mktgSvcMbrId) }
        Airbridge.setUserID(mktgSvcMbrId)
        if (isMbrId) {
            event("airbridge.user.signin")
        } else {
            event("airbridge.user.signout")
        }
    }

    @JvmOverloads
    fun event(event:String, airbAttr: AirbAttr? = null) {
        LogUtil.infoDefault("[ AB180 ] event  : $event")
        if (AppConfig.DEBUG) {
            // Attributes are serialized only in debug builds. A null airbAttr or part logs as
            // "null".
            LogUtil.debugDefault("[ AB180 ] attr semantic : ${Gson().toJson(airbAttr?.semantic)}")
            LogUtil.debugDefault("[ AB180 ] attr custom : ${Gson().toJson(airbAttr?.custom)}")
        }
        // A new Main-dispatcher scope is created per call, so EventLogger runs later on the main
        // thread and any exception it throws is swallowed. trackEvent below does not wait for it.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                EventLogger.log { createAirbridgeLogInfo(event, airbAttr) }
            } catch (_: Exception) {}
        }
        Airbridge.trackEvent(event, airbAttr?.semantic, airbAttr?.custom)
    }
}
