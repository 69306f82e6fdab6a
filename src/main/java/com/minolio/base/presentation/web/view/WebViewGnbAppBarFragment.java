/*
 * Hosts a web page in a fragment framed by a GNB strip, a title bar and a bottom app bar, and
 * keeps those three in step with page callbacks, scrolling and the soft keyboard. The page drives
 * the chrome through listener callbacks that toggle views, switch visibility modes and rebuild
 * title-bar buttons from JSON. Scroll callbacks feed showMainAppBarWithDelay and
 * hideAppBarWithDelay, which share appBarState so that a request matching the current state is
 * dropped; both are blocked by the keyboard lock, and showing is also blocked by menuBarHidden. A
 * global-layout listener, added on resume and removed on pause, sets that keyboard lock.
 * Event-tagged methods reload or script the page when app-wide events arrive.
 */
package com.minolio.base.presentation.web.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.environs.SsgApplication;
import com.minolio.base.data.entity.ShareInfo;
import com.minolio.base.data.entity.WebOptionViewList;
import com.minolio.base.data.entity.like.LikeInfo;
import com.minolio.base.data.entity.web.WebCSInfo;
import com.minolio.base.presentation.appbar.view.containter.AppBarContainerWebView;
import com.minolio.base.presentation.gnb.GNBView;
import com.minolio.base.presentation.gnb.constants.SearchGNBMode;
import com.minolio.base.presentation.titlebar.WebTitleBarView;
import com.minolio.feature.search_old.data.entity.module.CartWebInfo;
import com.minolio.feature.search_old.data.entity.module.ModuleWebData;
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager;
import com.minolio.viewlib.observablescrollview.ObservableWebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppPopupManager;
import unnamed.JsScript;
import unnamed.GnbVisibilityController;
import unnamed.DisplayUtils;
import unnamed.EventTag;
import unnamed.FragmentUtils;
import kr.co.minolio.R;
import unnamed.KeyboardUtils;
import unnamed.JavascriptBridge;
import unnamed.TitleBarCallback;
import unnamed.AppBarEventListener;
import unnamed.WebViewReactingHelper;
import unnamed.SlidingConstants;
import unnamed.CartActions;
import unnamed.BrowserUiListener;
import unnamed.Logger;
import unnamed.StoreUrlUtils;
import unnamed.ReactingLogger;
import unnamed.ViewUtils;
import unnamed.MallManager;

/**
 * 웹뷰 + GNB + AppBar 를 갖는 페이지
 */
public class WebViewGnbAppBarFragment extends WebViewBaseFragment {
    public static final String PARAM_SHOW_GNB = "showGnb";
    public static final String PARAM_SHOW_APPBAR = "showAppBar";
    public final int appBarHeight = 53;
    /**
     * Pixel value compared with the web view's height in onScrollChanged; initView sets it to 1.2
     * times the display height, e.g. 2304 on a 1920 px display.
     */
    public float scrollThreshold;
    public GNBView gnbView;
    public WebTitleBarView titleBarView;
    public AppBarContainerWebView appBarContainer;
    /**
     * Read and written only by showMainAppBarWithDelay and hideAppBarWithDelay;
     * applyWebPageOptions shows the app bar without updating it.
     */
    public int appBarState = 0; // 0: show, 2: hide

    public View webViewWrap;

    public GnbVisibilityController gnbController;

    /**
     * Last mode applied by OnGnbTitleAppbarVisibleChecked, which ignores a repeat of it;
     * onCustomAppbarVisible sets a mode that switch does not handle, so the next mode passed there
     * is always applied.
     */
    public BrowserUiListener.AppbarVisible appBarVisibility = BrowserUiListener.AppbarVisible.VISIBLE_ALL;

