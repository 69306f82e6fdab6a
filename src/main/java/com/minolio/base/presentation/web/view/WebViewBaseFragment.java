/*
 * A basic web screen fragment. Its arguments supply the URL, POST body, HTML and flags, and
 * onCreate builds a WebViewPresenter from them. onCreateView finds the BrowserViewApi and
 * registers this fragment as its listener, its scroll callback and the listener of fresh page and
 * chrome clients. onActivityCreated then loads the inline HTML or the URL through the presenter,
 * which calls back into loadData, loadUrl or postUrl here. From onCreate to onDestroy the fragment
 * listens on EventBus and, when it has arguments, on ProfileNotifier, reloading on refresh and
 * profile-update notices. Between onResume and onPause it holds a bio-lockout receiver.
 */
package com.minolio.base.presentation.web.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.WebOptionViewList;
import com.minolio.base.presentation.BaseFragment;
import com.tool.loading.CommonProgressImageView;
import com.minolio.base.presentation.gnb.constants.SearchGNBMode;
import com.minolio.base.presentation.web.browser.receiver.BioLockoutReceiver;
import com.minolio.base.presentation.web.presenter.WebViewPresenter;
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager;

import java.util.Observable;
import java.util.Observer;

import unnamed.AlertDialogBuilder2;
import unnamed.DeviceInfoUtils;
import unnamed.SsgPrefs;
import unnamed.FidoBridge;
import unnamed.BrowserChromeClient;
import unnamed.BrowserEventListener;
import unnamed.BrowserFragmentListener;
import unnamed.BrowserUiListener;
import unnamed.BrowserViewApi;
import unnamed.BrowserWebViewClient;
import unnamed.EventBus;
import unnamed.EventTag;
import unnamed.FileChooserManager;
import unnamed.FragmentUtils;
import unnamed.FragmentViewUtilsKt;
import kr.co.minolio.R;
import unnamed.JavascriptBridge;
import unnamed.JsUrlUtils;
import unnamed.LogTags;
import unnamed.LoginChecker;
import unnamed.Logger;
import unnamed.ObservableScrollViewCallbacks;
import unnamed.ProfileNotifier;
import unnamed.PushPopupUtils;
import unnamed.OnResultListener;
import unnamed.WebPresenter;
import unnamed.WebViewContract;

public class WebViewBaseFragment extends BaseFragment implements WebViewContract, BrowserFragmentListener, ObservableScrollViewCallbacks, BrowserUiListener, BrowserEventListener, Observer, FileChooserManager.Callback {

    /**
     * Argument keys: URL, postData and clearHistory feed the presenter in onCreate, HTML is read
     * in onActivityCreated, and the admin test flag in initWebViewClient.
     */
    public static final String PARAM_URL = "URL";
    public static final String PARAM_POST_DATA = "postData";
    public static final String PARAM_HTML = "HTML";
    public static final String PARAM_NEED_REMOVE_ADVERTMALLTAB_COOKIE = "needRemoveAdvertMallTabCookie";
    public static final String PARAM_CLEAR_HISTORY = "clearHistory";
    public static final String PARAM_WEBVIEW_FORCE_TITLE = "webViewForceTitle";
    public static final String PARAM_ADMIN_CUSTOM_URL_TEST = "paramAdminCustomUrlTest";
    public static final String PARAM_CART_PAGE = "cart";

    /**
     * Result code handed to resultListener when the size setting popup closes.
     */
    public static final int RESULT_CODE_CHANGE_SHOES_SIZE = 1;

    /**
     * Created in onCreate only when arguments are present.
     */
    public WebPresenter presenter;
    /**
     * Found in initView; if the layout has no such view it stays null and nothing is loaded.
     */
    public BrowserViewApi browserView;
    @Nullable public CommonProgressImageView progressBar;

    /**
     * Non-null only while registered: set in onResume and cleared in onPause.
     */
    public BioLockoutReceiver bioLockoutReceiver;
    /**
     * URL from the arguments, "" by default; the admin custom URL test runs it through the page
     * client.
     */
    public String url = "";
    public boolean useSsgLive = false;
    public OnResultListener resultListener;
    public View fragmentView;

