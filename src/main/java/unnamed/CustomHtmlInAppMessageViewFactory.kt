package unnamed

import android.app.Activity
import android.view.View

import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.InAppMessageHtml
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.IInAppMessageViewFactory
import com.braze.ui.inappmessage.jsinterface.InAppMessageJavascriptInterface
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener
import com.braze.ui.inappmessage.utils.InAppMessageWebViewClient
import com.braze.ui.inappmessage.views.InAppMessageHtmlView
import com.braze.ui.support.isDeviceNotInTouchMode
import com.braze.BrazeInternal

class CustomHtmlInAppMessageViewFactory: IInAppMessageViewFactory {

    /**
     * Returns null when touch mode is required but the device is not in touch mode, so the message
     * is not shown.
     */
    fun createCustomHtmlView(activity: Activity, inAppMessage: IInAppMessage): InAppMessageHtmlView? {

        LogUtil.d("CUSTOM_BRAZE", "createCustomInAppMessageHTMLView >> ${inAppMessage}")
        // Create the listener for the web view client
        val webViewClientListener = DefaultInAppMessageWebViewClientListener()

        // Inflate the custom view
        val inAppMessageView: InAppMessageHtmlView = activity.getLayoutInflater().inflate(R.layout.custom_braze_inappmessage_html, null) as InAppMessageHtmlView

        val configurationProvider = BrazeInternal.getConfigurationProvider(activity.applicationContext)
        // This check follows inflation because touch mode is read from the inflated view.
        if (configurationProvider.isTouchModeRequiredForHtmlInAppMessages && isDeviceNotInTouchMode(inAppMessageView)) {
            LogUtil.w("CUSTOM_BRAZE",
                "The device is not currently in touch mode. This message requires user touch interaction to display properly. Please set setIsTouchModeRequiredForHtmlInAppMessages to false to change this behavior.")
            return null
        }

        // Create an In-app Message Javascript interface
        val inAppMessageHtml = inAppMessage as InAppMessageHtml
        // Messages routed here must be InAppMessageHtml; the cast above throws for any other type.
        val inAppMessageJavascriptInterface = InAppMessageJavascriptInterface(activity.applicationContext, inAppMessageHtml)

        // Set the HTML content of the InAppMessageWebView using the message stored in the InAppMessageHtml object
        val inAppMessageMessage = inAppMessageHtml.message
        // Content, web view client and JavaScript bridge are set on the same view before it is
        // returned. The bridge is added only if the web view exists.
        inAppMessageView.setWebViewContent(inAppMessageMessage)

        // Set the InAppMessageWebViewClient for the InAppMessageWebView
        inAppMessageView.setInAppMessageWebViewClient(
            InAppMessageWebViewClient(activity.applicationContext, inAppMessageHtml, webViewClientListener)
        )
        // Add the In-app Message Javascript interface to the WebView
        inAppMessageView.messageWebView?.addJavascriptInterface(inAppMessageJavascriptInterface, "brazeInternalBridge")

        // Handle directional navigation.

        inAppMessageView.setupDirectionalNavigation()

        return inAppMessageView
    }



    /**
     * Messages carrying a "CustomHTML" extra get the custom layout. All others go to the default
     * factory for their type, and a null factory yields no view.
     */
    override fun createInAppMessageView(activity: Activity, inAppMessage: IInAppMessage): View? {

        LogUtil.d("CUSTOM_BRAZE", "createInAppMessageView >> ${inAppMessage}")

        val extras = inAppMessage.extras
        // Only the presence of the key matters; its value is never read.
        val useCustomHtmlView = extras.containsKey("CustomHTML")


        return if (useCustomHtmlView) {
            createCustomHtmlView(activity, inAppMessage)
        } else {
            // Get the default In-app Message View Factory, which can be used to generate views for In-app Messages.
            val iInAppMessageViewFactory = BrazeInAppMessageManager.getInstance().getDefaultInAppMessageViewFactory(inAppMessage)

            // Use the default In-app Message View Lister to generate In-app Message Views.
            iInAppMessageViewFactory?.createInAppMessageView(activity, inAppMessage)
        }

    }
}