    /**
     * Last keyboard state seen; keyboardListener acts only when the current state differs from it.
     */
    public boolean keyboardOpen;
    /**
     * While true, both app bar show and hide requests return early and onScrollChanged leaves the
     * top-button visibility alone.
     */
    public boolean appBarLockedByKeyboard;
    /**
     * Set by the two-argument OnAppBarMenuBarHide and cleared whenever a page starts loading;
     * while true, app bar show requests and floating-button type changes are ignored.
     */
    public boolean menuBarHidden;
    /**
     * Read from the "webViewForceTitle" argument; when non-empty, page-driven title changes are
     * ignored. Stays null without arguments, which TextUtils.isEmpty treats like "".
     */
    public String forceTitle;
    /**
     * Parsed from the page's JSON by applyCsInfo; null when parsing fails, and passed to reacting
     * logs and title-bar buttons.
     */
    public WebCSInfo csInfo;
    /**
     * Raised by the REFRESH_WEB_PAGE event and consumed, then cleared, by the next
     * onResumeFragment.
     */
    public boolean needsRefresh;
    public boolean customAppBar = false;

    /**
     * REFRESH_WEB_PAGE 이벤트 수신 후
     * onResume 시 웹 페이지 새로고침을 요청할 URL 목록
     */

    public String[] refreshUrls = {"/m/cart/dmsShpp.ssg", "/m/cart/shareShpp.ssg",};
    /**
     * Guards against adding keyboardListener twice or removing it when it was never added.
     */
    public boolean keyboardListenerAttached;

    /**
     * Runs on every layout pass of the fragment's view tree; handleKeyboardState is called only on
     * a transition, and keyboardOpen is updated afterwards so the handler runs once per change.
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            boolean isKeyboardOpen = KeyboardUtils.isKeyboardOpen(SsgApplication.sActivityContext);
            if (isKeyboardOpen != keyboardOpen) {
                handleKeyboardState(isKeyboardOpen);
                keyboardOpen = isKeyboardOpen;
            }
        }
    };

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Arguments are optional; without them forceTitle keeps its null default.
        if(getArguments() != null){
            forceTitle = getArguments().getString("webViewForceTitle", "");
        }

        getTrackingParam().setUsingLifeCycle(false);
        // Makes the window resize around the soft keyboard, which causes the layout passes
        // keyboardListener reacts to.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        fragmentView = inflater.inflate(R.layout.fragment_webview, container, false);
        // initView must finish before the view is returned, because later callbacks dereference
        // the GNB, title bar and app bar it looks up.
        initView(fragmentView);

        return fragmentView;
    }
    /**
     * 키보드 표시 여부에 따라 AppBar 잠금 상태 변경
     */
    public final void handleKeyboardState(boolean isKeyboardOpen) {
        if (appBarContainer != null) {
            if (isKeyboardOpen) {
                // 키보드 활성화
                hideAppBarWithDelay(0);
                appBarLockedByKeyboard = true;
                appBarContainer.hideFloatingBtns();
            } else {
                // 키보드 비활성화
                appBarLockedByKeyboard = false;
                showMainAppBar();
                appBarContainer.showFloatingBtns();
            }
        }
    }

    /**
     * The bundle becomes the fragment arguments that onCreateView reads for the forced title.
     */
    public static WebViewGnbAppBarFragment newInstance(final Bundle initData) {
        WebViewGnbAppBarFragment fragment = new WebViewGnbAppBarFragment();

        fragment.setArguments(initData);

        return fragment;
    }

