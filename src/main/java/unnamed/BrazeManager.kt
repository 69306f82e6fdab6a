/*
 * Wraps the Braze SDK in a singleton that holds one Braze instance, which only initialize sets.
 * Every other method reaches the SDK through that nullable instance, so calls made before
 * initialize are silently dropped. initialize also sets up in-app messages: it installs a custom
 * view factory, discards messages while the accessibility check returns true, opens a message's
 * URI on click, and flushes data once a message closes. logEvent adds a login_yn flag to every
 * event and also sends the event to EventLogger.
 */
package unnamed

import android.app.Application
import com.admin.feature.checker.CheckerManager
import com.admin.feature.log.ext.util.ExtLogInfo
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.enums.NotificationSubscriptionType
import com.braze.enums.inappmessage.MessageType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.outgoing.BrazeProperties
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.InAppMessageOperation
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener
import org.json.JSONArray
import org.json.JSONObject

object BrazeManager {
    /**
     * Null until initialize runs, so every ?. call on it below does nothing before then.
     */
    private var brazeInstance: Braze? = null

    @JvmStatic
    fun getBrazeActivityLifecycleCallbackListener(): Application.ActivityLifecycleCallbacks =
        BrazeActivityLifecycleCallbackListener()

    @JvmStatic
    fun initialize(app: Application) {
        brazeInstance = Braze.getInstance(app.applicationContext)
        BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(app.applicationContext)
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageViewFactory(CustomHtmlInAppMessageViewFactory())
        BrazeInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(object: IInAppMessageManagerListener {
            override fun afterInAppMessageViewClosed(inAppMessage: IInAppMessage) {
                super.afterInAppMessageViewClosed(inAppMessage)
                brazeInstance?.requestImmediateDataFlush()
            }

            override fun beforeInAppMessageDisplayed(inAppMessage: IInAppMessage): InAppMessageOperation {
                LogUtil.d("CUSTOM_BRAZE", "beforeInAppMessageDisplayed >> $inAppMessage")
                // Any message is discarded whenever checkAccessibilityPermissions reports true;
                // otherwise the interface's default operation decides.
                return if (AccessibilityUtils.checkAccessibilityPermissions(app.applicationContext)) {
                    InAppMessageOperation.DISCARD
                } else {
                    super.beforeInAppMessageDisplayed(inAppMessage)
                }
            }
            // Returns true only for a slide-up, modal or full message that has a URI, after
            // opening that URI and hiding the message; every other case returns false.
            override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean {
                return when (inAppMessage.messageType) {
                    MessageType.SLIDEUP, MessageType.MODAL,  MessageType.FULL -> {
                        val uri = inAppMessage.uri
                        if (uri != null) {
                            UrlOpener.openUrl(uri.toString())
                            BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(true)
                            return true
                        }
                        return false
                    }
                    else -> {
                        false
                    }
                }
            }
        })

        // Runs after brazeInstance is set, because setRegisteredPushToken is a no-op without it;
        // an empty token is not registered.
        val newFcmToken = FcmTokenManager.getNewFcmToken()
        if (newFcmToken.isNotEmpty()) {
            setRegisteredPushToken(newFcmToken)
        }
        CheckerManager.checkBrazeKey()
    }

    @JvmStatic
    fun logEvent(eventName: String, inputProperties: BrazeProperties? = null) {
        // With no properties, logEvent("x") sends only login_yn, "Y" or "N" from
        // AppLoginFacade.isLogin(). A caller's own login_yn is kept, and a missing one is added to
        // the caller's object itself.
        val properties = if (inputProperties == null) {
            brazePropertyOf("login_yn", if (AppLoginFacade.isLogin()) "Y" else "N")
        } else {
            if (!inputProperties.containsProperty("login_yn")) {
                inputProperties.addProperty("login_yn", if (AppLoginFacade.isLogin()) "Y" else "N")
            }
            inputProperties
        }

        brazeInstance?.logCustomEvent(eventName, properties)
        // The event still goes to EventLogger when brazeInstance is null.
        EventLogger.log {
            ExtLogInfo.Braze(eventName, properties)
        }
    }

    @JvmStatic
    fun setAttributes(key: String, inputData: Any?) {
        // For example, the string {"a":1} becomes a JSONObject and [1,2] becomes a JSONArray. The
        // Int 5 and the string abc fail both parses and keep their type. A null input is tried as
        // the text null, fails both parses, and stays null.
        var data = inputData
        // Values that parse as JSON are stored as JSON objects or arrays
        try {
            data = JSONObject(data.toString())
        } catch (ignore: Exception) {
            try {
                data = JSONArray(data.toString())
            } catch (ignore: Exception) {}
        }
        try {
            // Values of any type not listed here, including null, match no branch and set nothing.
            if (data is String) {
                (brazeInstance?.currentUser)?.setCustomUserAttribute(key, data)
            } else if (data is Int) {
                (brazeInstance?.currentUser)?.setCustomUserAttribute(key, data)
            } else if (data is Double) {
                (brazeInstance?.currentUser)?.setCustomUserAttribute(key, data)
            } else if (data is Boolean) {
                (brazeInstance?.currentUser)?.setCustomUserAttribute(key, data)
            } else if (data is Float) {
                (brazeInstance?.currentUser)?.setCustomUserAttribute(key, data)
            } else if (data is Long) {
                (brazeInstance?.currentUser)?.setCustomUserAttribute(key, data)
            } else if (data is JSONObject) {
                (brazeInstance?.currentUser)?.setCustomUserAttribute(key, data)
            } else if (data is JSONArray) {
                (brazeInstance?.currentUser)?.setCustomUserAttribute(key, data)
            }
        } catch (e: Exception) {
            // SDK exceptions are printed and swallowed, so callers never see a failure.
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun setPushNotificationSubscriptionType(isSubscribe: Boolean) {
        // false maps to UNSUBSCRIBED, not to an opted-out state.
        brazeInstance?.currentUser?.setPushNotificationSubscriptionType(
            if (isSubscribe) NotificationSubscriptionType.OPTED_IN else NotificationSubscriptionType.UNSUBSCRIBED
        )
    }

    fun getDeviceId(): String? = brazeInstance?.deviceId

    @JvmStatic
    fun setRegisteredPushToken(str: String) {
        brazeInstance?.registeredPushToken = str
    }

    @JvmStatic
    fun setUserId(str: String) {
        brazeInstance?.changeUser(str)
    }
}
