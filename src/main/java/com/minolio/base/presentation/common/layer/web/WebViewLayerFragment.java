/*
 * Shows a web page inside a titled layer. The URL, forced title, zoom flag and close-button flag
 * travel in the argument Bundle, while the factories attach the title style, gesture flag and an
 * optional outside listener directly. getContainerView inflates the view, wires both web clients
 * to one shared state listener and event adapter, and builds the WebViewPresenter. onViewCreated
 * then copies the arguments into fields that onActivityCreated, loadData and the title callback
 * read, so those must run after it. File and photo picks go through the presenter and come back
 * through onActivityResult, FileChooserManager and onUploadSuccess.
 */
package com.minolio.base.presentation.common.layer.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.WebOptionViewList;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.layer.TitleLayerFragment;
import com.minolio.base.presentation.web.browser.view.BrowserView;
import com.minolio.base.presentation.web.presenter.WebViewPresenter;

import unnamed.BrowserChromeClient;
import unnamed.JsScript;
import unnamed.BrowserWebViewClient;
import unnamed.EventBus;
import unnamed.JavascriptBridge;
import kr.co.minolio.R;
import unnamed.KeyboardUtils;
import unnamed.WebPresenter;
import unnamed.AppConfig;
import unnamed.WebViewContract;
import unnamed.FileChooserManager;
import unnamed.BrowserEventListener;
import unnamed.SystemBarTheme;
import unnamed.BrowserWebViewStateListener;
import unnamed.AppDataStore;
import unnamed.MallManager;
import com.melvetix.data.DisplayMall;

public class WebViewLayerFragment extends TitleLayerFragment implements WebViewContract, FileChooserManager.Callback {

    /**
     * Argument keys read in getContainerView and onViewCreated; the hide-close key is set by none
     * of the factories, so callers of the Bundle-taking factories must put it in themselves.
     */
    public static final String EXTRA_KEY_URL          = "url";
    public static final String EXTRA_KEY_FORCE_TITLE  = "title";
    public static final String EXTRA_KEY_ZOOM_ABLE    = "zoomAble";
    public static final String EXTRA_KEY_HIDE_CLOSE_BTN = "hideCloseBtn";

    private BrowserView browserView;
    private String pageTitle;
    /**
     * Filled from the arguments in onViewCreated, with an empty string when absent;
     * OnTitleChanged, onActivityCreated and loadData all read it.
     */
    private String url;
    private boolean zoomable;
    private WebPresenter presenter;
    private BrowserEventListener browserEventListener;
    /**
     * Only takes effect in onActivityCreated, where it disables swipe drag.
     */
    private boolean noGesture;
    private boolean hideCloseButton;


    /**
     * Builds the Bundle from the mall, then adds title, URL and zoom; the hide-close flag is not
     * added, so it reads as false.
     */
    public static WebViewLayerFragment newInstance(DisplayMall mall, String title, String url, boolean zoomable, int titleStyle, BrowserEventListener browserEventListener) {
        Bundle args = BaseFragment.createBundle(mall);
        args.putString(EXTRA_KEY_FORCE_TITLE, title);
        args.putString(EXTRA_KEY_URL, url);
        args.putBoolean(EXTRA_KEY_ZOOM_ABLE, zoomable);
        return newInstance(args, titleStyle, browserEventListener);
    }

    /**
     * Leaves noGesture false, so swipe drag stays enabled.
     */
    public static WebViewLayerFragment newInstance(Bundle args, int titleStyle, BrowserEventListener browserEventListener) {
        WebViewLayerFragment f = new WebViewLayerFragment();
        f.setOnBrowserEventListener(browserEventListener);
        f.setTitleStyle(titleStyle);
        f.setArguments(args);
        return f;
    }

    public static WebViewLayerFragment newInstance(Bundle args, boolean noGesture, int titleStyle, BrowserEventListener browserEventListener) {
        WebViewLayerFragment f = new WebViewLayerFragment();
        f.setOnBrowserEventListener(browserEventListener);
        f.setTitleStyle(titleStyle);
        f.setArguments(args);
        f.setNoGesture(noGesture);
        return f;
    }

    public void setNoGesture(boolean noGesture) {
        this.noGesture = noGesture;
    }

    /**
     * A null listener is ignored and any earlier one is kept; browserEventCallback forwards QnA
     * and Fp events only while one is set.
     */
    public void setOnBrowserEventListener(BrowserEventListener listener) {
        if (listener != null) {
            browserEventListener = listener;
        }
    }

    @NonNull
    private BrowserWebViewClient createWebViewClient() {
        BrowserWebViewClient client = new BrowserWebViewClient();
        client.setOnBrowserWebViewStateListener(webViewStateListener);
        client.setOnBrowserEventListener(browserEventCallback);
        client.initView(browserView.getView());

        return client;
    }

