/*
 * Exposes native actions to JavaScript in a WebView, where every @JavascriptInterface method turns
 * one page call into at most one Runnable posted to the web view. Apart from openTalkSetting,
 * which delegates, the methods follow one path. They build a trace from a fresh Throwable and
 * parse the optional string argument with Gson into a JsonObject or a typed entity. They then ask
 * the messenger from host() whether the traced function may run, pass that verdict, the trace and
 * the payload to the debug actions, and only then post the task. The messenger from the base class
 * is the only state the methods share.
 */
package unnamed

import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.minolio.feature.nontemplate.trip.flight.data.entity.FlightWebResp
import com.minolio.feature.nontemplate.trip.hotel.data.entity.main.HotelSearchInfo
import unnamed.BaseWebBridge as WebViewBridge

/**
 * JavaScript interface of the web view. Each call parses its optional JSON payload
 * (left null when missing or unparsable), runs the debug actions and, if the call is
 * executable, posts its task to the web view.
 */
class WebViewJsBridge(webView: WebView) : WebViewBridge(webView) {
    /** The messenger that traces, gates and posts each call of this bridge. */
    private fun host(): WebViewBridge.WebMessenger = messenger

    /**
     * Forwards an event payload from the page to AdbrixCartEventTask. The task receives only the
     * parsed object or null, never the raw string, and gets no reference to this bridge.
     */
    @JavascriptInterface
    fun adbrixEventLog(jsonObjectString: String?) {
        val host = host()
        // The Throwable is created here, not in a shared helper, because its stack trace is
        // captured where it is constructed, so the recorded stack starts in this method. Moving
        // the construction into a helper would put the helper's frame on top of what
        // getCurrentTrace receives, and the trace's functionName then drives the gate below.
        val trace = host.getCurrentTrace(Throwable())
        // Starts as null, so a missing, empty or unparsable argument all reach the debug actions
        // and the task in the same way.
        var jsonObject: JsonObject? = null
        try {
            // Only null and the empty string skip parsing. A whitespace-only string such as " "
            // passes isNotEmpty and is still handed to Gson.
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                // A new Gson instance is built per call. If fromJson throws, for example on a
                // truncated payload such as {"id":1, the empty catch below swallows it and
                // jsonObject stays null. The call then goes on as if no argument had been sent,
                // and JavaScript is not told.
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        // The verdict is computed once and used twice: it is passed to the debug actions and it
        // decides whether the task is posted.
        val isExecutable = host.isExecutable(trace.functionName)

        // Debug actions run synchronously on the calling thread, before the gate takes effect, and
        // are told the verdict. So they also see calls that are refused, together with whatever
        // payload was parsed.
        host.executeDebugActions(isExecutable,trace,jsonObject);
        // A refused call ends here silently: nothing is posted and the method returns Unit to
        // JavaScript as usual.
        if (isExecutable) {
            // JavaScript-interface methods are invoked on a WebView background thread, not the UI
            // thread, so the work is queued with View.post to run later on the UI thread. The
            // boolean result of post is ignored, and the task may still be pending when this
            // method returns.
            host.webView.post(AdbrixCartEventTask(jsonObject, trace))
        }
    }

    /**
     * Parses the payload and posts HistoryAddTask with the payload and trace only. The parse,
     * gate, debug-action and post order is the same as in adbrixEventLog.
     */
    @JavascriptInterface
    fun addHistoryItem(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);

        if (isExecutable) {
            host.webView.post(HistoryAddTask(jsonObject, trace))
        }
    }

