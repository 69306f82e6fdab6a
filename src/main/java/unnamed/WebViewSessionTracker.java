/*
 * Tracks one ReplayCallbacks record per WebView id and injects the script from RrwebScriptLoader
 * into each page at most once per URL. injectSession looks up or creates the record in sessions,
 * clears its injected flag when the view's URL changes, then evaluates the script.
 * handleScriptResult keeps the flag only when the page returns exactly "true". createSession
 * installs the JavaScript bridge and attach or detach listeners depending on whether the view is
 * attached.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.util.LinkedHashMap;

public final class WebViewSessionTracker {

    public final EventStore storeEvents;
    public final ErrorLogger logger;
    /**
     * The script text is loaded on the first getValue and then reused for every view and URL.
     */
    public final Lazy script;
    /**
     * Keys are Integer view ids; values are ReplayCallbacks records, which are also handed to the
     * bridge and the listeners.
     */
    public final LinkedHashMap sessions;

    public WebViewSessionTracker(EventStore storeEvents, ErrorLogger logger, Context context) {
        Intrinsics.checkNotNullParameter(storeEvents, "storeEvents");
        Intrinsics.checkNotNullParameter(logger, "logger");
        Intrinsics.checkNotNullParameter(context, "context");
        this.storeEvents = storeEvents;
        this.logger = logger;
        script = LazyKt.lazy(new RrwebScriptLoader(context));
        sessions = new LinkedHashMap();
    }

    public final void injectSession(WebView webView, int webViewId) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Integer Id = webViewId;
        Object sessionData = sessions.get(Id);
        if (sessionData == null) {
            // createSession may remove this id from sessions for a detached view, but the put runs
            // afterward, so the record is stored either way.
            sessionData = createSession(webView, webViewId);
            sessions.put(Id, sessionData);
        }
        ReplayCallbacks webViewData = (ReplayCallbacks) sessionData;
        // E.g. the first call for id 7 has url null, so page A sets url to A and clears injected;
        // a later call on A returns at the next check, while page B triggers a fresh injection.
        if (!Intrinsics.areEqual(webViewData.url, webView.getUrl())) {
            webViewData.url = webView.getUrl();
            webViewData.injected = false;
        }
        if (webViewData.injected) {
            return;
        }
        logger.debug(new RrwebInjectionStartLog(webView, webViewData));
        // Set before the asynchronous evaluation so calls arriving while it runs do not inject
        // again; handleScriptResult clears it on failure so the next call retries.
        webViewData.injected = true;
        webView.evaluateJavascript((String) script.getValue(), result -> handleScriptResult(this, webViewData, webView, result));
    }

    public static final void handleScriptResult(WebViewSessionTracker tracker, ReplayCallbacks webViewData, WebView webView, String result) {
        Intrinsics.checkNotNullParameter(tracker, "");
        Intrinsics.checkNotNullParameter(webViewData, "$webViewData");
        Intrinsics.checkNotNullParameter(webView, "$webView");
        // Any result other than the exact string "true", null included, counts as a failure.
        if (Intrinsics.areEqual(result, "true")) {
            tracker.logger.debug(new RrwebInjectionLog(webView, result));
            webViewData.injected = true;
        } else {
            tracker.logger.error(new RrwebInjectionFailureLog(webView, result));
            webViewData.injected = false;
        }
    }

    // Registers the JavaScript bridge once the view is attached and removes it again on detach.
    public final ReplayCallbacks createSession(WebView view, int id) {
        ReplayCallbacks data = new ReplayCallbacks(id);
        if (view.isAttachedToWindow()) {
            logger.debug(new ReplayEvent(view, id));
            // Enables JavaScript before adding the bridge; the WebEventRecorder receives this
            // session's data and an EventSink built on this tracker.
            view.getSettings().setJavaScriptEnabled(true);
            view.addJavascriptInterface(new WebEventRecorder(data, new EventSink(this), logger), "AmplitudeNativeSessionReplay");
        } else {
            view.addOnAttachStateChangeListener(new WebViewAttachListener(id, view, view, data, this));
        }
        // Rechecked after the branch above: a still-detached view loses the bridge name and its
        // sessions entry, and injected is cleared so injection is tried again later.
        if (!view.isAttachedToWindow()) {
            logger.debug(new JavascriptInterfaceRemovalLog(view, id));
            view.removeJavascriptInterface("AmplitudeNativeSessionReplay");
            sessions.remove(Integer.valueOf(id));
            data.injected = false;
            return data;
        } else {
            view.addOnAttachStateChangeListener(new WebViewDetachListener(id, view, view, data, this));
        }
        return data;
    }
}
