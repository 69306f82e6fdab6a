package unnamed;

import android.view.View;
import android.webkit.WebView;

/**
 * WebView中間人
 */
public final class WebViewAttachListener implements View.OnAttachStateChangeListener {

    public final int viewId; // 視圖id
    /**
     * The view this listener is registered on; removing the listener from it makes the attach work
     * run once.
     */
    public final WebView webView;
    public final WebViewSessionTracker sessionContext;
    /**
     * Gets JavaScript and the bridge; it may be a different WebView than webView.
     */
    public final WebView replayWebView; // AmplitudeNativeSessionReplay
    public final ReplayCallbacks callbacks;

    /**
     * 構造方法
     * @param viewId    視圖id
     * @param target    目標視圖
     * @param webView   注入JavaScript介面的視圖
     * @param callbacks 回調
     * @param sessionContext    會話環境
     */
    public WebViewAttachListener(int viewId, WebView target, WebView webView, ReplayCallbacks callbacks, WebViewSessionTracker sessionContext) {
        // The second WebView argument, not target, is the one that receives the bridge.
        this.webView = target;
        this.sessionContext = sessionContext;
        this.replayWebView = webView;
        this.callbacks = callbacks;
        this.viewId = viewId;
    }

    /**
     * 當整個View Tree添加到視窗上，即所有相關視圖均附加到視窗中
     * @param v the view that was attach into window
     */
    @Override
    public final void onViewAttachedToWindow(View v) {
        // 移除監聽，只執行一次
        webView.removeOnAttachStateChangeListener(this);

        // Recorded before JavaScript is enabled; Android exposes the bridge only to pages loaded
        // after addJavascriptInterface.
        sessionContext.logger.record(new ReplayEvent(replayWebView, viewId));

        // WebView啟動JavaScript
        replayWebView.getSettings().setJavaScriptEnabled(true);

        // 將Java方法與流程的JavaScript代碼相連接
        replayWebView.addJavascriptInterface(new WebEventRecorder(callbacks, new EventSink(sessionContext), sessionContext.logger), "AmplitudeNativeSessionReplay");
    }

    /**
     * 當整個View Tree從視窗刪除，每個與之相連的視圖均從窗口分離了
     * @param v the view that was detached from window
     */
    @Override
    public final void onViewDetachedFromWindow(View v) { }

}
