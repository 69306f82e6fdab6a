/*
 * Wraps the base WebView fragment for a CS bot chat screen and turns special csbot URLs into
 * listener callbacks instead of page loads. In shouldOverrideUrlLoading, the URL is matched
 * against known path fragments, its query parameters are parsed into data objects, and the
 * matching listener receives them. The base progress bar is replaced by a themed spinner centred
 * in a RelativeLayout root. After each page finishes, a history listener is told whether back
 * navigation is possible. Listeners and the touch listener are plain fields set through setters,
 * and every listener use is null-checked.
 */
package com.minolio.base.presentation.ssgtalk.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.minolio.base.presentation.csbot.entity.CSEventItemData;
import com.minolio.base.presentation.csbot.entity.CSOrderProductItemData;
import com.minolio.base.presentation.web.view.WebViewBaseFragment;

import unnamed.EventItemsListener;
import unnamed.OrderItemsListener;
import kr.co.minolio.R;
import unnamed.WebViewCloseListener;

public class TalkWebViewFragment extends WebViewBaseFragment {

    public CheckHistoryListener historyListener;
    public OrderItemsListener orderItemsListener;
    public EventItemsListener eventItemsListener;
    public WebViewCloseListener webViewCloseListener;
    public ProgressBar progressBar2;
    /**
     * Applied to the WebView only in initView, so setOnTouchListener has to be called before the
     * view is initialised to have any effect.
     */
    public View.OnTouchListener touchListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wrapped in SSGTalkTheme so the spinner picks up that style. It exists before initView
        // attaches it, and onShowProgressBar and onHideProgressBar toggle it instead of the
        // inherited progressBar.
        progressBar2 = new ProgressBar(new ContextThemeWrapper(getContext(), R.style.SSGTalkTheme));
        progressBar2.setIndeterminate(true);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        getWebView().setOnTouchListener(touchListener);
        browserView.setScrollCallback(null);
        centerProgressBar();
    }

    public final void centerProgressBar() {
        // Runs only when the root is a RelativeLayout: the inherited bar is removed and
        // progressBar2 is added centred. With any other root, neither change happens and
        // progressBar2 is never attached.
        if (fragmentView instanceof RelativeLayout) {
            ((RelativeLayout) fragmentView).removeView(progressBar);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            ((RelativeLayout) fragmentView).addView(progressBar2, params);
        }
    }

    public WebView getWebView() {
        return browserView.getView();
    }

    public boolean isGoBack() {
        // True when the back/forward list has an entry before the current one. For example, index
        // 2 after two navigations gives true, while index 0, the first page, gives false.
        return getWebView().copyBackForwardList().getCurrentIndex() > 0;
    }

    public void goBack() {
        browserView.goBack();
    }

    @Override
    public void onShowProgressBar() {
        progressBar2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHideProgressBar() {
        progressBar2.setVisibility(View.GONE);
    }

    public void setCheckHistory(CheckHistoryListener listener) {
        historyListener = listener;
    }

    public void setOnClickOrderItemsListener(OrderItemsListener listener) {
        orderItemsListener = listener;
    }

    public void setOnClickEventItemsListener(EventItemsListener listener) {
        eventItemsListener = listener;
    }

    public void setOnClickWebViewCloseListener(WebViewCloseListener listener) {
        webViewCloseListener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Applies the same back-availability test as isGoBack after every finished page.
        if (historyListener != null) {
            historyListener.isHistory(getWebView(), getWebView().copyBackForwardList().getCurrentIndex() > 0);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url, boolean newEntry) {
        // Matching uses contains on the whole URL, so a fragment also matches if it appears in a
        // query string. Checks run in this order and the first match wins. Every intercepted
        // branch returns true, so the WebView does not navigate even when its listener is null.
        if (url.contains("csbot/orderItem")) { //상품 선택 화면에서
            if (orderItemsListener != null) {
                // getQueryParameter gives null for a missing parameter. All values, including
                // counts and sequence numbers, are passed on as strings without validation.
                Uri uri = Uri.parse(url);
                String type = uri.getQueryParameter("type");
                String orordNo = uri.getQueryParameter("orordNo");
                String ordNo = uri.getQueryParameter("ordNo");
                String orordItemSeqs = uri.getQueryParameter("orordItemSeqs");
                String ordItemSeqs = uri.getQueryParameter("ordItemSeqs");
                String orignOrordItemSeqs = uri.getQueryParameter("orignOrordItemSeqs");
                String orignOrdItemSeqs = uri.getQueryParameter("orignOrdItemSeqs");
                String ordItemCnt = uri.getQueryParameter("ordItemCnt");
                String shppNo = uri.getQueryParameter("shppNo");
                String ordSeq = uri.getQueryParameter("ordSeq");
                orderItemsListener.onClickOrderItems(new CSOrderProductItemData(type, orordNo, ordNo, orordItemSeqs, ordItemSeqs, orignOrordItemSeqs, orignOrdItemSeqs, ordItemCnt, shppNo, ordSeq));
            }
            return true;
        } else if (url.contains("csbot/closeScreen")) { //차팅창 닫기
            // The close-screen link calls orderItemsListener.onPageClose, not
            // webViewCloseListener, so it does nothing unless an order listener is set.
            if (orderItemsListener != null) {
                orderItemsListener.onPageClose();
            }
            return true;
        } else if (url.contains("csbot/cancelScreen")) { //차팅창 이전으로 돌아가기
            if (webViewCloseListener != null) {
                webViewCloseListener.onCloseWebView();
            }
            return true;
        } else if (url.contains("csbot/ssgTalkEventDetail")) { //이벤트 상품 선택 화면에서
            if (eventItemsListener != null) {
                Uri uri = Uri.parse(url);
                String promId = uri.getQueryParameter("promId");
                String entryYn = uri.getQueryParameter("entryYn");
                eventItemsListener.onClickEventItems(new CSEventItemData(promId, entryYn));
            }
            return true;
        }
        // Any other URL is not intercepted.
        return false;
    }

    public interface CheckHistoryListener {
        void isHistory(WebView webView, boolean isGoBack);
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        this.touchListener = touchListener;
    }
}
