/*
 * Lets page JavaScript call Firebase Analytics through a WebView bridge. Each exposed method asks
 * the messenger whether its traced function name may run and runs debug actions either way. The
 * work is posted to the WebView only when the call is allowed. Event parameters arrive as a JSON
 * string, which toBundle turns into a Bundle, with money fields made into doubles and arrays of
 * objects made into lists of bundles. When the WebHistory admin toggle is on, both event methods
 * also record the event in the web history.
 */
package unnamed

import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.admin.feature.web.history.WebHistoryManager
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class WebAnalyticsBridge(
    webView: WebView
) : BaseWebBridge(webView) {

    private val analytics = FirebaseAnalytics.getInstance(webView.context)

    /**
     * The toggle is read on the calling thread, while reading originalUrl and adding the message
     * are posted to the WebView.
     */
    private fun addWebHistory(name: String?, jsonParams: String) {
        if (AdminMenuPrefs.getToggleState("WebHistory")) {
            webView.post {
                WebHistoryManager.addMessage(
                    webView.originalUrl,
                    WebHistoryManager.HistoryMessage.ActionMessage(name, jsonParams, true)
                )
            }
        }
    }

    @JavascriptInterface
    fun ecommerceLogEvent(name: String?, jsonParams: String) {
        // The new Throwable supplies the stack from which the messenger gets the function name it
        // checks.
        val fr = messenger.getCurrentTrace(Throwable())
        val executed = messenger.isExecutable(fr.functionName)
        messenger.executeDebugActions(executed, fr, null)
        if (executed) {
            messenger.webView.post {
                // reads the traced function name; the value is not used
                fr.functionName
                addWebHistory(name, jsonParams)
                // A null name is logged as an empty event name.
                analytics.logEvent(name ?: "", jsonParams.toBundle())
            }
        }
    }

    /**
     * An empty string or any malformed JSON gives an empty Bundle, so a partly filled bundle is
     * never returned.
     */
    private fun String.toBundle(): Bundle {
        if (this.isEmpty()) {
            return Bundle()
        }

        val bundle = Bundle()
        try {
            val json = JSONObject(this)
            for (k in json.keys()) {
                var o = json[k]
                // These money fields become doubles whether they arrive as numbers or as numeric
                // strings. For example, "value":"12.5" gives 12.5, while "value":"abc" gives null
                // and the key is skipped.
                if (k == "shipping" || k == "tax" || k == "value" || k == "discount") {
                    o = (o as? Number)?.toDouble() ?: (o as? String)?.toDoubleOrNull()
                }

                // Only strings, longs, ints, doubles and arrays are copied; booleans, nested
                // objects and JSON null values are dropped.
                when (o) {
                    is String -> bundle.putString(k, o)
                    is Long -> bundle.putLong(k, o)
                    is Int -> bundle.putInt(k, o)
                    is Double -> bundle.putDouble(k, o)
                    is JSONArray -> {
                        val list = mutableListOf<Bundle>()

                        for (i in 0 until o.length()) {
                            val b = Bundle()
                            // Each array element has to be an object, because otherwise a
                            // JSONException empties the whole result.
                            val json1 = o.getJSONObject(i)
                            for (k1 in json1.keys()) {
                                val o1 = json1[k1]
                                when {
                                    // Inside items, price and discount are left out if they don't
                                    // parse. Ints are widened to longs, and all other values,
                                    // booleans included, are stored as strings.
                                    k1 == "price" || k1 == "discount" -> {
                                        val d = (o1 as? Number)?.toDouble() ?: (o1 as? String)?.toDoubleOrNull()
                                        if (d != null) b.putDouble(k1, d)
                                    }
                                    o1 is Long || o1 is Int -> {
                                        b.putLong(k1, (o1 as Number).toLong())
                                    }
                                    o1 is Double -> {
                                        b.putDouble(k1, o1)
                                    }
                                    else -> {
                                        b.putString(k1, o1.toString())
                                    }
                                }
                            }
                            list.add(b)
                        }
                        // The list is copied because putParcelableArrayList takes an ArrayList.
                        bundle.putParcelableArrayList(k, ArrayList(list))
                    }
                }
            }
        } catch (e: JSONException) {
            return Bundle()
        }

        return bundle
    }

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) {
        val fr = messenger.getCurrentTrace(Throwable())
        val executed = messenger.isExecutable(fr.functionName)
        messenger.executeDebugActions(executed, fr, null)
        if (executed) {
            messenger.webView.post {
                // reads the traced function name; the value is not used
                fr.functionName
                addWebHistory(name, jsonParams)
                when {
                    // The page's screen_view name is mapped to the Firebase constant, and every
                    // other name is passed through unchanged.
                    name == "screen_view" -> {
                        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, jsonParams.toBundle())
                    }
                    else -> {
                        analytics.logEvent(name, jsonParams.toBundle())
                    }
                }

            }
        }
    }

    @JavascriptInterface
    fun setUserProperty(name: String?, value: String?) {
        val fr = messenger.getCurrentTrace(Throwable())
        val executed = messenger.isExecutable(fr.functionName)
        messenger.executeDebugActions(executed, fr, null)
        if (executed) {
            messenger.webView.post {
                // reads the traced function name; the value is not used
                fr.functionName
                // user_id sets the Firebase user ID rather than a user property, and a null name
                // becomes an empty property name.
                when (name) {
                    "user_id" -> analytics.setUserId(value)
                    else -> analytics.setUserProperty(name ?: "", value)
                }
            }
        }
    }
}