    /**
     * All parameters reach the fragment through this bundle.
     */
    public static WebViewBaseFragment newInstance(Bundle bundle) {
        WebViewBaseFragment webViewFragment = new WebViewBaseFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    /**
     * Removes this fragment by its own tag.
     */
    private void removeFragment() {
        FragmentUtils.remove(getFragmentActivity(), this.getTag());
    }

    /**
     * Each helper settles the page's pending JavaScript dialog: confirm makes alert return and
     * confirm return true, cancel makes confirm return false.
     */
    public static void confirmJsAlert(@NonNull JsResult result, DialogInterface dialog, int which) {
        result.confirm();
    }

    public static void confirmJsConfirm(@NonNull JsResult result, DialogInterface dialog, int which) {
        result.confirm();
    }

    public static void cancelJsConfirm(@NonNull JsResult result, DialogInterface dialog, int which) {
        result.cancel();
    }

    /**
     * 현재 페이지의 URL 정보 반환
     * @return url
     */
    @Nullable
    public String getUrl() {
        // Comes from the web view, so after navigation it can differ from the url field.
        return browserView.getView().getUrl();
    }

    @SuppressLint("NewApi")
    public void initView(View view) {
        // The cast assumes the layout's webview id holds a view implementing BrowserViewApi.
        browserView = (BrowserViewApi) view.findViewById(R.id.webview);
        if (browserView != null) {
            browserView.setBrowserFragmentListener(this);
            browserView.setScrollCallback(this);

            // initWebViewClient also runs the admin custom URL test, which relies on url already
            // having been set in onCreate.
            initWebViewClient();
            initWebChromeClient();
            initProgressBar(view);
        }
    }

    public boolean isUseSsgLive() {
        return this.useSsgLive;
    }

    @Override
    public void loadData(String data) {
        browserView.loadData(data);
    }

    @Override
    public void loadUrl(String url) {
        browserView.loadUrl(url);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading waits until the view exists, because the presenter calls back into browserView.
        // Non-empty HTML wins over the URL: arguments with both "<p>hi</p>" and a URL load the
        // HTML.
        if (browserView != null) {
            String html = null;
            if (getArguments() != null) {
                html = getArguments().getString(PARAM_HTML, null);
            }

            if (!TextUtils.isEmpty(html)) {
                presenter.loadData(html);
            } else {
                presenter.loadUrl();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1001 turns the returned URI into a page URL and loads it; an empty result does
        // nothing. Other codes go to FileChooserManager with this fragment as callback, which can
        // end in onUploadSuccess.
        if (requestCode == 1001) {
            String cameraResultUrl = data == null ? null : JsUrlUtils.getJSUrlOrderPresent(getActivity(), data.getData());
            if (!TextUtils.isEmpty(cameraResultUrl)) {
                browserView.loadUrl(cameraResultUrl);
                return;
            }

        } else {
            FileChooserManager.get().onActivityResult(getActivity(), requestCode, resultCode, data, this);
        }
    }

    @Override
    public void onBottom() {
        // Reaching the bottom is treated like scrolling down, as onTop is treated like scrolling
        // up.
        onDown();
    }

    @Override
    public void onCloseBrowserFragment() {
        // BrowserView calls this when back navigation has no earlier entry.
        FragmentUtils.back(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the argument check, so the EventBus receivers work even without
        // arguments; onDestroy unregisters.
        EventBus.get().register(this);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.url = bundle.getString(WebViewBaseFragment.PARAM_URL, "");

            this.presenter = new WebViewPresenter(this,
                    this.url,
                    bundle.getString(WebViewBaseFragment.PARAM_POST_DATA, ""),
                    bundle.getBoolean(WebViewBaseFragment.PARAM_CLEAR_HISTORY, false),
                    this);

            // Observer added only with arguments; onDestroy removes it.
            ProfileNotifier.getInstance().addObserver(this);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout supplies the webview and layout_progressbar ids that initView looks up.
        fragmentView = inflater.inflate(R.layout.fragment_simple_browser, container, false);
        this.initView(fragmentView);

        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Errors while unsubscribing are printed, not rethrown, so onDestroy still finishes.
        try {
            ProfileNotifier.getInstance().deleteObserver(this);
            EventBus.get().unRegister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDown() {
    }

    @Override
    public void OnAppBarInfoSet(String appBarInfoJson) {
    }

    @Override
    public void onForceCloseBrowserView() {
        // The callback can arrive after detach, hence the activity check.
        if (this.getActivity() != null) {
            FragmentUtils.back(this.getActivity());
        }
    }

    @Override
    public void onForceRemoveAllFragment() {
        FragmentUtils.removeAll(getActivity());
    }

    @Override
    public void onHideProgressBar() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onOpenFileChooser4(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Single and multiple chooser paths each pass null for the other callback, so
        // FileChooserManager receives exactly one of them.
        openFileChooserSingle(uploadMsg);
    }

    @Override
    public void onOpenFileChooser5(WebView webView, ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams fileChooserParams) {
        openFileChooserMulti(uploadMsg);
    }

    @Override
    public void onOpenPhotoChooser(String maxNum) {
        openPhotoChooser(maxNum);
    }

    @Override
    public void onOpenPushPopup(String title, String callback) {
        // With push notifications off, the push popup is shown. With them on, a notice is shown
        // and the page callback is called with the title. Example: callback "cb" and title "t" run
        // javascript:cb("t").
        if (!SsgPrefs.getPushEnable()) {
            PushPopupUtils.show(getActivity(), browserView.getView(), title, callback);
        } else {
            new AlertDialogBuilder2(getFragmentActivity()).setTitle(R.string.push_popup_title_01).setMessage(DeviceInfoUtils.getAppName() + " " + getActivity().getResources().getString(R.string.push_popup_msg_08)).setPositiveButton(R.string.ok, null).show();
            if (browserView.getView() != null) {
                String jsFunction = "javascript:" + callback + "(\"" + title + "\")";
                JavascriptBridge.callJS(browserView.getView(), jsFunction);
            }
        }
    }

    @Override
    public void onOpenSearchHome() {
        // Visible GNB gives OptionalSettings(false, FROM_GNB); otherwise (true, FROM_NON_GNB).
        SearchHomeLandingManager.OptionalSettings settings = FragmentViewUtilsKt.isGnbVisible(this)
                ? new SearchHomeLandingManager.OptionalSettings(false, SearchGNBMode.FROM_GNB)
                : new SearchHomeLandingManager.OptionalSettings(true, SearchGNBMode.FROM_NON_GNB);

        SearchHomeLandingManager.INSTANCE.loadFragment(getFragmentActivity(), getDisplayMall(), "", false, null, settings);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (browserView != null)
            browserView.onPause();

        // Same API level check as in onResume, so the receiver is only handled on API 23 and
        // above; errors are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (bioLockoutReceiver != null) {
                    SsgApplication.sActivityContext.unregisterReceiver(this.bioLockoutReceiver);
                    // Cleared so the next onResume registers a new receiver.
                    bioLockoutReceiver = null;
                }
            } catch (Exception ignored) {
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (browserView != null)
            browserView.onResume();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FidoBridge.INSTANCE.initBioLockout();
            try {
                // The null check prevents a second registration if onResume runs again without
                // onPause.
                if (bioLockoutReceiver == null) {
                    bioLockoutReceiver = new BioLockoutReceiver();
                    SsgApplication.sActivityContext.registerReceiver(bioLockoutReceiver, new IntentFilter("com.lordara.fido.ACTION_BIO_LOCKOUT_RESET"), null, null);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onRetryLogin() {
        FragmentUtils.showLoginScreen(getActivity());
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onShowProgressBar(WebView view, int progress) {
        // Example: progress 60 shows the bar, 100 hides it.
        if (progress >= 100) {
            onHideProgressBar();
        } else {
            onShowProgressBar();
        }
    }

    @Override
    public void onSizeSettingPopupClosed(String shoesSizePresent) {
        // Sends code 1 with the size to the listener, then pops this fragment; nothing happens
        // when detached.
        if (getActivity() != null) {
            if (resultListener != null) {
                resultListener.onResult(RESULT_CODE_CHANGE_SHOES_SIZE, shoesSizePresent);
            }
            FragmentUtils.back(getActivity());
        }
    }

    @Override
    public void OnSsgLiveShareInfo(String customButtonInfoJson) {
    }

    @Override
    public void OnTitleChanged(String title) {
    }

    @Override
    public void onTop() {
        onUp();
    }

    @Override
    public void onUp() {
    }

    @Override
    public void OnTitleClipShareInfo(String titlePresent) {
    }

    @Override
    public void onUploadSuccess(String url) {
        // Loads the URL reported after an upload; an empty one is ignored.
        if (!TextUtils.isEmpty(url)) {
            browserView.loadUrl(url);
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onVisibleWebPageOptionView(WebOptionViewList list) {
    }

    @Override
    public void onVisibleGnbView(int visible) {
    }

    @Override
    public void OnGnbTitleAppbarVisibleChecked(BrowserUiListener.AppbarVisible visible) {
    }

    @Override
    public void onShowProgressBar() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOpenWebViewFp(String fpIdentifier, String token) {
    }

    @Override
    public void OnAppBarMenuBarHide(boolean isShow) {
    }

    @Override
    public void OnAppBarMenuBarHide(boolean isShow, boolean useBackOrCloseBtn) {
    }

    @Override
    public void OnGnbCustomLayoutInit() {
    }

    @Override
    public void OnTripDataSet(String tripDataJson) {
    }

    @Override
    public void setBackButtonVisibility(int visibility) {}
    @Override
    public void setHomeButtonVisibility(int visibility) {}
    @Override
    public void setTitle(int titleId) {}

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url, boolean isReLoad) {
        return false;
    }

    @Override
    public void onCustomAppbarVisible() {}

    @Override
    public void onVisibleFloatingButtonType(BrowserUiListener.FloatingButtonType type) {}

    @Override
    public void onQnaRegOk() {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
    }

    @Override
    public void postUrl(String url, String postData, boolean isClearHistory) {
        // The clear flag is set on the client before the POST is issued.
        if (isClearHistory) {
            browserView.clearHistory();
        }

        browserView.postUrl(url, postData);
    }

    public void openPhotoChooser(String maxNum) {
        presenter.openPhotoChooser(this, maxNum);
    }

    public final void initProgressBar(View view) {
        // May be null; every progress method checks before use.
        progressBar = (CommonProgressImageView) view.findViewById(R.id.layout_progressbar);
    }

    @EventTag(
            eventTag = "LOGIN_COMPLETED"
    )
    public void receiveLoginFinish() {
        Logger.d(LogTags.LOG, "dev receiveLoginFinish()");
        LoginChecker.isLogin();
    }

    @EventTag(
            eventTag = "REFRESH_ALL_DATA"
    )
    public void receiveRefreshData() {
        Logger.d(LogTags.LOG, "WebViewBaseFragment |  REFRESH_ALL_DATA");
        // Reloads the current page when REFRESH_ALL_DATA is posted.
        this.browserView.reload();
    }

    public void setResultListener(OnResultListener listener) {
        this.resultListener = listener;
    }

    public void setUseSsgLive(boolean useSsgLive) {
        this.useSsgLive = useSsgLive;
    }

    @Override
    public void showAlertDialog(String message, final @NonNull JsResult result) {
        // Only an OK button, so the page's alert is always confirmed.
        new AlertDialogBuilder2(getFragmentActivity())
                .setMessage(message)
                .setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) (dialog, which) -> confirmJsAlert(result, dialog, which))
                .show();
    }

    @Override
    public void showConfirmDialog(String message, JsResult result) {
        // OK confirms and Cancel cancels the page's confirm call.
        new AlertDialogBuilder2(getFragmentActivity())
                .setMessage(message)
                .setPositiveButton(R.string.ok, (DialogInterface.OnClickListener) (dialog, which) -> confirmJsConfirm(result, dialog, which))
                .setNegativeButton(R.string.cancel, (DialogInterface.OnClickListener) (dialog, which) -> cancelJsConfirm(result, dialog, which))
                .show();
    }

    @Override
    public void update(Observable observable, Object arg) {
        Bundle bundle;
        // Only a ProfileNotifier with a Bundle argument is handled, and only type PROFILE_UPDATE
        // reloads the page.
        if ((observable instanceof ProfileNotifier) && arg instanceof Bundle) {
            bundle = (Bundle) arg;
            String type = bundle.getString(ProfileNotifier.TYPE);
            if ("PROFILE_UPDATE".equals(type) && this.browserView != null) {
                this.browserView.reload();
            }

        }
    }

    public final void openFileChooserSingle(ValueCallback<Uri> uploadMsg) {
        presenter.openFileChooser(this, uploadMsg, null);
    }

    public final void openFileChooserMulti(ValueCallback<Uri[]> filePathCallback) {
        presenter.openFileChooser(this, null, filePathCallback);
    }

    public final void initWebChromeClient() {
        BrowserChromeClient chromeClient = new BrowserChromeClient();
        chromeClient.setWebViewStateListener(this);
        chromeClient.setBrowserEventListener(this);
        browserView.setWebChromeClient(chromeClient);
    }

    public final void initWebViewClient() {
        final BrowserWebViewClient webViewClient = new BrowserWebViewClient();
        webViewClient.setOnBrowserEventListener(this);
        webViewClient.setOnBrowserWebViewStateListener(this);
        webViewClient.initView(browserView.getView());
        browserView.setWebViewClient(webViewClient);
        if (getArguments() != null && getArguments().getBoolean(PARAM_ADMIN_CUSTOM_URL_TEST, false)) {
            // Admin test mode: try to handle the given URL as a custom URL, then close this screen
            boolean isCustom = webViewClient.shouldOverrideUrlLoading(browserView.getView(), url);
            if (isCustom) {
                // Removal is posted to the main looper so it runs after the current call, which
                // happens during onCreateView, has returned.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        WebViewBaseFragment.this.removeFragment();
                    }
                });
            } else {
                // On failure the screen stays open and only a toast is shown.
                Toast.makeText(getFragmentActivity(), "Custom Url 처리 실패!", Toast.LENGTH_LONG).show();
            }
        }
    }

}
