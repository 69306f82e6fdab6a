/*
 * Shows a page that a web view asked to open as a new window. The opener's Message carries a
 * WebView.WebViewTransport, and loadData puts this fragment's own WebView into it and sends the
 * message. onCreate builds that WebView and its clients, so getContainerView only returns the
 * ready view; with no message the fragment backs out at once. Page starts, option lists, received
 * titles and close requests drive the title bar, back button and removal of the fragment.
 */
package com.minolio.base.presentation.common.layer.web;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.WebOptionViewList;
import com.minolio.base.presentation.common.layer.TitleLayerFragment;

import unnamed.BrowserChromeClient;
import unnamed.BrowserWebViewClient;
import unnamed.EventBus;
import unnamed.AppConfig;
import unnamed.SystemBarTheme;
import unnamed.DownloadStarter;
import unnamed.FragmentUtils;
import unnamed.BrowserWebViewStateListener;
import unnamed.AppDataStore;
import unnamed.BundleDisplayMall;
import unnamed.MallManager;
import kr.co.minolio.R;

public class WindowOpenPopupFragment extends TitleLayerFragment {

    /**
     * The message is stored only in this instance, not in the arguments, so a recreated fragment
     * has none and backs out in onCreate. The arguments carry only the top display mall.
     */
    public static WindowOpenPopupFragment newInstance(Message resultMessage) {
        WindowOpenPopupFragment fragment = new WindowOpenPopupFragment();
        fragment.resultMessage = resultMessage;

        Bundle arguments = new Bundle();
        BundleDisplayMall.putDisplayMall(arguments, MallManager.getTopDisplayMall());
        fragment.setArguments(arguments);

        return fragment;
    }

    private Message resultMessage;

    private WebView webView;

    @Override
    public View getContainerView(LayoutInflater inflater, ViewGroup container) {
        // The WebView built in onCreate, or null if onCreate backed out.
        return webView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a message there is nothing to attach, so registration and view creation are
        // skipped.
        if(resultMessage == null) {
            onBackPressed();
            return;
        }

        EventBus.get().register(this);

        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.get().unRegister(this);
        // Destroyed here because this fragment created the WebView itself.
        if(webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        // Assumes the WebView exists; onResumeFragment does the same.
        webView.onPause();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        webView.onResume();
    }

    private void initView() {
        setTitleStyle(0);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Created on the shared activity context and sized to fill its parent.
        webView = new WebView(SsgApplication.sActivityContext);
        webView.setLayoutParams(layoutParams);
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                swipeContainer.setListViewIsTop(view.canScrollVertically(-1));
                return false;
            }
        });
        BrowserWebViewClient browserWebViewClient = new BrowserWebViewClient();
        // The web client gets only the state listener, with no event listener.
        browserWebViewClient.setOnBrowserWebViewStateListener(webViewStateListener);
        browserWebViewClient.initView(webView);
        webView.setWebViewClient(browserWebViewClient);
        webView.setWebChromeClient(new BrowserChromeClient() {
            @Override
            public void onCloseWindow(WebView view) {
                // When the page closes its window, this fragment removes itself by its own tag.
                FragmentUtils.remove(SsgApplication.sActivityContext, WindowOpenPopupFragment.this.getTag());
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                applyTitle(title);
            }
        });
		webView.setDownloadListener(new DownloadStarter());
    }

    private void applyTitle(String title) {
        // Does nothing before titleBar exists. An empty title falls back to the mall's string
        // resource, and any SEVER_MODE other than 0 appends the R.string.webview suffix.
        if(titleBar != null) {
            if(TextUtils.isEmpty(title)) {
                title = getString(SystemBarTheme.getWebTitle(MallManager.getTopDisplayMall().getSiteNo()));
            }

            if(AppConfig.SEVER_MODE != 0) {
                titleBar.setTitle(title + SsgApplication.getContext().getString(R.string.webview));
            } else {
                titleBar.setTitle(title);
            }
        }
    }

    @NonNull
    BrowserWebViewStateListener webViewStateListener = new BrowserWebViewStateListener.Adapter() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            hideBarsForUrl(url);
        }

        @Override
        public void onVisibleWebPageOptionView(WebOptionViewList optionViewList) {
            updateBackButton(optionViewList);
        }
    };

    private void updateBackButton(WebOptionViewList optionViewList) {
        // A null list shows the back button, and so does a floating list containing "BACK"; any
        // other list hides it.
        boolean canBack = optionViewList == null;
        if(optionViewList != null && optionViewList.getFloatingButtonList() != null) {
            for(String visibleButton : optionViewList.getFloatingButtonList()) {
                if("BACK".equals(visibleButton)) {
                    canBack = true;
                    break;
                }
            }
        }

        setBackButtonVisibility(canBack ? View.VISIBLE : View.GONE);
    }

    /**
     * 타이틀바를 숨겨야 하는 URL이면 타이틀바를 숨긴다.
     * Handler로 넘겨 처리한다.
     */
    private void hideBarsForUrl(final String url) {
        // Empty URLs return early. The check is posted to the current thread's Handler and only
        // ever hides the title bar, on a substring match in either list.
        if(TextUtils.isEmpty(url)) return;

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if(AppDataStore.sHideTitleUrl != null && AppDataStore.sHideTitleUrl.length > 0) {
                    for(String hideUrl : AppDataStore.sHideTitleUrl) {
                        if(url.contains(hideUrl)) {
                            setTitleBarVisibility(View.GONE);
                            return;
                        }
                    }
                }

                //GNB 안보여주는 url은 타이틀 바도 안보이게 한다.
                if(AppDataStore.sHideGnbUrl != null && AppDataStore.sHideGnbUrl.length > 0) {
                    for(String hideGnbUrl : AppDataStore.sHideGnbUrl) {
                        if(url.contains(hideGnbUrl)) {
                            setTitleBarVisibility(View.GONE);
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The opener gets a WebView only once this runs: the transport takes this fragment's
        // WebView and the message goes back to its target. Without a transport in the message,
        // nothing is sent.
        if(resultMessage != null && resultMessage.obj != null && resultMessage.obj instanceof WebView.WebViewTransport) {
            WebView.WebViewTransport webTransport = (WebView.WebViewTransport) resultMessage.obj;
            webTransport.setWebView(webView);
            resultMessage.sendToTarget();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 팝업 본문 영역의 바탕색을 흰색으로 지정한다.
        view.findViewById(getBodyContainerId()).setBackgroundColor(Color.WHITE);
        // Shows the fallback title until onReceivedTitle supplies a real one, and adds a BACK
        // button.
        applyTitle("");
        titleBar.addButton("BACK");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Swipe drag is always disabled for this popup whenever a swipe container exists.
        if (swipeContainer != null) {
            swipeContainer.setDisableDrag(true);
        }
    }

}