    /**
     * Passes only the parsed object to AirbridgeEventTask. A payload that failed to parse
     * therefore arrives as null, with no copy of the original text, unlike brazeLogEvent.
     */
    @JavascriptInterface
    fun airbridgeEvent(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(AirbridgeEventTask(jsonObject, trace))
        }
    }

    /**
     * Takes no argument, so there is nothing to parse and the debug actions receive null as the
     * payload. AppBarHideTask gets the trace and this bridge.
     */
    @JavascriptInterface
    fun appBarHide() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(AppBarHideTask(trace, this))
        }
    }

    /**
     * Counterpart of appBarHide with the same no-payload flow, posting AppBarShowTask with the
     * trace and this bridge.
     */
    @JavascriptInterface
    fun appBarShow() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(AppBarShowTask(trace, this))
        }
    }

    /**
     * Posts AppInstallStatusTask with the parsed payload, the trace and this bridge, so the task
     * holds both the request data and a reference back to the bridge the call came through.
     */
    @JavascriptInterface
    fun appInstallStatus(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(AppInstallStatusTask(jsonObject, trace, this))
        }
    }

    /**
     * With a null or empty argument, AppPushTask is still posted if the gate allows it, just with
     * a null payload. An absent payload is not treated as an error at this level.
     */
    @JavascriptInterface
    fun appPush(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(AppPushTask(jsonObject, trace, this))
        }
    }

    /**
     * Parsing happens before isExecutable is consulted, so the payload is parsed even for a call
     * that is then refused. AppSiteNoTask receives the payload, trace and bridge.
     */
    @JavascriptInterface
    fun appSiteNo(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(AppSiteNoTask(jsonObject, trace, this))
        }
    }

    /**
     * The only method here whose task receives the raw jsonObjectString alongside the parsed
     * object. BrazeLogTask can therefore still see the text when Gson failed and jsonObject is
     * null.
     */
    @JavascriptInterface
    fun brazeLogEvent(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            // The raw string passed here may itself be null or empty, because those cases only
            // skip parsing and do not stop the post.
            host.webView.post(BrazeLogTask(jsonObject, trace, jsonObjectString))
        }
    }

    /**
     * CartCountRunnable receives the parsed payload and trace but not this bridge.
     */
    @JavascriptInterface
    fun cartCount(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)

        host.executeDebugActions(isExecutable,trace,jsonObject);

        if (isExecutable) {
            host.webView.post(CartCountRunnable(jsonObject, trace))
        }
    }

    /**
     * A no-payload trigger. CartUpdateRunnable gets only the trace, so it has neither request data
     * nor a bridge reference.
     */
    @JavascriptInterface
    fun cartUpdate() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(CartUpdateRunnable(trace))
        }
    }

    /**
     * Parses the payload and posts ChangeSharedCartRunnable with this bridge attached.
     */
    @JavascriptInterface
    fun changeSharedCart(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(ChangeSharedCartRunnable(jsonObject, trace, this))
        }
    }

    /**
     * The payload goes to ClipBoardCopyRunnable without the bridge. Because the work is posted,
     * the copy is not finished when this method returns to JavaScript.
     */
    @JavascriptInterface
    fun clipBoard(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(ClipBoardCopyRunnable(jsonObject, trace))
        }
    }

    /**
     * No-payload call that posts ClipReloadRunnable with the trace and this bridge.
     */
    @JavascriptInterface
    fun clipReload() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(ClipReloadRunnable(trace, this))
        }
    }

    /**
     * Gated like the other calls. If isExecutable refuses closeScreen, CloseScreenRunnable is
     * never posted and the page gets no signal that the request was dropped.
     */
    @JavascriptInterface
    fun closeScreen() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(CloseScreenRunnable(trace, this))
        }
    }

    /**
     * Parses the data the page sends and posts CounselFormSendRunnable with the payload, trace and
     * this bridge.
     */
    @JavascriptInterface
    fun counselFormSendAppData(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(CounselFormSendRunnable(jsonObject, trace, this))
        }
    }

    /**
     * Posts FidoActionRunnable with the parsed payload, trace and this bridge. fidoStatus below
     * follows the same flow with its own task class.
     */
    @JavascriptInterface
    fun fidoAction(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(FidoActionRunnable(jsonObject, trace, this))
        }
    }

    /**
     * Same flow as fidoAction, ending in FidoStatusRunnable.
     */
    @JavascriptInterface
    fun fidoStatus(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(FidoStatusRunnable(jsonObject, trace, this))
        }
    }

    /**
     * Despite the getter-like name, this method returns Unit, so nothing comes back to JavaScript
     * from this call itself. AppUserInfoRunnable receives the payload, trace and this bridge.
     */
    @JavascriptInterface
    fun getAppUserInfo(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(AppUserInfoRunnable(jsonObject, trace, this))
        }
    }

    /**
     * The task it posts, ImageCropLaunchRunnable, does not share the method's name, so following
     * this call means following that task class. The payload, trace and this bridge are passed
     * along.
     */
    @JavascriptInterface
    fun giftImageRegister(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(ImageCropLaunchRunnable(jsonObject, trace, this))
        }
    }

    /**
     * No-payload call that posts GnbHideRunnable with the trace and this bridge.
     */
    @JavascriptInterface
    fun gnbHide() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(GnbHideRunnable(trace, this))
        }
    }

    /**
     * Counterpart of gnbHide, posting GnbShowRunnable with the trace and this bridge.
     */
    @JavascriptInterface
    fun gnbShow() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(GnbShowRunnable(trace, this))
        }
    }

    /**
     * Parameterless overload posting GoAppMainTask. The one-argument goAppMain near the end of the
     * class posts GoAppMainWithDataTask instead. Both overloads have the same name, so if
     * trace.functionName holds only that name, isExecutable gives them the same answer.
     */
    @JavascriptInterface
    fun goAppMain() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(GoAppMainTask(trace, this))
        }
    }

    /**
     * No-payload call. AppSettingTask receives only the trace.
     */
    @JavascriptInterface
    fun goAppSetting() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(AppSettingTask(trace))
        }
    }

    /**
     * No-payload call. SearchOpenTask receives only the trace.
     */
    @JavascriptInterface
    fun goSearch() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(SearchOpenTask(trace))
        }
    }

    /**
     * Posts TripOrderCountTask, while hotelOrderComplete posts TripOrderCountRefreshTask. The two
     * methods differ only in that task class.
     */
    @JavascriptInterface
    fun hotelOrderCancel() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(TripOrderCountTask(trace))
        }
    }

    /**
     * Pairs with hotelOrderCancel above. TripOrderCountRefreshTask receives only the trace.
     */
    @JavascriptInterface
    fun hotelOrderComplete() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(TripOrderCountRefreshTask(trace))
        }
    }

    /**
     * Parses the payload generically as a JsonObject, unlike the flight methods that parse into
     * FlightWebResp. It posts TripFnNameTask with the bridge.
     */
    @JavascriptInterface
    fun hotelSelectCity(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(TripFnNameTask(jsonObject, trace, this))
        }
    }

    /**
     * Same flow as hotelSelectCity, ending in TripFnNameRetryTask.
     */
    @JavascriptInterface
    fun hotelSelectDate(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(TripFnNameRetryTask(jsonObject, trace, this))
        }
    }

    /**
     * Same flow as hotelSelectCity, ending in TripFnNameWithViewTask.
     */
    @JavascriptInterface
    fun hotelSelectPerson(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(TripFnNameWithViewTask(jsonObject, trace, this))
        }
    }

    /**
     * ImageDownloadTask receives the payload and trace but not this bridge, and the download runs
     * only once the posted task is reached on the UI thread.
     */
    @JavascriptInterface
    fun imageDownload(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(ImageDownloadTask(jsonObject, trace))
        }
    }

    /**
     * Posts JoinSuccessTask with the parsed payload, the trace and this bridge.
     */
    @JavascriptInterface
    fun joinSuccess(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(JoinSuccessTask(jsonObject, trace, this))
        }
    }

    /**
     * Generic callback entry: any JSON object the page sends is handed to JsCallbackTask with this
     * bridge. Only the payload's JSON syntax is checked here, not which keys it contains.
     */
    @JavascriptInterface
    fun jsCallback(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(JsCallbackTask(jsonObject, trace, this))
        }
    }

    /**
     * Posts LocalStorageTask with the payload, trace and bridge. sessionAppStorage further down
     * has the same shape and its own task.
     */
    @JavascriptInterface
    fun localAppStorage(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(LocalStorageTask(jsonObject, trace, this))
        }
    }

    /**
     * Posts LoginFailRunnable with the payload, trace and bridge. loginRetry and loginSuccess
     * below differ only in their task class.
     */
    @JavascriptInterface
    fun loginFail(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(LoginFailRunnable(jsonObject, trace, this))
        }
    }

    /**
     * Same flow as loginFail, ending in LoginRetryRunnable.
     */
    @JavascriptInterface
    fun loginRetry(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(LoginRetryRunnable(jsonObject, trace, this))
        }
    }

    /**
     * Same flow as loginFail, ending in LoginSuccessRunnable.
     */
    @JavascriptInterface
    fun loginSuccess(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(LoginSuccessRunnable(jsonObject, trace, this))
        }
    }

    /**
     * Parameterless overload posting LogoutRunnable with only the trace. The one-argument logout
     * near the end posts LogoutWithUrlRunnable instead.
     */
    @JavascriptInterface
    fun logout() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(LogoutRunnable(trace))
        }
    }

    /**
     * MemberJoinCompleteRunnable receives the payload and trace but not this bridge.
     */
    @JavascriptInterface
    fun memberJoinComplete(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(MemberJoinCompleteRunnable(jsonObject, trace))
        }
    }

    /**
     * MembershipCompleteRunnable receives the payload and trace but not this bridge.
     */
    @JavascriptInterface
    fun membershipComplete(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(MembershipCompleteRunnable(jsonObject, trace))
        }
    }

    /**
     * No-payload call. MktgAgreeChangeRunnable receives only the trace.
     */
    @JavascriptInterface
    fun mktgAgreeChng() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(MktgAgreeChangeRunnable(trace))
        }
    }

    /**
     * OpenBrowserRunnable receives the parsed payload and trace. With a null payload it is still
     * posted, so any checks on what to open belong to that task.
     */
    @JavascriptInterface
    fun openBrowser(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(OpenBrowserRunnable(jsonObject, trace))
        }
    }

    /**
     * Posts DeviceAlarmSettingRunnable with the payload, trace and this bridge.
     */
    @JavascriptInterface
    fun openDeviceAlarmSettingPage(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(DeviceAlarmSettingRunnable(jsonObject, trace, this))
        }
    }

    /**
     * No-payload call. OpenHistoryLayerRunnable receives only the trace.
     */
    @JavascriptInterface
    fun openHistoryLayer() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(OpenHistoryLayerRunnable(trace))
        }
    }

    /**
     * Posts OpenPhonebookRunnable with the payload, trace and this bridge.
     */
    @JavascriptInterface
    fun openPhonebook(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(OpenPhonebookRunnable(jsonObject, trace, this))
        }
    }

    /**
     * Also reached through openTalkSetting below, so changing this method's gate or task changes
     * that call too.
     */
    @JavascriptInterface
    fun openPushAlarmSetting() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(OpenPushAlarmSettingRunnable(trace, this))
        }
    }

    /**
     * No-payload call. OpenSsgLensCameraTask receives only the trace.
     */
    @JavascriptInterface
    fun openSsgLensCamera() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(OpenSsgLensCameraTask(trace))
        }
    }

    /**
     * Has no trace, gate or task of its own and just calls openPushAlarmSetting. The Throwable is
     * created inside that method, so the recorded stack has openPushAlarmSetting on top with
     * openTalkSetting beneath it.
     */
    @JavascriptInterface
    fun openTalkSetting() {
        openPushAlarmSetting()
    }

    /**
     * OrderCancelTask receives the payload and trace. orderComplete below has the same shape with
     * OrderCompleteTask.
     */
    @JavascriptInterface
    fun orderCancel(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(OrderCancelTask(jsonObject, trace))
        }
    }

    /**
     * Same flow as orderCancel, ending in OrderCompleteTask.
     */
    @JavascriptInterface
    fun orderComplete(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(OrderCompleteTask(jsonObject, trace))
        }
    }

    /**
     * Posts RecentSearchTask with the payload, trace and this bridge.
     */
    @JavascriptInterface
    fun recentSearchKeyword(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(RecentSearchTask(jsonObject, trace, this))
        }
    }

    /**
     * No-payload call posting NativeRefreshTask with the trace and this bridge.
     */
    @JavascriptInterface
    fun refreshNative() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(NativeRefreshTask(trace, this))
        }
    }

    /**
     * Parameterless overload posting DataReloadTask. The one-argument reloadData at the end of the
     * class posts DeliveryLayerReloadTask instead.
     */
    @JavascriptInterface
    fun reloadData() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(DataReloadTask(trace))
        }
    }

    /**
     * No-payload call. FunctionNameOnlyTask receives only the trace.
     */
    @JavascriptInterface
    fun reloadWebViewSize() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(FunctionNameOnlyTask(trace))
        }
    }

    /**
     * No-payload call posting AlarmCountRequestTask with the trace and this bridge. The count is
     * not returned from this method.
     */
    @JavascriptInterface
    fun requestAlarmCount() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(AlarmCountRequestTask(trace, this))
        }
    }

    /**
     * No-payload call. AlarmCountResetTask receives only the trace.
     */
    @JavascriptInterface
    fun resetAlarmCount() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(AlarmCountResetTask(trace))
        }
    }

    /**
     * Parses into FlightWebResp through Gson's reflection instead of a JsonObject. Fields absent
     * from the JSON are not set by Gson, and a value whose JSON type does not match its field
     * makes fromJson throw, which leaves jsonObject null.
     */
    @JavascriptInterface
    fun selectCalendar(_jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: FlightWebResp? = null
        try {
            if (_jsonObjectString != null && _jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(_jsonObjectString, FlightWebResp::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        // Here the debug actions receive a FlightWebResp rather than a JsonObject, so
        // executeDebugActions accepts more than one payload type.
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(FlightWebRespTask(jsonObject, trace, this))
        }
    }

    /**
     * Same FlightWebResp parsing as selectCalendar, ending in TripFlightWebRespBRunnable with this
     * bridge.
     */
    @JavascriptInterface
    fun selectCity(_jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: FlightWebResp? = null
        try {
            if (_jsonObjectString != null && _jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(_jsonObjectString, FlightWebResp::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(TripFlightWebRespBRunnable(jsonObject, trace, this))
        }
    }

    /**
     * Same FlightWebResp parsing as selectCalendar, ending in TripFlightWebRespCRunnable with this
     * bridge.
     */
    @JavascriptInterface
    fun selectPaxSeat(_jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: FlightWebResp? = null
        try {
            if (_jsonObjectString != null && _jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(_jsonObjectString, FlightWebResp::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(TripFlightWebRespCRunnable(jsonObject, trace, this))
        }
    }

    /**
     * Mirrors localAppStorage, posting SessionAppStorageRunnable with the payload, trace and
     * bridge.
     */
    @JavascriptInterface
    fun sessionAppStorage(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(SessionAppStorageRunnable(jsonObject, trace, this))
        }
    }

    /**
     * Posts ShareByAppRunnable with the payload, trace and this bridge.
     */
    @JavascriptInterface
    fun shareByApp(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(ShareByAppRunnable(jsonObject, trace, this))
        }
    }

    /**
     * Posts ShoesSizeRunnable with the payload, trace and this bridge.
     */
    @JavascriptInterface
    fun shoesSize(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(ShoesSizeRunnable(jsonObject, trace, this))
        }
    }

    /**
     * ShowToastRunnable receives the payload and trace. Posting is what lets it touch UI from a
     * call that arrives off the UI thread.
     */
    @JavascriptInterface
    fun showToastMessage(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(ShowToastRunnable(jsonObject, trace))
        }
    }

    /**
     * SmsSendRunnable receives the payload and trace but not this bridge.
     */
    @JavascriptInterface
    fun smsSend(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(SmsSendRunnable(jsonObject, trace))
        }
    }

    /**
     * No-payload call. SsgLiveCloseRunnable receives only the trace.
     */
    @JavascriptInterface
    fun ssgLiveClose() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(SsgLiveCloseRunnable(trace))
        }
    }

    /**
     * No-payload call. SsgLiveCloseAndLoginRunnable receives only the trace.
     */
    @JavascriptInterface
    fun ssgLiveCloseAndLogin() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(SsgLiveCloseAndLoginRunnable(trace))
        }
    }

    /**
     * SsgLiveDetailRunnable receives the parsed payload and trace.
     */
    @JavascriptInterface
    fun ssgLiveDetail(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(SsgLiveDetailRunnable(jsonObject, trace))
        }
    }

    /**
     * No-payload call. SsgLiveFinishRunnable receives only the trace.
     */
    @JavascriptInterface
    fun ssgLiveFinish() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(SsgLiveFinishRunnable(trace))
        }
    }

    /**
     * No-payload call. SsgLiveLoginRunnable receives only the trace.
     */
    @JavascriptInterface
    fun ssgLiveLogin() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(SsgLiveLoginRunnable(trace))
        }
    }

    /**
     * No-payload call. Unlike the neighbouring ssgLive methods, its task, SsgLiveShareRunnable,
     * also gets this bridge.
     */
    @JavascriptInterface
    fun ssgLiveShare() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(SsgLiveShareRunnable(trace, this))
        }
    }

    /**
     * SsgLiveStoreTask receives the parsed payload and trace.
     */
    @JavascriptInterface
    fun ssgLiveStore(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(SsgLiveStoreTask(jsonObject, trace))
        }
    }

    /**
     * Posts SsgbabyMyBabyTask with the payload, trace and this bridge.
     */
    @JavascriptInterface
    fun ssgbabyMyBaby(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(SsgbabyMyBabyTask(jsonObject, trace, this))
        }
    }

    /**
     * Posts StatusBodyViewTask with the payload, trace and this bridge.
     */
    @JavascriptInterface
    fun statusBodyView(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(StatusBodyViewTask(jsonObject, trace, this))
        }
    }

    /**
     * ClipStatusTask receives the payload and trace but not this bridge. statusPrd below posts
     * ProductClipStatusTask in the same way.
     */
    @JavascriptInterface
    fun statusClip(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(ClipStatusTask(jsonObject, trace))
        }
    }

    /**
     * Posts LoadingViewTask with the payload, trace and this bridge.
     */
    @JavascriptInterface
    fun statusLoadingView(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(LoadingViewTask(jsonObject, trace, this))
        }
    }

    /**
     * Posts NaviStatusTask with the payload, trace and this bridge.
     */
    @JavascriptInterface
    fun statusNavi(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(NaviStatusTask(jsonObject, trace, this))
        }
    }

    /**
     * ProductClipStatusTask receives the payload and trace but not this bridge.
     */
    @JavascriptInterface
    fun statusPrd(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(ProductClipStatusTask(jsonObject, trace))
        }
    }

    /**
     * No-payload call posting QnaRegOkTask with the trace and this bridge.
     */
    @JavascriptInterface
    fun statusQnaRegOk() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(QnaRegOkTask(trace, this))
        }
    }

    /**
     * Posts SupportMessageTask with the payload, trace and this bridge.
     */
    @JavascriptInterface
    fun supportMessage(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(SupportMessageTask(jsonObject, trace, this))
        }
    }

    /**
     * No-payload call posting TripPopupCloseTask with the trace and this bridge.
     */
    @JavascriptInterface
    fun tripClosePopup() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(TripPopupCloseTask(trace, this))
        }
    }

    /**
     * Parses into HotelSearchInfo rather than a JsonObject, so a payload whose values do not fit
     * that entity's field types throws in Gson and reaches HotelInfoTask and the debug actions as
     * null.
     */
    @JavascriptInterface
    fun tripHotelInfo(_jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: HotelSearchInfo? = null
        try {
            if (_jsonObjectString != null && _jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(_jsonObjectString, HotelSearchInfo::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(HotelInfoTask(jsonObject, trace))
        }
    }

    /**
     * No-payload call posting TripLoadFinishTask with the trace and this bridge.
     */
    @JavascriptInterface
    fun tripLoadFinish() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(TripLoadFinishTask(trace, this))
        }
    }

    /**
     * Posts FileUploadTask with the payload, trace and this bridge. The upload runs from the
     * posted task, after this method has handed it off.
     */
    @JavascriptInterface
    fun uploadFile(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(FileUploadTask(jsonObject, trace, this))
        }
    }

    /**
     * UrlRedirectRunnable receives the payload, trace and this bridge. A null payload still
     * reaches it when the gate allows the call.
     */
    @JavascriptInterface
    fun urlRedirect(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(UrlRedirectRunnable(jsonObject, trace, this))
        }
    }

    /**
     * No-payload call. UserInfoRefreshRunnable receives only the trace.
     */
    @JavascriptInterface
    fun userInfoRefresh() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(UserInfoRefreshRunnable(trace))
        }
    }

    /**
     * No-payload call posting WebHistoryBackRunnable with the trace and this bridge.
     */
    @JavascriptInterface
    fun webHistoryBack() {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,null);
        if (isExecutable) {
            host.webView.post(WebHistoryBackRunnable(trace, this))
        }
    }

    /**
     * Posts WebRouterRunnable with the payload, trace and this bridge. Which keys the payload must
     * hold is decided by that task, not here.
     */
    @JavascriptInterface
    fun webRouter(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(WebRouterRunnable(jsonObject, trace, this))
        }
    }

    /**
     * One-argument overload of goAppMain. GoAppMainWithDataTask receives the payload as well as
     * the trace and this bridge, while the parameterless overload passes no payload.
     */
    @JavascriptInterface
    fun goAppMain(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(GoAppMainWithDataTask(jsonObject, trace, this))
        }
    }

    /**
     * One-argument overload of logout. LogoutWithUrlRunnable receives the parsed payload and
     * trace, while the parameterless overload passes only the trace to LogoutRunnable.
     */
    @JavascriptInterface
    fun logout(jsonObjectString: String?) {
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(LogoutWithUrlRunnable(jsonObject, trace))
        }
    }

    /**
     * One-argument overload of reloadData. DeliveryLayerReloadTask receives the parsed payload and
     * trace, while the parameterless overload posts DataReloadTask with only the trace.
     */
    @JavascriptInterface
    fun reloadData(jsonObjectString:String?){
        val host = host()
        val trace = host.getCurrentTrace(Throwable())
        var jsonObject: JsonObject? = null
        try {
            if (jsonObjectString != null && jsonObjectString.isNotEmpty())
                jsonObject = Gson().fromJson(jsonObjectString, JsonObject::class.java)
        } catch (e: Exception) {

        }
        val isExecutable = host.isExecutable(trace.functionName)
        host.executeDebugActions(isExecutable,trace,jsonObject);
        if (isExecutable) {
            host.webView.post(DeliveryLayerReloadTask(jsonObject, trace))
        }
    }
}