    @Override
    public void onResumeFragment() {

        // A pending refresh sends the page's refresh script only when the current URL contains one
        // of refreshUrls, e.g. "…/m/cart/shareShpp.ssg?x=1" matches the second entry; the flag is
        // cleared either way, so a pending refresh on any other page is dropped.
        super.onResumeFragment();

        // 새로고침 요청이 있었을 경우 장바구니 페이지 새로고침
        if (needsRefresh) {
            WebView webView = browserView.getView();

            if (webView != null && webView.getUrl() != null) {
                for (String url : refreshUrls) {
                    if (webView.getUrl().contains(url)) {
                        JavascriptBridge.callJS(webView, JsScript.REFRESH_WEB_PAGE.getScript());
                        // Stops at the first match so the script is sent at most once per resume.
                        break;
                    }
                }
            }
            needsRefresh = false;
        }

        // The listener is detached while paused, so a keyboard that closed meanwhile would
        // otherwise leave the app bar locked.
        boolean isKeyboardOpen = KeyboardUtils.isKeyboardOpen(SsgApplication.sActivityContext);
        if (!isKeyboardOpen) {
            appBarLockedByKeyboard = false;
        }
        if (getView() != null) {
            if (!keyboardListenerAttached) {
                // Seeding keyboardOpen with the current state keeps the first layout pass after
                // attaching from reporting a false transition.
                keyboardOpen = KeyboardUtils.isKeyboardOpen(SsgApplication.sActivityContext);
                keyboardListenerAttached = true;
                getView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
            }
        }
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        // Detaching stops keyboard changes made while paused from moving the app bar; the recorded
        // state is reseeded on resume anyway.
        if (getView() != null && keyboardListenerAttached) {
            keyboardOpen = KeyboardUtils.isKeyboardOpen(SsgApplication.sActivityContext);
            keyboardListenerAttached = false;
            getView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void initView(View fragmentView) {
        super.initView(fragmentView);
        webViewWrap = fragmentView.findViewById(R.id.layout_webview_wrap);
        float st = DisplayUtils.getDisplayHeight(fragmentView.getContext()) * (0.6f * 2);
        scrollThreshold = st;

        // The GNB and the wrap view must be looked up before gnbController is built from them
        // below; the web view must be an ObservableWebView for the cast to succeed.
        initGnb(fragmentView);
        initTitleBar(fragmentView);
        initAppBar(fragmentView);

        gnbController = new GnbVisibilityController(gnbView, null, webViewWrap, (ObservableWebView) browserView.getView(), SlidingConstants.UPDOWN_SLIDING_DURATION);

        // 사이트 7013 은 GNB, 타이틀바를 숨김
        if ("7013".equals(getDisplayMall().getSiteNo())) {
            // The hide is posted to the web view's queue, so it runs after initView returns rather
            // than during view creation.
            browserView.getView().post(new Runnable() {
                @Override
                public void run() {
                    gnbController.hideGnb(0L);
                }
            });

            titleBarView.setVisibility(View.GONE);
            return;
        }
    }

    public final void initGnb(final View rootView) {

        gnbView = rootView.findViewById(R.id.mainGnb);
        // The GNB is drawn for the fragment's display mall.
        gnbView.updateView(getDisplayMall());
    }

    /**
     * Dispatches title-bar button types; any other type does nothing. BACK logs the header
     * reacting for the current csInfo and clears every title button before navigating back.
     */
    public final TitleBarCallback buttonClickListener = new TitleBarCallback() {
        @Override
        public void onClickButton(@NotNull String buttonType, @Nullable Object object) {
            switch (buttonType) {
                case "HOME":
                    FragmentUtils.showMallMain(SsgApplication.sActivityContext, MallManager.getPackageMall());
                    break;
                case "BACK":
                    ReactingLogger.sendReacting(WebViewReactingHelper.getWebViewHeaderBackReacting(csInfo));
                    titleBarView.removeAllButtons();
                    browserView.goBack();
                    break;
                case "SEARCH":
                    // applyCsInfo attaches a ModuleWebData to the SEARCH button, which opens
                    // search with that module's id and autocomplete URL; any other object, or
                    // none, opens the generic search home.
                    if (object != null && object instanceof ModuleWebData) {
                        SearchHomeLandingManager.INSTANCE.moveSearchHomeFromWeb(getDisplayMall(),
                                ((ModuleWebData) object).getModulePropId(),
                                ((ModuleWebData) object).getAutoCompleteUrl());
                    } else {
                        SearchHomeLandingManager.INSTANCE.loadFragment(getFragmentActivity(), getDisplayMall(), "", false, null,
                                new SearchHomeLandingManager.OptionalSettings(true, SearchGNBMode.FROM_NON_GNB));
                    }
                    break;

                case "CART":
                    CartActions.loadCartPage();
                    break;

                case "SELLERHOME_SEARCH":
                    // Calls a function the seller page defines; skipped when there is no web view.
                    WebView webView = browserView.getView();
                    if (webView != null) {
                        String script = "javascript:sellerSearch.openSearchBar()";
                        JavascriptBridge.callJS(webView, script);
                    }
                    break;
            }
        }
    };

    public final void initTitleBar(final View rootView) {
        titleBarView = rootView.findViewById(R.id.titlebar);
        // forceTitle was already read in onCreateView, so it is available here before the first
        // page title arrives.
        titleBarView.setBridgeCallback(this);
        titleBarView.addCallback(buttonClickListener);

        if (!TextUtils.isEmpty(forceTitle)) {
            titleBarView.setTitle(forceTitle);
        }
    }

    public final void initAppBar(final View rootView) {

        appBarContainer = rootView.findViewById(R.id.mainAppBar);

        appBarContainer.setAppBarEventListener(mAppBarEventListener);

        // The floating talk button is set up only when the container provides a talk app bar.
        if (null != appBarContainer.getSsgTalkAppbar()) {
            appBarContainer.initFloatingTalkButton(this);
        }
    }

    /**
     * Both overrides call the adapter's default first and skip the web view work when no browser
     * view exists.
     */
    public AppBarEventListener.Adapter mAppBarEventListener = new AppBarEventListener.Adapter() {
        @Override
        public void onAppbarGoBackClick() {
            super.onAppbarGoBackClick();

            if (null != browserView) {
                browserView.goBack();
            }
        }

        @Override
        public void onAppbarTopClick() {
            super.onAppbarTopClick();

            if (null != browserView) {
                // Scrolling to the top is followed by a show request, which still obeys the
                // keyboard lock and menuBarHidden.
                browserView.getView().flingScroll(0, 0);
                browserView.getView().scrollTo(0, 0);

                showMainAppBar();
            }
        }
    };

    public final boolean isSellerStorePage() {
        // Returns false whenever the mall, browser view, web view or URL is missing; otherwise the
        // decision is delegated to StoreUrlUtils.
        if (getDisplayMall() == null || browserView == null || browserView.getView() == null) {
            return false;
        }

        String url = browserView.getView().getUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return StoreUrlUtils.isSellerStoreUrl(getDisplayMall(), url);
    }

    public final boolean isBrandStorePage() {
        if (getDisplayMall() == null || browserView == null || browserView.getView() == null) {
            return false;
        }

        final String url = browserView.getView().getUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // Plain substring matching against three fixed host-and-path fragments, so query strings
        // and deeper paths also match.
        if (url.contains("emart.minolio.com/specialStore/") || url.contains("emart.minolio.com/page/brandStore/") || url.contains("emart.minolio.com/brandStore/")) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(int resId) {

        // The screen tag is set even when forceTitle suppresses the new title text.
        titleBarView.setTag(getScreen());

        if (TextUtils.isEmpty(forceTitle)) {
            titleBarView.setTitle(getString(resId));
        }
    }

    @Override
    public void setHomeButtonVisibility(int visibility) {
        // Any value other than VISIBLE, including INVISIBLE, removes the button.
        if (visibility == View.VISIBLE) {
            titleBarView.addButton("HOME");
        } else {
            titleBarView.removeButton("HOME");
        }
    }

    @Override
    public void setBackButtonVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            titleBarView.addButton("BACK");
        } else {
            titleBarView.removeButton("BACK");
        }
    }

    /**
     * 0, 3 : GNB 표기
     * 1, 4 : GNB 미표기, 타이틀바 표기
     * 2 : GNB, 타이틀바 미표기
     */
    @Override
    public void onVisibleGnbView(int visible) {
        // Modes 0 and 3 behave identically, as do 1 and 4; even where the title bar is shown,
        // seller and brand store pages hide it. Modes 1, 2 and 4 leave gnbView's own visibility to
        // the controller's hide. Any other value changes no view, and every call finally tells the
        // web view whether the GNB is visible, true only for 0 and 3.
        if (visible == 0) {
            gnbView.setVisibility(View.VISIBLE);

            if (isSellerStorePage() || isBrandStorePage()) {
                titleBarView.setVisibility(View.GONE);
            } else {
                titleBarView.setVisibility(View.VISIBLE);
            }
            updateGnbVisibility(true);
        } else if (visible == 1) {

            if (isSellerStorePage() || isBrandStorePage()) {
                titleBarView.setVisibility(View.GONE);
            } else {
                titleBarView.setVisibility(View.VISIBLE);
            }

            updateGnbVisibility(false);

        } else if (visible == 2) {

            titleBarView.setVisibility(View.GONE);

            updateGnbVisibility(false);
        } else if (visible == 3) {
            gnbView.setVisibility(View.VISIBLE);

            if (isSellerStorePage() || isBrandStorePage()) {
                titleBarView.setVisibility(View.GONE);
            } else {
                titleBarView.setVisibility(View.VISIBLE);
            }
            updateGnbVisibility(true);

        } else if (visible == 4) {
            if (isSellerStorePage() || isBrandStorePage()) {
                titleBarView.setVisibility(View.GONE);
            } else {
                titleBarView.setVisibility(View.VISIBLE);
            }

            updateGnbVisibility(false);
        }

        ((ObservableWebView) (browserView.getView())).setWebViewGNBVisibleType((visible == 0 || visible == 3));
    }

    public final void updateGnbVisibility(final boolean shouldShowGnb) {
        // Showing sets the visible type before the immediate show; hiding does the immediate hide
        // first and then sets the type.
        if (shouldShowGnb) {
            gnbController.setGnbVisibleType(0);
            gnbController.showGnb(0L);
        } else {
            gnbController.hideGnb(0L);
            gnbController.setGnbVisibleType(2);
        }
    }

    @Override
    public void onCustomAppbarVisible() {
        appBarVisibility = BrowserUiListener.AppbarVisible.VISIBLE_CUSTOM_APPBAR;
    }

    /**
     * 상단 Title 공유/스크랩 설정
     */
    public final void applyCsInfo(final String url) {

        // Empty input removes only CLIP and SHARE, leaving SEARCH and CART as they were. "{}"
        // removes them here and is still parsed; the result carries no clip or share info, so they
        // are removed again below.
        if (TextUtils.isEmpty(url)) {
            titleBarView.removeButton("CLIP");
            titleBarView.removeButton("SHARE");
        } else {

            if ("{}".equals(url)) {
                titleBarView.removeButton("CLIP");
                titleBarView.removeButton("SHARE");
            }

            final Gson gson = new Gson();
            csInfo = null;
            try {
                // Invalid JSON leaves csInfo null, which removes CLIP and SHARE and leaves SEARCH
                // and CART untouched.
                csInfo = gson.fromJson(url, WebCSInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (csInfo != null && csInfo.getClip_info() != null) {
                LikeInfo likeInfo = csInfo.getClip_info();
                // CLIP appears only when the clip info has a non-empty attnTgtIdnfNo1.
                if (likeInfo != null && !TextUtils.isEmpty(likeInfo.getAttnTgtIdnfNo1())) {
                    titleBarView.addButton("CLIP", likeInfo, WebViewReactingHelper.getWebViewHeaderLikeReacting(csInfo));
                } else {
                    titleBarView.removeButton("CLIP");
                }
            } else {
                titleBarView.removeButton("CLIP");
            }

            if (csInfo != null && csInfo.getShare_info() != null) {
                ShareInfo info = csInfo.getShare_info();

                // SHARE needs both a share URL and a share type; the whole csInfo is attached to
                // the button.
                if (info != null && !TextUtils.isEmpty(info.getSnsUrl()) && !TextUtils.isEmpty(info.getSnsShareType())) {
                    titleBarView.addButton("SHARE", csInfo, WebViewReactingHelper.getWebViewHeaderShareReacting(csInfo));
                } else {
                    titleBarView.removeButton("SHARE");
                }
            } else {
                titleBarView.removeButton("SHARE");
            }


            // SEARCH is only ever added here, never removed, so it persists until the title
            // buttons are cleared elsewhere.
            if (csInfo != null && csInfo.getModule_search_info() != null) {
                ModuleWebData moduleWebData = csInfo.getModule_search_info();
                if (moduleWebData.getModulePropId() != null) {
                    titleBarView.addButton("SEARCH", moduleWebData, null);
                }
            }

            // CART is shown only for visibleYn "Y"; when cart info is absent the button keeps its
            // current state.
            if (csInfo != null && csInfo.getCart_info() != null) {
                CartWebInfo cartWebInfo = csInfo.getCart_info();
                if (cartWebInfo != null && cartWebInfo.getVisibleYn().equals("Y")) {
                    titleBarView.addButton("CART", null, null);
                } else {
                    titleBarView.removeButton("CART");
                }
            }
        }
    }

    @Override
    public void OnTitleClipShareInfo(final String csInfo) {
        applyCsInfo(csInfo);
    }

    @Override
    public void OnGnbTitleAppbarVisibleChecked(final BrowserUiListener.AppbarVisible appBarVisible) {

        // Repeated identical modes are ignored, so views changed by other callbacks since the last
        // mode are not reset by a repeat.
        if (appBarVisibility == appBarVisible) {
            return;
        }

        appBarVisibility = appBarVisible;
        Logger.d("OnGnbTitleAppbarVisibleChecked : " + appBarVisible);
        switch (appBarVisible) {
            case VISIBLE_ALL:
                updateGnbVisibility(true);

                if (isSellerStorePage() || isBrandStorePage()) {
                    titleBarView.setVisibility(View.GONE);
                } else {
                    titleBarView.setVisibility(View.VISIBLE);
                }
                appBarContainer.setVisibility(View.VISIBLE);
                break;
            case GONE_GNB:
                updateGnbVisibility(false);
                if (isSellerStorePage() || isBrandStorePage()) {
                    titleBarView.setVisibility(View.GONE);
                } else {
                    titleBarView.setVisibility(View.VISIBLE);
                }
                appBarContainer.setVisibility(View.GONE);
                break;
            case GONE_ALL:
                updateGnbVisibility(false);
                titleBarView.setVisibility(View.GONE);
                appBarContainer.setVisibility(View.GONE);
                break;

            // These two modes change only the app bar container, leaving the GNB and title bar as
            // they are.
            case VISIBLE_APPBAR:
                appBarContainer.setVisibility(View.VISIBLE);
                break;

            case GONE_APPBAR:
                appBarContainer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnGnbCustomLayoutInit() {
        // Undoes the custom mode set by applyWebPageOptions and clears every title-bar button.
        customAppBar = false;
        appBarContainer.setTypeCustom(false);
        titleBarView.removeAllButtons();
    }

    @Override
    public void OnAppBarMenuBarHide(boolean gnbAvailable, boolean showAppBar) {
        // menuBarHidden takes showAppBar in both branches. In the second branch it is set before
        // the show request, so with showAppBar true the container becomes visible but the main app
        // bar is not shown.
        if (gnbAvailable) {
            hideAppBarWithDelay(0);
            appBarContainer.setVisibility(View.GONE);
            menuBarHidden = showAppBar;
        } else {
            menuBarHidden = showAppBar;
            appBarContainer.setVisibility(View.VISIBLE);
            showMainAppBarWithDelay(0);
        }
    }

    @Override
    public void OnTitleChanged(String title) {
        // Same rules as setTitle: the tag is always updated and forceTitle wins over the page's
        // title.
        titleBarView.setTag(getScreen());

        if (TextUtils.isEmpty(forceTitle)) {
            titleBarView.setTitle(title);
        }
    }

    @Override
    public void onVisibleWebPageOptionView(final WebOptionViewList option) {
        applyWebPageOptions(option);
    }

    public final void showMainAppBar() {
        // A null delay selects the container's methods that take no delay argument.
        showMainAppBarWithDelay(null);
    }

    public final void hideAppBar() {
        hideAppBarWithDelay(null);
    }

    public final void applyWebPageOptions(final WebOptionViewList option) {

        // A null option list leaves the current app bar and title bar untouched.
        if (option == null) {
            return;
        }

        customAppBar = true;
        appBarContainer.setTypeCustom(true);

        appBarContainer.setVisibility(View.VISIBLE);
        // Every app bar view is hidden before the new app bar, floating and title option lists are
        // applied, and the final show goes to the container directly, bypassing appBarState and
        // both locks.
        appBarContainer.goneAllView();
        appBarContainer.setAppBarViewType(option.getAppBarOptionList());
        appBarContainer.setFloatingViewType(option.getFloatingButtonList());
        titleBarView.setButtons(option.getTitleHeaderOptionList(), csInfo);

        appBarContainer.showMainAppBar();
    }

    public final void showMainAppBarWithDelay(Integer delay) {
        // Example: with appBarState 2 and no lock, a call sets it to 0 and shows the bar; a second
        // call then does nothing until a hide request changes the state.
        if (appBarLockedByKeyboard) {
            return;
        }

        // menuBar가 사라져 있는 상태
        if (menuBarHidden) {
            return;
        }

        if (appBarState != 0) {
            appBarState = 0;
            if (delay == null) {
                appBarContainer.showMainAppBar();
            } else {
                appBarContainer.showMainAppBar(delay);
            }
        }
    }

    public final void hideAppBarWithDelay(Integer delay) {
        // Unlike showing, hiding is not blocked by menuBarHidden.
        if (appBarLockedByKeyboard) {
            return;
        }

        if (appBarState != 2) {
            appBarState = 2;
            if (delay == null) {
                appBarContainer.hideMainAppBar();
            } else {
                appBarContainer.hideMainAppBar(delay);
            }
        }
    }

    @Override
    public void onVisibleFloatingButtonType(BrowserUiListener.FloatingButtonType viewType) {
        // While the menu bar is hidden, floating-button type changes are dropped rather than
        // queued.
        if (!menuBarHidden) {
            appBarContainer.setVisibleFloatingButtonType(viewType);
        }
    }

    @Override
    public void onDown() {
        // onDown and onUp both hide the GNB; nothing is posted when it is already GONE.
        if (gnbView.getVisibility() == View.GONE) {
            return;
        }
        browserView.getView().post(new Runnable() {
            @Override
            public void run() {
                gnbController.hideGnb();
            }
        });
    }

    @Override
    public void onUp() {
        if (gnbView.getVisibility() == View.GONE) {
            return;
        }

        browserView.getView().post(new Runnable() {
            @Override
            public void run() {
                gnbController.hideGnb();
            }
        });
    }

    @Override
    public void onTop() {
        if (gnbView.getVisibility() == View.GONE) {
            return;
        }

        // At the top of the page the GNB and app bar come back and the scroll-to-top button is
        // hidden.
        browserView.getView().post(new Runnable() {
            @Override
            public void run() {
                gnbController.showGnb();
                showMainAppBar();
                appBarContainer.changeTopAppBarScrollVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onScrollChanged(int left, int top, int oldleft, int oldtop) {

        // Positive when the content moves up toward the top, e.g. oldtop 150 and top 100 gives 50
        // and a show request; 100 to 150 gives -50 and a hide request.
        final int diff = oldtop - top;

        // Direction matters only when the web view is taller than scrollThreshold; otherwise every
        // scroll requests a hide. Both requests still check the keyboard lock themselves.
        if (scrollThreshold < ViewUtils.getViewHeight(browserView.getView(), true)) {
            if (diff < 0) {
                hideAppBar();
            } else {
                // 위쪽 스크롤 시 헤더 표시
                showMainAppBar();
            }
        } else {
            hideAppBar();
        }

        // [키보드 활성화] 잠금 상태일 경우 -> 스크롤/이동 무시
        if (appBarLockedByKeyboard) {
            return;
        }

        // 메뉴바가 숨김 상태일 경우 스크롤 위치(top = 0)에 대해 changeTopAppBarScrollVisibility 제어 불필요
        if (menuBarHidden) {
            return;
        }

        // The scroll-to-top button is hidden only at position 0 and shown at any other offset.
        if (top == 0) {
            appBarContainer.changeTopAppBarScrollVisibility(View.GONE);
        } else {
            appBarContainer.changeTopAppBarScrollVisibility(View.VISIBLE);
        }
    }

    /**
     * web page finish
     *
     * @param view
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The bottom margin is left alone for URLs that AppPopupManager lists.
        if (!AppPopupManager.checkNoUseWebviewResizeUrls(url)) {
            adjustWebViewBottomMargin(view);
        }
    }

    /**
     * web page start
     *
     * @param view
     * @param url
     * @param favicon
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each new page clears menuBarHidden, so app bar show requests work again until the page
        // hides the menu bar once more.
        menuBarHidden = false;
    }

    /**
     * Resets the bottom margin, then after 500 ms compares the web view's height with its content
     * height converted to pixels by the screen density. If the gap is smaller than the 53 dp app
     * bar, the margin becomes the shortfall: at density 3 the app bar is 159 px, so a 2000 px view
     * with 650 units of content (1950 px) gives a gap of 50 and a margin of 109.
     */
    public final void adjustWebViewBottomMargin(final WebView webView) {
        // 화면 높이 조절을 위해 웹뷰 하단 마진 조정
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
        if (layoutParams != null) {
            // Layout params are reassigned only when the margin actually changes.
            if (layoutParams.bottomMargin != 0) {
                layoutParams.bottomMargin = 0;
                webView.setLayoutParams(layoutParams);
            }


            // The delay gives the page time to report its content height after loading finishes;
            // the Handler posts to the current thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int dp = 53;

                    float appbarHeightPx = DisplayUtils.dpToPx(SsgApplication.sActivityContext, dp);

                    float scale = SsgApplication.sActivityContext.getResources().getDisplayMetrics().density;
                    float webviewViewHeight = webView.getHeight();
                    //해당 기기의 density 값을 알아낸다. 더 간편한 방법으로 원래 content 높이와 비교 가능

                    float webviewContentHeight = (float) webView.getContentHeight() * (float) scale;

                    float height = Math.abs(webviewViewHeight - webviewContentHeight);

                    if (appbarHeightPx > height) {
                        layoutParams.bottomMargin = (int) (appbarHeightPx - height);
                        webView.setLayoutParams(layoutParams);
                    }
                }
            }, 500);
        }
    }

    /**
     * 리뷰 등록 성공 시 리뷰 목록 페이지이면 새로고침
     *
     * @param data
     */
    @EventTag(eventTag = "REVIEW_REG_SUCCESS")
    public void successReviewReg(String data) {

        WebView webView = browserView.getView();
        // Only a page whose URL contains the review list path is reloaded.
        if (webView.getUrl().contains("activityMng/pdtEvalList.ssg"))
            browserView.reload();
    }

    @EventTag(eventTag = "REFRESH_WEB_PAGE")
    public void refreshWebPage() {
        // The refresh is deferred until the fragment resumes; see onResumeFragment.
        needsRefresh = true;
    }

    /**
     * callType 이 1 이면 최상단 프래그먼트가 아닐 때만 새로고침
     */
    @EventTag(eventTag = "RELOAD_MALL_SWIPE_MENU_DATA")
    public void reloadWebView(Object networkObject) {
        // The payload must be an Integer; callType 1 reloads only when this fragment is not on top
        // of the stack, and any other value always reloads.
        int callType = (int) networkObject;
        if (callType != 1) {
            browserView.reload();
        } else if (!FragmentUtils.isTopFragmentInStack(SsgApplication.sActivityContext, getTag())) {
            browserView.reload();
        }
    }

    @EventTag(eventTag = "TRIP_SEND_PASSPORT_DATA")
    public void receivePassport(Object networkObject) {
        // Non-String payloads and empty strings are ignored; otherwise the payload is run as
        // script in the page.
        if (networkObject instanceof String) {
            if (!TextUtils.isEmpty(networkObject.toString()) && browserView.getView() != null) {
                String script = "javascript:" + networkObject;
                JavascriptBridge.callJS(browserView.getView(), script);
            }
        }
    }

    @Override
    public void OnAppBarMenuBarHide(boolean gnbAvailable) {
        // Unlike the two-argument overload, this leaves menuBarHidden and the container's
        // visibility unchanged.
        if (gnbAvailable) {
            hideAppBarWithDelay(0);
        } else {
            showMainAppBarWithDelay(0);
        }
    }
}
