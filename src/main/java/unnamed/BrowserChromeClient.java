package unnamed;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the browser web views: hands loading progress to the state listener, file
 * inputs to the event listener, and JS alerts and confirms to a screen that shows its own
 * dialogs (a BrowserUiListener). Without a listener the WebView's default handling stays.
 */
public class BrowserChromeClient extends WebChromeClient {

    private BrowserWebViewStateListener webViewStateListener;
    private BrowserEvents.Listener browserEventListener;

    public void setWebViewStateListener(BrowserWebViewStateListener listener) {
        this.webViewStateListener = listener;
    }

    public void setBrowserEventListener(BrowserEvents.Listener listener) {
        this.browserEventListener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (webViewStateListener != null) {
            webViewStateListener.onShowProgressBar(view, newProgress);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (webViewStateListener instanceof BrowserUiListener) {
            ((BrowserUiListener) webViewStateListener).showAlertDialog(message, result);
            return true;
        }
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (webViewStateListener instanceof BrowserUiListener) {
            ((BrowserUiListener) webViewStateListener).showConfirmDialog(message, result);
            return true;
        }
        return super.onJsConfirm(view, url, message, result);
    }

    /**
     * File input from Android 5.0. True: the listener now owns filePathCallback and must answer
     * it (null when nothing was picked).
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (browserEventListener == null) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        browserEventListener.onOpenFileChooser5(webView, filePathCallback, fileChooserParams);
        return true;
    }

    /**
     * File input on Android 4.1 to 4.4: the WebView calls this hidden method by its name; without
     * a listener the input gets no file.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (browserEventListener != null) {
            browserEventListener.onOpenFileChooser4(uploadMsg, acceptType, capture);
        } else if (uploadMsg != null) {
            uploadMsg.onReceiveValue(null);
        }
    }
}