    /**
     * One instance is handed to both the chrome client and the web client, so any of these
     * callbacks may come from either one.
     */
    private BrowserWebViewStateListener webViewStateListener = new BrowserWebViewStateListener.Adapter() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            hideBarsForUrl(url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Asks the page for its title through JS. The reply arrives in OnTitleChanged; a page
            // without a title leaves the current one.
            JavascriptBridge.callJS(view, JsScript.DOCUMENT_TITLE.getScript(), title -> {
                if (!TextUtils.isEmpty(title)) OnTitleChanged(title);
                return kotlin.Unit.INSTANCE;
            });
        }

        @Override
        public void onVisibleWebPageOptionView(WebOptionViewList optionViewList) {
            updateBackButton(optionViewList);
        }

        @Override
        public void OnTitleChanged(String title) {
            // Titles from the page are dropped while the url argument contains either fixed popup
            // address; onActivityCreated gives those a fixed title instead. This checks the
            // argument URL, not the page now shown.
            if(!url.contains("safetykorea.kr/search/searchPop")
                    && !url.contains("www.rra.go.kr/ko/license/A_b_popup_keyno.do")) {
                setTitle(title);
            }
        }
    };

    private void updateBackButton(WebOptionViewList optionViewList) {
        // The back button shows when no option list is given, or when its floating list contains
        // "BACK". For example, a list with only "TOP", or one whose floating list is null, gives
        // GONE, while a null list gives VISIBLE.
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
     * Passed to both clients: file and photo requests are served here through the presenter, while
     * the QnA and Fp events go to the outside listener.
     */
    private BrowserEventListener.Adapter browserEventCallback = new BrowserEventListener.Adapter() {
        @Override
        public void onQnaRegOk() {
            if (browserEventListener != null) {
                browserEventListener.onQnaRegOk();
            }
        }

        @Override
        public void onOpenFileChooser4(ValueCallback<Uri> callback, String acceptType, String capture) {
            openFileChooserSingle(callback);
        }

        @Override
        public void onOpenFileChooser5(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams fileChooserParams) {
            openFileChooserMulti(callback);
        }

        @Override
        public void onOpenPhotoChooser(String photoType) {
            openPhotoChooser(photoType);
        }

        @Override
        public void onOpenWebViewFp(String url, String orderData) {
            if (browserEventListener != null) {
                browserEventListener.onOpenWebViewFp(url, orderData);
            }
        }
    };

    private void openFileChooserSingle(ValueCallback<Uri> callback) {
        // Passes the single-Uri callback with null for the array callback; openFileChooserMulti
        // does the reverse.
        presenter.openFileChooser(this, callback, null);
    }

    private void openFileChooserMulti(ValueCallback<Uri[]> callback) {
        presenter.openFileChooser(this, null, callback);
    }

    public void openPhotoChooser(String photoType) {
        presenter.openPhotoChooser(WebViewLayerFragment.this, photoType);
    }

    /**
     * Public, and does nothing when browserView has not been inflated yet.
     */
    public void initWebChromeClient(){
        BrowserChromeClient client = new BrowserChromeClient();
        client.setWebViewStateListener(webViewStateListener);
        client.setBrowserEventListener(browserEventCallback);
        if (browserView != null) {
            browserView.setWebChromeClient(client);
        }
    }

    private void initWebViewClient() {
        if (browserView != null) {
            browserView.setWebViewClient(createWebViewClient());
        }
    }

    /**
     * 타이틀바를 숨겨야 하는 URL이면 타이틀바를 숨긴다.
     * Handler로 넘겨 처리한다.
     */
    private void hideBarsForUrl(final String url) {
        // An empty URL returns early. The check is posted to a Handler on the calling thread's
        // Looper, so the title bar changes on a later pass of that loop rather than inside the
        // WebView callback.
        if(TextUtils.isEmpty(url)) return;

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Matching is by substring, and the first hit in either list hides the bar and
                // stops. For example, an entry "/cart" hides it for any URL that contains "/cart".
                // This method only hides the bar and never shows it again.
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
    public View getAboveView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View getContainerView(LayoutInflater inflater, ViewGroup container) {
        // Changes the soft input mode of the whole activity window, not just this layer.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = inflater.inflate(R.layout.layout_webview, container, false);
        browserView = (BrowserView) view.findViewById(R.id.webview);
        // The clients are set as soon as browserView is found; the presenter gets the URL
        // argument, or an empty string when it is missing.
        initWebChromeClient();
        initWebViewClient();
        Bundle args = getArguments();

        presenter = new WebViewPresenter(this, args.getString(EXTRA_KEY_URL, ""), null, false, this);

        return view;
    }

    @Override
    public void setTitle(int titleRes) {
        // 리소스 id로는 타이틀을 바꾸지 않는다.
    }

    @Override
    public void setTitle(String title) {
        // An empty title falls back to the string resource chosen by the top display mall's site
        // number. When SEVER_MODE is 2 or 3, the R.string.webview text is appended, so "Notice"
        // becomes "Notice" plus that suffix.
        if(TextUtils.isEmpty(title)) {
            title = getString(SystemBarTheme.getWebTitle(MallManager.getTopDisplayMall().getSiteNo()));
        }

        switch(AppConfig.SEVER_MODE) {
            case 2:
            case 3:
                titleBar.setTitle(title + SsgApplication.getContext().getString(R.string.webview));
                break;

            default:
                titleBar.setTitle(title);
                break;
        }
    }

    @Override
    public void loadData(String data) {
        if (browserView != null) {
            browserView.loadData(data);
        }
    }

    @Override
    public void loadUrl(String url) {
        if (browserView != null) {
            browserView.loadUrl(url);
        }
    }

    @Override
    public void postUrl(String url, String postData, boolean clearHistory) {
        if (browserView != null) {
            // History is cleared only on request, and before the POST is issued.
            if (clearHistory) {
                browserView.clearHistory();
            }
            browserView.postUrl(url, postData);
        }
    }

    /**
     * Calls browserView without a null check, so getContainerView must have run first;
     * onResumeFragment does the same.
     */
    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        browserView.onPause();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();
        browserView.onResume();
    }

    @Override
    public void onFinish() {
        // Hides the keyboard before the parent finishes the layer.
        KeyboardUtils.hide(getActivity());
        super.onFinish();
    }

    /**
     * show and hide use the fragment manager of the shared activity context and tag the fragment
     * by its simple class name. commitAllowingStateLoss lets them run after state is saved, but
     * the change can be lost if the activity is restored.
     */
    public void show() {
        FragmentTransaction ft = SsgApplication.sActivityContext.getSupportFragmentManager().beginTransaction();
        ft.add(this, this.getClass().getSimpleName());
        ft.commitAllowingStateLoss();
    }

    public void hide() {
        FragmentTransaction ft = SsgApplication.sActivityContext.getSupportFragmentManager().beginTransaction();
        ft.remove(this);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Tracking lifecycle is switched off only when arguments exist; without them all
            // fields keep their defaults.
            getTrackingParam().setUsingLifeCycle(false);
            pageTitle = args.getString(EXTRA_KEY_FORCE_TITLE, "");
            url = args.getString(EXTRA_KEY_URL, "");
            zoomable = args.getBoolean(EXTRA_KEY_ZOOM_ABLE, false);
            hideCloseButton = args.getBoolean(EXTRA_KEY_HIDE_CLOSE_BTN,false);

            browserView.getSettings().setBuiltInZoomControls(zoomable);
            browserView.getSettings().setSupportZoom(zoomable);

            // Returns false so the WebView still handles every touch. The listener only tells the
            // swipe container whether the page can still scroll upward.
            browserView.getView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    swipeContainer.setListViewIsTop(view.canScrollVertically(-1));
                    return false;
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Either popup address gets the fixed R.string.safetycorea title. Otherwise the forced
        // title is used, and setTitle replaces an empty one with the mall fallback.
        if (url.contains("safetykorea.kr/search/searchPop")
            || url.contains("www.rra.go.kr/ko/license/A_b_popup_keyno.do")) {
            setTitle(getString(R.string.safetycorea));
        } else {
            setTitle(pageTitle);
        }

        if (noGesture && swipeContainer != null) {
            swipeContainer.setDisableDrag(true);
        }

        if(hideCloseButton) {
            // Both the X and the BACK buttons are removed.
            titleBar.removeButton("X");
            titleBar.removeButton("BACK");
        }
    }

    @Override
    public void loadData() {
        if (browserView != null) {
            browserView.loadUrl(url);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration here is paired with unRegister in onDestroy.
        EventBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.get().unRegister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does not call super; every result is handed to FileChooserManager with this fragment as
        // its callback.
        FileChooserManager.get().onActivityResult(getActivity(),
                requestCode,
                resultCode,
                data,
                this
        );
    }

    @Override
    public void onUploadSuccess(String uploadedFileUrl) {
        // Loads the uploaded file URL into the view; an empty URL or a missing view is ignored.
        if(!TextUtils.isEmpty(uploadedFileUrl) && browserView != null) {
            browserView.loadUrl(uploadedFileUrl);
        }
    }

}
