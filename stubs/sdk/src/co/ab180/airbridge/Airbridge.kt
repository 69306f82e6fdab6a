// Stand-in for the Airbridge Android SDK (io.airbridge:sdk-android), not served by any registry; only the members this app calls.
package co.ab180.airbridge

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.ab180.airbridge.common.Event
import co.ab180.airbridge.internal.di.register

/**
 * Keeps the user, the device aliases and the tracked events on the device; nothing is sent to
 * Airbridge's servers, so there is never a deferred deep link.
 */
object Airbridge {
    private val deviceAliases = LinkedHashMap<String, String>()
    private val trackedEvents = ArrayList<Event>()
    private var userId: String? = null

    @JvmStatic
    fun initializeSDK(app: Application, option: AirbridgeOption) {
        register(Context::class.java, app.applicationContext)
        register(AirbridgeOption::class.java, option)
    }

    @JvmStatic
    @Synchronized
    fun setDeviceAlias(key: String, value: String) {
        deviceAliases[key] = value
    }

    @JvmStatic
    @Synchronized
    fun setUserID(id: String?) {
        userId = id
    }

    @JvmStatic
    @Synchronized
    fun trackEvent(category: String, semanticAttributes: Map<String, Any?>? = null, customAttributes: Map<String, Any?>? = null) {
        trackedEvents.add(Event(category, semanticAttributes, customAttributes))
    }

    /** No attribution server is asked, so the callback always gets null. */
    @JvmStatic
    fun handleDeferredDeeplink(onSuccess: (Uri?) -> Unit): Boolean {
        onSuccess(null)
        return true
    }

    /** True for an Airbridge tracking link (abr.ge or airbridge.io hosts, or one carrying airbridge_referrer); its URI goes to the callback. */
    @JvmStatic
    fun handleDeeplink(intent: Intent, onSuccess: (Uri) -> Unit): Boolean {
        val uri = intent.data ?: return false
        val host = uri.host.orEmpty()
        val isAirbridgeLink = host == "abr.ge" || host.endsWith(".abr.ge") || host.endsWith(".airbridge.io") ||
            (uri.isHierarchical && uri.getQueryParameter("airbridge_referrer") != null)
        if (isAirbridgeLink) {
            onSuccess(uri)
        }
        return isAirbridgeLink
    }
}
