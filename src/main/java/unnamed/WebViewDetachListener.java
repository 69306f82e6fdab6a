/*
 * Listener that tears down a session once its web view is detached from the window. On detach it
 * unregisters itself from webView, logs a DetachedWebViewEvent, removes the JavaScript interface
 * from sessionWebView, drops the session ID from the bridge's sessions, and marks the session
 * state inactive. Attaching does nothing.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

public final class WebViewDetachListener
    implements android.view.View.OnAttachStateChangeListener
{

    public final WebView webView;
    public final WebViewSessionTracker bridge;
    public final WebView sessionWebView;
    public final int sessionId;
    public final ReplayCallbacks sessionState;

    @Override
    public final void onViewAttachedToWindow(View view)
    {
    }

    @Override
    public final void onViewDetachedFromWindow(View view)
    {
        // The listener removes itself first, so the teardown runs for only one detach per
        // registration.
        webView.removeOnAttachStateChangeListener(this);
        bridge.logger.log(new DetachedWebViewEvent(sessionWebView, sessionId));
        sessionWebView.removeJavascriptInterface("AmplitudeNativeSessionReplay");
        bridge.sessions.remove(Integer.valueOf(sessionId));
        sessionState.active = false;
    }

    public WebViewDetachListener(int i, WebView webview, WebView webview1, ReplayCallbacks replaycallbacks, WebViewSessionTracker webviewsessiontracker)
    {
        sessionId = i;
        webView = webview;
        sessionWebView = webview1;
        sessionState = replaycallbacks;
        bridge = webviewsessiontracker;
    }
}
