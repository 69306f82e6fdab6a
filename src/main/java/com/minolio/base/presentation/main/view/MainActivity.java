/*
 * Hosts the app's fragment-based screen stack. onCreate shows a splash fragment and the first mall
 * main. When the splash reports network completion, startMainInit launches MainInitThread, which
 * finishes setup in timed stages. Back presses go through onBackPressed into a DoubleBackHandler
 * whose single-click branch pops live-commerce, stacked or root fragments, or else asks to exit.
 * The presenter is created in onCreate, driven by lifecycle callbacks and by @EventTag methods
 * registered on the EventBus, and calls back into the MainView methods here to show popups. The
 * splashCompleted flag gates most resume, pause and back handling, and one connectivityReceiver
 * instance is shared between system and local broadcast registration.
 */
package com.minolio.base.presentation.main.view;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.minolio.base.SsgApplication;
import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ssgtalk.ReqTalkAccountLogout;
import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ChannelPopupItem;
import com.minolio.base.data.entity.EmorningPopup;
import com.minolio.base.data.entity.MainPopupItem;
import com.minolio.base.infrastructure.receiver.SsgAppsBroadcastReceiver;
import com.minolio.base.presentation.BaseActivity;
import com.minolio.base.presentation.BaseFragment;
import com.minolio.base.presentation.common.popup.fullpopup.ChannelPopupFragment;
import com.minolio.base.presentation.common.popup.fullpopup.EMorningPopupFragment;
import com.minolio.base.presentation.common.popup.fullpopup.MainTutorialFragment;
import com.minolio.base.presentation.common.popup.fullpopup.NoticePopupFragment;
import com.minolio.base.presentation.common.popup.fullpopup.OmniPopupFragment;
import com.minolio.base.presentation.common.popup.fullpopup.PromotionPopupFragment;
import com.minolio.base.presentation.common.popup.fullpopup.UpdatePopupActivity;
import com.minolio.base.presentation.intro.view.SplashFragment;
import com.minolio.base.presentation.login.presentation.gate.view.LoginFragment;
import com.minolio.base.presentation.main.livecommerce.LiveCommerceWebViewFragment;
import com.minolio.base.presentation.main.presenter.MainActivityPresenter;
import com.minolio.base.presentation.mallmain.MallMainFragment;
import com.minolio.base.presentation.ssgtalk.view.TalkMessageHeaderFragment;
import com.minolio.base.presentation.web.view.WebViewBaseFragment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.EventSubscriber;
import unnamed.AccessibilityHelper;
import unnamed.AdminToolbar;
import unnamed.AdvertCookieManager;
import unnamed.AlertDialogBuilder2;
import unnamed.AppConfig;
import unnamed.AppDataStore;
import unnamed.AppJobManager;
import unnamed.AppPopupManager;
import unnamed.SsgPrefs;
import unnamed.AppRestarter;
import unnamed.AppForegroundTracker;
import unnamed.Analytics;
import unnamed.BridgeCallback;
import unnamed.ChannelBannerManager;
import unnamed.ClassUtils;
import kr.co.minolio.R;
import unnamed.CollectViewState;
import unnamed.CommandManager;
import unnamed.ContentViewUtils;
import unnamed.CountRequester;
import unnamed.DataRequest;
import unnamed.DebugSettings;
import unnamed.DeepLinkCache;
import unnamed.DeviceState;
import unnamed.DeviceUtils2;
import com.melvetix.data.DisplayMall;
import unnamed.DoubleBackHandler;
import unnamed.Domains;
import unnamed.EventBus;
import unnamed.EventReactor;
import unnamed.EventTag;
import unnamed.FcmTokenStore;
import unnamed.FragmentNavigator;
import unnamed.FragmentUtils;
import unnamed.ImageLoader;
import unnamed.KeyChainManager;
import unnamed.KeepFilterManager;
import unnamed.LeftMenuJsonCache;
import unnamed.LoadingView2;
import unnamed.LogTags;
import unnamed.Logger;
import unnamed.LoginChecker;
import unnamed.LoginTokenBroadcaster;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.MallChangeListener;
import unnamed.MallManager;
import unnamed.MainCallbacks;
import unnamed.MonitoringSettings;
import unnamed.PermissionUtils2;
import unnamed.PermissionHelper;
import unnamed.PopupKeyFilter;
import unnamed.PopupListener;
import unnamed.PostLoginCommand;
import unnamed.ScreenHost;
import unnamed.ShortcutManager;
import unnamed.StringHelper;
import unnamed.SyncManager;
import unnamed.SystemBarTheme;
import unnamed.TalkCommand;
import unnamed.TalkManager;
import unnamed.ThemeFileManager;
import unnamed.ThemeGnb;
import unnamed.ThemeProduct;
import unnamed.TopScreenBackHandler;
import unnamed.TraceLogger;
import unnamed.VideoEventBus;
import unnamed.WebViewManager;

/**
 * Abstract because subclasses supply the splash fragment through getSplashFragment. It implements
 * several callback interfaces so the presenter, splash, popup, mall manager, event bus and
 * permission helpers can all call back into this one activity.
 */
public abstract class MainActivity extends BaseActivity implements MainView, MainCallbacks, SplashFragment.SplashListener, PopupListener, MallChangeListener, EventSubscriber, PermissionUtils2.PermissionCallbacks {


    /**
     * Set to true only in onCompletedLandingOnSplash. Until then, onResume and onPause stop right
     * after their presenter calls, and a back press goes straight to finishApp2.
     */
    public boolean splashCompleted = false;
    /**
     * Stays null when onCreate returns early on a restart path, which is why onResume, onPause,
     * onNewIntent and finishApp2 check for null before using it.
     */
    public MainPresenter presenter;
    /**
     * Built in the constructor. Its listener separates a single back press, which walks the
     * fragment stack, from a double press, which goes straight to the exit dialog.
     */
    public DoubleBackHandler backPressHandler;

    /**
     * Created only when AppConfig.DEBUG is set and otherwise left null. MainInitThread shows it
     * later, and the screen events refresh it.
     */
    public AdminToolbar adminToolbar;
    public Thread mainInitThread;

    /**
     * Created only by registerConnectivityReceiver, which runs from MainInitThread after both
     * sleeps, so it is null for roughly the first 2.7 seconds after main init starts. The same
     * object is also registered with LocalBroadcastManager.
     */
    public BroadcastReceiver connectivityReceiver;
    /**
     * Created lazily on the first SHOW_GLOBAL_LOADING_VIEW event and reused until
     * ABORT_GLOBAL_LOADING_VIEW drops it. While it is showing, onBackPressed ignores the back key.
     */
    public LoadingView2 globalLoadingView;

    public static final String EXTRA_KEY_IS_FROM_NOTIFICATION = "IS_FROM_NOTIFICATION";
    public static final String EXTRA_KEY_IS_EXTERNAL_INFLOW = "IS_EXTERNAL_INFLOW";


    public MainActivity() {
        // The single-click handler checks three cases in order: the live-commerce area first, then
        // a stack with more than one fragment, then the last remaining root fragment.
        this.backPressHandler = new DoubleBackHandler(new DoubleBackHandler.DoubleBackListener() {
            @Override
            public void onBackSingleClick() {
                Logger.d("JMHONG : onBackSingleClick()");

                // A fragment in the live area that is not a LiveCommerceWebViewFragment is removed
                // outright. An expanded live player handles back itself. A minimized player is
                // removed only when it is the sole stack entry; otherwise handling falls through
                // to the normal stack below.
                Fragment liveCommerceFragment = FragmentUtils.getTopFragmentAtSsgLiveArea(MainActivity.this);
                if(liveCommerceFragment != null) {
                    if(!(liveCommerceFragment instanceof LiveCommerceWebViewFragment)) {
                        FragmentUtils.liveScreenRemove(MainActivity.this, liveCommerceFragment.getTag());
                        return;
                    }
                    if (!((LiveCommerceWebViewFragment) liveCommerceFragment).isMinimized()) {
                        ((BaseFragment) liveCommerceFragment).onBackPressed();
                        return;
                    }
                    // 만약 최소화 상태이며 남은 프래그먼트가 1개일 경우 동영상 종료 프로세스 실행
                    if (FragmentUtils.getStackCount() == 1) {
                        FragmentUtils.liveScreenRemove(MainActivity.this, liveCommerceFragment.getTag());
                        return;
                    }
                }

                Fragment topFragment = FragmentUtils.getTopFragment(MainActivity.this);
                // With two or more fragments, only a ScreenHost on top is handled. Any other top
                // fragment makes a single back press do nothing here.
                if (FragmentUtils.getStackCount() > 1) {
                    if (topFragment instanceof ScreenHost) {
                        // Leaving the login screen by back clears the stored return URL, so it is
                        // not loaded later.
                        if(topFragment instanceof LoginFragment) {
                            WebViewManager.get().setReturnUrl(null);
                        }
                        // Talk screens also pass the back press to the talk message header
                        // fragment, if one is found, before the screen itself handles it.
                        if (FragmentNavigator.isTalkFragmentByTag(topFragment.getTag())) {
                            Fragment talkMessageHeaderFragment = FragmentNavigator.getTalkMessageHeader(MainActivity.this);
                            if (talkMessageHeaderFragment instanceof TalkMessageHeaderFragment) {
                                ((TalkMessageHeaderFragment) talkMessageHeaderFragment).onBackPressed();
                            }
                        }
                        // A false result means the screen did not consume the press, so one stack
                        // entry is popped.
                        if (!((ScreenHost) topFragment).onBackPressed()) {
                            FragmentUtils.back(MainActivity.this);
                        }
                    }
                } else {
                    // For a single remaining fragment: a BaseFragment that is not removed as a
                    // group handles back or is popped. A group-removed fragment, a
                    // non-BaseFragment or no fragment at all leads to the exit dialog instead.
                    if (topFragment instanceof BaseFragment) {
                        if (!((BaseFragment) topFragment).isRemoveAsGroup()) {
                            if (!((BaseFragment) topFragment).onBackPressed()) {
                                FragmentUtils.back(MainActivity.this);
                            }
                            return;
                        }
                    }
                    showExitConfirmDialog();
                }
            }

            @Override
            public void onBackDoubleClick() {
                Logger.d("JMHONG : onBackDoubleClick()");
                showExitConfirmDialog();
            }
        });
    }

    /**
     * Receives the launch intent's extras, which showSplash passes as null when there is no intent
     * or it carries no extras.
     */
    public abstract SplashFragment getSplashFragment(Bundle extras);
    /**
     * Chooses the first mall main. Example: the package mall's site number is "6004" and the
     * extras hold dl_site_no "6009". The four deep-link extras are then removed and a "6009"
     * DisplayMall becomes the first main. Every other case, including null extras, uses the
     * package mall.
     */
    public final void showFirstMallMain() {
        Bundle extras = getIntent().getExtras();
        DisplayMall firstMall = MallManager.getPackageMall();
        if (extras != null) {
            // 6004 매장으로 시작했는데 딥링크 사이트가 6009인 경우 6009 매장을 첫 메인으로 보여준다
            if (TextUtils.equals(firstMall.getSiteNo(), "6004")) {
                if (TextUtils.equals(extras.getString("dl_site_no"), "6009")) {
                    // Removing these keys from the activity's intent means later reads of
                    // getIntent() no longer see this deep link, since showing the "6009" main
                    // already acts on it.
                    getIntent().removeExtra("dl_type");
                    getIntent().removeExtra("dl_action");
                    getIntent().removeExtra("dl_site_no");
                    getIntent().removeExtra("dl_mc_ckwhere");
                    firstMall = new DisplayMall("6009");
                    FragmentUtils.replaceFirstMain(this, MallMainFragment.Companion.newInstance(firstMall, null, null));
                    return;
                }
            }
        }
        FragmentUtils.replaceFirstMain(this, MallMainFragment.Companion.newInstance(MallManager.getPackageMall(), null, null));
    }

    /**
     * Runs from onCompletedNetOnSplash. Registering as a mall change listener here is what routes
     * onChangeMall and onChangeMallCompleted to this activity; finishApp2 removes all listeners
     * again.
     */
    public final void startMainInit() {
        LeftMenuJsonCache.loadLeftMenuUrl(MallManager.getPackageMall());

        ChannelBannerManager.getInstance().release();
        presenter.setExternalInflowMode(getIntent());
        updateSwipeMenu(false);
        MallManager.addChangeMallListener(this);

        // Posting to the main looper defers the tutorial until the current main-thread message
        // finishes.
        if (SsgPrefs.willShowMainTutorial()) new Handler(Looper.getMainLooper()).post(() -> showTutorialPopup());

        // The thread holds only weak references to the activity, presenter and application, and
        // checks them again after each sleep.
        this.mainInitThread = new MainInitThread(this, this.presenter, (SsgApplication) getApplication());
        this.mainInitThread.start();

        Analytics.logEvent("app_start");
    }

    /**
     * Null or empty URLs are ignored. The no-argument Handler binds to the calling thread's
     * looper, so this must be called from a looper thread, and the load runs after the current
     * message completes.
     */
    public final void loadUrlAfterPost(String url) {
        if (!TextUtils.isEmpty(url)) {
            new Handler().post(()-> loadUrlInMain(url));
        }
    }

    public static void loadUrlInMain(String url) {
        WebViewManager.get().loadUrl(url);
    }

    /**
     * Shows the trip popup at most once while AppDataStore.isFirstEnterTrip stays false, and only
     * when no promotion popup key is stored. The flag is cleared before posting, so a second call
     * before the post runs cannot queue another popup.
     */
    public final void showTripServicePopupIfNeeded() {
        ArrayList<MainPopupItem> tripPopupItem = AppDataStore.getTripServicePopup();
        if (tripPopupItem == null) return;
        String key = SsgPrefs.getPromotionPopupKey();

        if(AppDataStore.isFirstEnterTrip && TextUtils.isEmpty(key)) {
            AppDataStore.isFirstEnterTrip = false;
            new Handler().post(() -> showTripPromotionPopup(tripPopupItem));
        }
    }

    /**
     * Cases, checked in order: a stored version below zero saves the current version and clears
     * the theme files; a stored 0 does nothing; a positive stored version saves and clears only
     * when the current code is higher. Example: stored 120, current 121, so the versions are
     * updated and both theme files are deleted; stored 121, current 121, so nothing happens.
     */
    public final void checkAppVersionAndClearThemeCache() {
        // 첫 실행이거나 버전이 올라간 경우 버전을 저장하고 테마 파일을 삭제한다
        int version = DeviceUtils2.getVersionCode();
        int lastVersion = SsgPrefs.getAppVersion();
        if (lastVersion < 0 || (lastVersion > 0 && version > lastVersion)) {
            SsgPrefs.setAppVersion(version);
            // The theme product and GNB versions are recorded together with the app version, so
            // they match the cache state after the deletions below.
            SsgPrefs.setThemeProductVersion(ThemeProduct.INSTANCE.getVersion());
            SsgPrefs.setThemeGnbVersion(ThemeGnb.INSTANCE.getVersion());
            File file;
            file = new File(ThemeFileManager.INSTANCE.getThemeProductFilePath());
            // The result of delete() is ignored, so a file that does not exist causes no error.
            file.delete();
            file = new File(ThemeFileManager.INSTANCE.getThemeGnbFilePath());
            file.delete();
        }
    }

    /**
     * The promotion popup is tied to the package mall, while the trip variant below uses the
     * currently displayed mall and the TRIP popup type.
     */
    private void showPromotionPopup(ArrayList<MainPopupItem> items) {
        FragmentUtils.addScreen(this, PromotionPopupFragment.newInstance(MallManager.getPackageMall(), items));
    }
    private void showTripPromotionPopup(ArrayList<MainPopupItem> items){
        FragmentUtils.addScreen(this, PromotionPopupFragment.newInstance(MallManager.getTopDisplayMall(), items, PromotionPopupFragment.PopupType.TRIP));
    }

    /**
     * Runs a pending command only when one exists, has not ended and is a PostLoginCommand.
     * receiveLoginFinish calls it as its last step, so the command sees the refreshed login state.
     */
    public final void executePostLoginCommand() {
        if (!CommandManager.getInstance().isCommand()) return;
        if (CommandManager.getInstance().isEnded()) return;

        if(CommandManager.getInstance().getCommand() instanceof PostLoginCommand) {
            CommandManager.executePostLogin(CommandManager.getInstance().getCommand());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TraceLogger.v("SsgTimeCheck", String.format("[%s] %s", this.getClass().getSimpleName(), "onCreate start"));
        // These static flags are shared through AppForegroundTracker and are reset on every
        // create, including a recreated activity.
        AppForegroundTracker.sIsAppRunning = true;
        AppForegroundTracker.sIsFirstAdobeWebCall = true;

        LoginChecker.setAppDvicCdCookie();

        ContentViewUtils.setSsgContentView(this);

        // A non-null savedInstanceState means the activity is being recreated by the system rather
        // than launched fresh.
        if (savedInstanceState != null) {
            float fontScale = SsgPrefs.getFontScale();
            // A stored scale of 0 skips this check. Any other stored value that differs from the
            // current configuration finishes this activity and starts the launch intent again.
            if (fontScale != 0 && fontScale != getResources().getConfiguration().fontScale) {
                // 폰트 배율이 바뀐 경우 앱을 다시 시작한다
                finish();
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                startActivity(intent);
                return;
            }

            // 복원되었는데 데이터가 초기화되어 있다면 어플을 다시 시작함.
            if (AppDataStore.getCommonMenu() == null) {
                // The cached deep-link bundle is copied into the relaunch intent so the link
                // survives the restart. finishAffinity closes the task's activities before the
                // fresh start. When no launch intent exists, the method still returns without
                // creating a presenter.
                DeepLinkCache deepLinkCache = DeepLinkCache.getInstance();
                Bundle bundle = deepLinkCache.getBundle();
                Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (i != null) {
                    if (bundle != null) {
                        i.putExtras(bundle);
                    }
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    finishAffinity();
                    startActivity(i);
                }
                return;
            }
        }

        // Resets FragmentUtils' stack state before the splash and first main are added.
        FragmentUtils.release();

        // This activity-level bridge supplies only the top display mall and this activity;
        // getScreen and getViewLifecycleOwner return null.
        this.presenter = new MainActivityPresenter(this, new BridgeCallback() {

            @Override
            public DisplayMall getDisplayMall() {
                return MallManager.getTopDisplayMall();
            }

            @Override
            public FragmentActivity getFragmentActivity() {
                return MainActivity.this;
            }

			@Override
            public BaseFragment getScreen() {
                return null;
            }

            @Override
            public LifecycleOwner getViewLifecycleOwner() {
                return null;
            }

        });

        LoginChecker.removeAuthSessionCookies();

        // Creating the FCM tokens here, before main init, gives MainInitThread a chance to find
        // both tokens non-empty when it decides whether to request the PUSH count.
        createFcmTokens();
        // The splash is added before the first mall main is placed, and it stays until
        // onCompletedLandingOnSplash removes its parent view.
        this.showSplash();

        this.checkAppVersionAndClearThemeCache();

        // The config request and the login-token broadcast are repeated in onResume after the
        // splash completes.
        AppPopupManager.requestSsgConfig();

        LoginTokenBroadcaster.sendBroadcastLoginToken();
        this.showFirstMallMain();

        AppJobManager.getInstance().doOnCreateJob(this);

        if (AppConfig.DEBUG) {
            this.adminToolbar = new AdminToolbar(this);
        }

        presenter.sendAppDeviceInfo();
        TraceLogger.v("SsgTimeCheck", String.format("[%s] %s", this.getClass().getSimpleName(), "onCreate end"));
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this.presenter == null) return;
        this.presenter.processOnResume();

        if (!this.splashCompleted) {
            Logger.d("JMHONG : Intro is not complete......");
            return;
        }

        // Closing a system permission dialog resumes the activity. The flag is consumed once, and
        // that one resume skips the foreground work.
        if (AppForegroundTracker.sIsShowingPermissionDialog) { // 권한체크시 리셋
            AppForegroundTracker.sIsShowingPermissionDialog = false;
            return;
        }

        // Paired with the unregister call in onPause. It does nothing while connectivityReceiver
        // is still null.
        registerLocalBroadcastReceiver();

        Logger.d("JMHONG : onResume()");
        this.presenter.processForegroundMain();

        // The deep link is handled with the application's stored activity context, which comes
        // from the intent stored by onNewIntent or the original launch.
        this.presenter.actionSsgDeepLink(SsgApplication.sActivityContext);

        if (this.adminToolbar != null) {
            this.adminToolbar.updateAdminToolbar();
        }

        AppPopupManager.requestSsgConfig();

        LoginTokenBroadcaster.sendBroadcastLoginToken();
    }


    @Override
    public void onPause() {
        super.onPause();

        if (this.presenter == null) return;
        this.presenter.processOnPause();

        if (!this.splashCompleted) {
            Logger.d("JMHONG : Intro is not complete......");
            return;
        }
        unregisterLocalBroadcastReceiver();

        Logger.d("JMHONG : onPause()");

        this.presenter.processBackgroundMain();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppForegroundTracker.wasInBackground = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sent on every stop, so video listeners are told to stop whenever the activity leaves
        // view.
        VideoEventBus.get().send("VIDEO_STOP");
        AppForegroundTracker.wasInBackground = true;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // UI가 숨겨진 경우를 제외하고 이미지 메모리 캐시를 비운다
        if (level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            ImageLoader.clearMemoryCaches();
            ImageLoader.clearMemoryCaches();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (this.presenter == null) {
            return;
        }

        this.presenter.setExternalInflowMode(intent);
        this.setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("JMHONG : onActivityResult()");

        if (requestCode == 1001) {
            if (data == null || data.getData() == null) return;

            Fragment last = FragmentUtils.getTopFragment(this);
            if (last instanceof WebViewBaseFragment) {
                last.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DeviceState.getInstance().setConfiguration(newConfig);
    }

    @Override
    public void onBackPressed() {
        Logger.d("JMHONG : onBackPressed");

        // 인트로 진행중일경우 백키 예외처리
        if (!splashCompleted) {
            finishApp2();
            return;
        }

        // 로딩 중인 경우 시스템 백버튼을 막는다
        if (globalLoadingView != null && globalLoadingView.isShowing()) {
            return;
        }

        // AlwaysOnTop Fragment 단독 스택의 경우 Double Back Handler 호출
        if (FragmentUtils.getTopFragmentAtAlwaysOnTopArea(this) != null) {
            this.backPressHandler.onBackPressed();
            return;
        }

        if (TopScreenBackHandler.INSTANCE.onBackPressed()) {
            return;
        }

        this.backPressHandler.onBackPressed();
    }

    @Override
    public void onDestroy() {
        Logger.d("JMHONG : onDestroy()");
        // finishApp2 unregisters this receiver but does not clear the field, so a non-null value
        // here does not mean it is still registered.
        if (connectivityReceiver != null) {
            try {
                unregisterReceiver(connectivityReceiver);
            } catch (IllegalArgumentException e) {
                // Already unregistered on the exit path.
            }
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        Logger.d("JMHONG : finish()");
        super.finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A back key release while an always-on-top fragment exists is routed to onBackPressed and
        // consumed. Other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment alwaysOnTopFragment = FragmentUtils.getTopFragmentAtAlwaysOnTopArea(this);
            if (alwaysOnTopFragment != null) {
                onBackPressed();
                return true;
            }

        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        DeviceState.getInstance().setIsMultiWindow(isInMultiWindowMode);
    }

    @Override
    public void onChangeMall(DisplayMall displayMall, DisplayMall preDisplayMall, boolean bAdd) {
        Logger.d("JMHONG_MALL : onChangeMall() " + MallManager.getMallName(displayMall.getOrigin()) + ", bAdd = " + bAdd + ", preDisplayMall = " + (preDisplayMall != null ? preDisplayMall.getOrigin() : "null"));

        if (displayMall.isAdvertMallTab()) {
            if (!bAdd) {
                AdvertCookieManager.addCookieByReqGnbAdvertStatus(displayMall);
            }

            AdvertCookieManager.setAdvertMallTabSystemBarTheme();
            LeftMenuJsonCache.loadLeftMenuJson(displayMall);

        } else { // 광고매장이 아닌 경우에는 removeCookie를 호출 합니다.

            if(preDisplayMall != null && preDisplayMall.isAdvertMallTab()) AdvertCookieManager.removeCookieByReqGnbAdvertStatus(displayMall);

            SystemBarTheme.setSystemBarTheme(displayMall.getSiteNo());
            // A newly added mall fetches its left menu and channel banner. A restored mall skips
            // loading, so the restore event replays the delivery message instead.
            if (bAdd) {

                // 좌측메뉴 현재 매장 요청
                LeftMenuJsonCache.loadLeftMenuJson(displayMall);

                // 현재 매장의 채널배너만 요청
                ChannelBannerManager.getInstance().requestChannelBanner(displayMall.getSiteNo());
            } else {
                // 복원의 경우는 로딩이 안되기때문에 배송 메세지를 복원한다.
                EventBus.get().send("RESTORE_DELIVERY_MSG", displayMall);
            }
        }
    }

    @Override
    public void onChangeMallCompleted(DisplayMall displayMall) {
        Logger.i("JMHONG_MALL : onChangeMallCompleted() " + displayMall);

        if (displayMall.getSiteNo().equals("7009") && !displayMall.isAdvertMallTab()) {
            if (FragmentUtils.isTopFragmentInStack(this, MallMainFragment.class)) {
                this.showEMorningServicePopup();
            } else {
                this.showEMorningNoticePopup();
            }
        }

        if ("7013".equals(displayMall.getSiteNo())) {
            if (FragmentUtils.isTopFragmentInStack(this, MallMainFragment.class)) {
                this.showTripServicePopupIfNeeded();
            }
        }
    }

    @Override
    public void updateSwipeMenu(boolean isLogin) {
        EventBus.get().send("REFRESH_MALL_MAIN_UI", isLogin);
    }

    @Override
    public void showLoginTargetPopup(final ArrayList<MainPopupItem> items) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ArrayList<MainPopupItem> popupItemList = PopupKeyFilter.checkPopupKey(items);
                if (popupItemList == null || popupItemList.size() <= 0) {
                    return;
                } else {
                    FragmentUtils.addScreen(MainActivity.this, PromotionPopupFragment.newInstance(MallManager.getPackageMall(), popupItemList, PromotionPopupFragment.PopupType.TARGET));
                }
            }
        });
    }


    /**
     * Skipped when the popup is already stacked, user info is missing, the popup list is empty, or
     * the user's flag is "Y" in any case.
     */
    public void showEMorningNoticePopup() {
        if (FragmentUtils.isExistInStack(EMorningPopupFragment.class)) return;
        if (AppDataStore.getUserInfo() == null ||
                AppDataStore.getEmorningDeliveryPopup() == null ||
                AppDataStore.getEmorningDeliveryPopup().size() == 0
        ) return;

        // 이미 이머닝서비스 등록완료 된 사용자에 대한 비지니스로직 예외처리
        if ("Y".equalsIgnoreCase(AppDataStore.getUserInfo().getGmSaleStrYn()))
            return;

        // The stored value is a hide-until time in milliseconds, and -1 means no hide is set.
        // Example: a stored value one hour ahead gives a positive diff, so nothing shows; a stored
        // value from yesterday gives a negative diff, so the popup is posted.
        long invisible = SsgPrefs.getTimeInvisibleEmPopup();
        long today = new Date(System.currentTimeMillis()).getTime();
        long diff = invisible - today;

        if (invisible == -1 || diff < 0) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // The list is read again when the runnable runs, so it reflects the data at
                    // display time.
                    ArrayList<EmorningPopup> items = AppDataStore.getEmorningDeliveryPopup();
                    FragmentUtils.addScreen(MainActivity.this, EMorningPopupFragment.newInstance(MallManager.getTopDisplayMall(), items));
                }
            });
        }
    }

    @Override
    public void showEMorningServicePopup() {
        ArrayList<MainPopupItem> items = this.filterEmorningPopups(AppDataStore.getEMorningServicePopup());
        String key = SsgPrefs.getPromotionPopupKey();

        if (!TextUtils.isEmpty(key)) { //Deeplink 타고 온경우 item이 없으면 팝업 하지 않는다
            ArrayList<MainPopupItem> popupItemList = PopupKeyFilter.checkPopupKey(items, key);
            if (popupItemList == null || popupItemList.size() <= 0) {
                return;
            } else {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        FragmentUtils.addScreen(MainActivity.this, PromotionPopupFragment.newInstance(MallManager.getTopDisplayMall(), popupItemList, PromotionPopupFragment.PopupType.EMORNING));
                    }
                });
            }
        } else {
            if (items.size() == 0) {
                showEMorningNoticePopup();
                return;
            }

            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    FragmentUtils.addScreen(MainActivity.this, PromotionPopupFragment.newInstance(MallManager.getTopDisplayMall(), items, PromotionPopupFragment.PopupType.EMORNING));
                }
            });
        }
    }

    /**
     * Keeps only indexes 0 and 1. Example: five source items return the first two, and a null list
     * returns an empty one. The kept items are the same objects as in the source list, so their
     * type is changed to EMORNING there too.
     */
    public final ArrayList<MainPopupItem> filterEmorningPopups(ArrayList<MainPopupItem> srcItems) {
        ArrayList<MainPopupItem> items = new ArrayList<>();
        if (srcItems != null) {
            for (int i = 0; i < srcItems.size(); i++) {
                if (i <= 1) {
                    MainPopupItem item = srcItems.get(i);
                    item.setType(MainPopupItem.POPUP_TYPE.EMORNING);
                    items.add(item);
                } else {
                    break;
                }
            }
        }

        return items;
    }


    @Override
    public void showUpdateVersionPopup(String url) {

        Intent intent = new Intent(this, UpdatePopupActivity.class);
        intent.putExtra("UPDATE_API_DESC", url);
        intent.putExtra("UPDATE_FLAG", "F");
        startActivity(intent);
    }

    /**
     * Both a missing intent and missing extras lead to a null bundle for getSplashFragment.
     */
    public final void showSplash() {
        Bundle extras = null;
        if (getIntent() != null) {
            extras = getIntent().getExtras();
        }
        FragmentUtils.showSplashScreen(this, getSplashFragment(extras));
    }

    @Override
    public void onCompletedLandingOnSplash() {

        // Set first, so onResume, onPause and back handling switch to their full behaviour at
        // once.
        this.splashCompleted = true;
        FragmentUtils.removeSplashParentView(this);
        SystemBarTheme.setSystemBarTheme(MallManager.getPackageMall().getSiteNo());

        // splash용 theme를 보여주고 나서 바로 배경을 적용해준다.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.white);
        }
    }

    @Override
    public void onCompletedNetOnSplash() {

        startMainInit();
    }

    public final void createFcmTokens() {
        // FCM 토큰생성 지연방지를 위한 선생성처리.
        FcmTokenStore.getInstance().createOldFcmToken();
        FcmTokenStore.getInstance().createNewFcmToken();
    }

    /**
     * On the first login after the flag was cleared, only the flag is set back to true. Later
     * logins request the target popup. The web reload is delayed by 100 ms and happens only if the
     * login check passes.
     */
    @EventTag(eventTag = "LOGIN_COMPLETED")
    public void receiveLoginFinish() {
        Logger.d(LogTags.LOG, "MainActivity |  LOGIN_COMPLETED");

        if (SsgPrefs.isUseTargetPopup()) {
            presenter.requestLoginTarget();
        } else {
            SsgPrefs.setUseTargetPopup(true);
        }
        presenter.requestSwipeMenu(true);
        CountRequester.getInstance().requestIdSampling(false);
        CountRequester.getInstance().request("ALL");
        CountRequester.getInstance().request("PUSH_FOR_LOGIN_SYNC");
        // 로그인 완료하였을때만 웹페이지 리로드
        if (LoginChecker.isLogin()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    WebViewManager.get().reload();
                }
            }, 100);
        }

        LeftMenuJsonCache.loadLeftMenuUrl(MallManager.getTopDisplayMall());
        presenter.processTalkWhenLoginFinish();

        // 로그인 완료시 명령문 실행
        executePostLoginCommand();
    }

    @EventTag(eventTag = "LOGOUT_COMPLETED")
    public void receiveLogOut(String returnUrl) {

        Logger.d(LogTags.LOG, "kth receiveLogOut() : "+returnUrl);
        LoginTokenBroadcaster.sendBroadcastLoginToken();
        // 로그아웃, 화면 초기화
        FragmentUtils.removeAll(MainActivity.this);

        presenter.requestSwipeMenu(false);
        LeftMenuJsonCache.loadLeftMenuUrl(MallManager.getTopDisplayMall());
        CountRequester.getInstance().request("PUSH_FOR_LOGOUT_SYNC");

        if (!TextUtils.isEmpty(TalkManager.getInstance().getMbrIdText())) {
            new ReqTalkAccountLogout().send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), null, false, new DataRequest.ResultCallback() {
                @Override
                public void onResultSuccess(boolean isLastData, ApiRequest request, Object result) {
                    super.onResultSuccess(isLastData, request, result);
                }

                @Override
                public boolean onResultError(ApiRequest request, Object data) {
                    return true;
                }

                @Override
                public void onRetryCancel() {
                    super.onRetryCancel();
                }
            });
        }
        // Pending commands, talk data, SNS cookies and keep-filter settings are all reset, so
        // nothing from the previous account carries over.
        CommandManager.getInstance().reset();
        SsgApplication.resetTalkData();
        //Sns 쿠키 허용 값 삭제
        LoginChecker.removeAllSnsCookies();
        // 로그아웃시 모든 키핑 고정상품 설정값 제거
        KeepFilterManager.getInstance().clearAllKeepInheritFilter();

        loadUrlAfterPost(returnUrl);
    }

    @Override
    public void showChannelPopup(final ChannelPopupItem item) {
        if (item == null) {
            return;
        }
        if (FragmentUtils.isExistInStack(ChannelPopupFragment.class)) return;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!StringHelper.isEmpty(item.getImgFileNm())) {
                    String cookieR01 = SyncManager.getCookie(Domains.SSG_GLOBAL_DOMAIN, item.getCookieNm());
                    if (StringHelper.isEmpty(cookieR01) || cookieR01.equals("N")) {
                        long invisible = SsgPrefs.getTimeInvisibleChnnlPopup();
                        long today = new Date(System.currentTimeMillis()).getTime();
                        long diff = invisible - today;
                        if (invisible == -1 || diff < 0) {
                            FragmentUtils.addScreen(MainActivity.this, ChannelPopupFragment.newInstance(MallManager.getTopDisplayMall(), item));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showLocalDataNoticePopup() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                FragmentUtils.addAlwaysOnTopScreen(MainActivity.this, NoticePopupFragment.getInstance(MallManager.getPackageMall(), MainActivity.this));
            }
        });
    }

    @Override
    public void showServerDataNoticePopup(final ArrayList<MainPopupItem> items) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                showPromotionPopup(items);
            }
        });
    }

    //EMORNING 서비스 채널 변경시 팝업 닫기 이벤트
    @EventTag(eventTag = "CLOSE_EMORNING_SERVICE_POPUP")
    public void closeEmorningServicePopup() {
        Logger.d(LogTags.LOG, "closeEmorningServicePopup()");
        this.showEMorningNoticePopup();
    }

    @EventTag(eventTag = "SHOW_EMORNING_SERVICE_POPUP")
    public void showEmorningPopup() {
        Logger.d(LogTags.LOG, "showEmorningPopup()");
        this.showEMorningServicePopup();
    }

    @EventTag(eventTag = "REFRESH_USER_INFO")
    public void refreshUserInfo() {

        Logger.d(LogTags.LOG, "refreshUserInfo()");

        presenter.requestUserInfoAndEmSvcPopup(false);
    }

    @EventTag(eventTag = "REFRESH_USER_INFO_AND_EM_SVC_POP")
    public void refreshUserInfoAndEmSvcPop() {

        Logger.d(LogTags.LOG, "refreshUserInfoAndEmSvcPop()");
        presenter.requestUserInfoAndEmSvcPopup(true);
    }

    @Override
    public void showOmniPopup(@NotNull final BannerList bannerList) {
        FragmentUtils.addAlwaysOnTopScreen(MainActivity.this, OmniPopupFragment.newInstance(MallManager.getPackageMall(), bannerList.getLnkdUrl(), bannerList.getImgFileNm()));
    }


    @EventTag(eventTag = "RELOAD_MALL_SWIPE_MENU_DATA")
    public void receiveCommonMenuRefresh(Object object) {
        Logger.d(LogTags.LOG, "kth receiveCommonMenuRefresh()");
        presenter.requestSwipeMenu(false);
    }

    @EventTag(eventTag = "GO_MAIN_AND_RETURN_URL")
    public void goReturnUrlAfterRemoveStack(String url) {
        FragmentUtils.showMallMain(SsgApplication.sActivityContext, MallManager.getTopDisplayMall());

        EventBus.get().send("REFRESH_ALL_DATA");
        loadUrlAfterPost(url);
    }


    @EventTag(eventTag = "ADD_SCREEN")
    public void receiveAddScreen(Object object) {
        if (adminToolbar != null) {
            adminToolbar.updateAdminToolbar();
        }
    }

    @EventTag(eventTag = "REMOVE_SCREEN")
    public void receiveRemoveScreen(Object object) {
        if (adminToolbar != null) {
            adminToolbar.updateAdminToolbar();
        }
    }

    @EventTag(eventTag = "ADMIN_COLLECT_TEMPLATE_DATA")
    public void receiveCollectTemplateData(Integer count) {
        adminToolbar.updateCollectTemplateDataCount(count);
    }

    @EventTag(eventTag = "SHOW_GLOBAL_LOADING_VIEW")
    public void receiveShowGlobalLoadingView() {
        if (globalLoadingView == null) {
            globalLoadingView = new LoadingView2((ViewGroup) getWindow().getDecorView());
        }
        globalLoadingView.showLoading();
    }

    @EventTag(eventTag = "HIDE_GLOBAL_LOADING_VIEW")
    public void receiveHideGlobalLoadingView() {
        if (globalLoadingView == null) {
            return;
        }
        globalLoadingView.hideLoading();
    }

    @EventTag(eventTag = "ABORT_GLOBAL_LOADING_VIEW")
    public void receiveAbortGlobalLoadingView() {
        // Clearing the field makes the next show event create a fresh view and lets onBackPressed
        // stop blocking.
        if (globalLoadingView == null) {
            return;
        }
        globalLoadingView.abort();
        globalLoadingView = null;
    }

    @Override
    public void registEvent() {
        Logger.d(LogTags.LOG, "MainActivity | registEvent");
        EventBus.get().register(this, ClassUtils.getRegistClass(this, MainActivity.class));
    }

    @Override
    public void unregistEvent() {
        Logger.d(LogTags.LOG, "MainActivity | unregistEvent");
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, MainActivity.class));
    }

    @Override
    public boolean checkTalkCommand() {

        if (CommandManager.getInstance().isCommand()) {
            if (CommandManager.getInstance().isEnded()) {
                return false;
            }

            // CommandManager 내, Talk 관련 명령어 타입 체크
            if (CommandManager.getInstance().getCommand() instanceof TalkCommand) {
                EventBus.get().send("CLOSE_LEFT_MENU");
                Bundle bundle = CommandManager.getInstance().getExtraCommand();
                if (bundle != null) {
                    boolean shouldSignUp = bundle.getBoolean("shouldSignUp", false);
                    TalkManager.openTalk(CommandManager.getInstance().getCommand(), shouldSignUp);
                } else {
                    TalkManager.openTalk(CommandManager.getInstance().getCommand());
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFinishAppOnSplash() {

        finishApp2();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finishApp2();
    }

    /**
     * Only a back key release that was not cancelled confirms the exit. The key-down and other
     * keys return false and keep the dialog's default handling, so back inside this dialog exits
     * instead of cancelling it.
     */
    private boolean onExitKeyPressed(DialogInterface dialog, int keyCode, KeyEvent event) {

        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP || event.isCanceled()) {
            return false;
        }
        finishApp2();
        return true;
    }

    /**
     * Does not call finish(). It unregisters the system receiver, resets delivery-message
     * counting, removes every mall change listener and then passes control to
     * presenter.processFinish when a presenter exists. onDestroy tolerates the receiver already
     * being unregistered here.
     */
    public final void finishApp2() {
        Logger.d("JMHONG : finishApp()");

        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }

        // 앱 종료 전 푸쉬카운팅 정보 초기화
        CountRequester.resetDeliveryMsgBoolValue();
		MallManager.removeAllChangeMallListener();
        if (this.presenter != null) {
            this.presenter.processFinish();
        }
    }

    /**
     * OK and a back key release both go to finishApp2. Cancel only dismisses the dialog.
     */
    public final void showExitConfirmDialog() {

        new AlertDialogBuilder2(this)
                .setMessage(R.string.ssg_app_exit_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> this.onExitConfirmed(dialog, which))
                .setNegativeButton(R.string.cancel, null)
                .setOnKeyListener((dialog, keyCode, event) -> this.onExitKeyPressed(dialog, keyCode, event))
                .show();
    }

    public final void registerConnectivityReceiver() {

        // The receiver is registered with the system for connectivity changes, and
        // registerLocalBroadcastReceiver adds the same object for the local talk message action.
        IntentFilter intentFilter = new IntentFilter();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        this.connectivityReceiver = new SsgAppsBroadcastReceiver();
        this.registerReceiver(this.connectivityReceiver, intentFilter);
    }

    /**
     * Does nothing before registerConnectivityReceiver has run. It is called from onResume and
     * from MainInitThread.
     */
    public void registerLocalBroadcastReceiver() {

        if (this.connectivityReceiver != null) {
            LocalBroadcastManager
                    .getInstance(this)
                    .registerReceiver(this.connectivityReceiver,
                            new IntentFilter("com.minolio.base.ssgtalk.message.RECEIVE"));
        }
    }

    public void unregisterLocalBroadcastReceiver() {

        if (this.connectivityReceiver != null) {
            LocalBroadcastManager
                    .getInstance(this)
                    .unregisterReceiver(this.connectivityReceiver);
        }
    }

    @Override
    public void requestEssentialPermission() {

        Logger.d("JMHONHG : requestEssentialPermission");
        if(!SsgPrefs.getEssentialPermissionCheck()) return;

        SsgPrefs.setEssentialPermissionCheck(false);
        PermissionHelper.requestPermissions(
                MainActivity.this,
                1000,
                Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? new String[]{Manifest.permission.READ_PHONE_STATE} : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE});

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils2.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        PermissionHelper.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        PermissionHelper.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onCheckedFirstPermAndPushNotice(boolean isFirstPermOk, boolean isFirstPushNoticeOk) {
        presenter.reqInfo2AfterFirstPermAndPushNotice(isFirstPermOk, isFirstPushNoticeOk);
    }

    @Override
    public int getHashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public Object getObject() {
        return this;
    }
    @Override
    public void showAccessibilityTutorial() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                AccessibilityHelper.showAccessibilityTutorial(MainActivity.this);
            }
        });

    }
    /**
     * Index 0 toggles forced debug and index 1 toggles the hidden toolbar. Each change is saved
     * and restarts the app at once, and the positive button switches the server mode.
     */
    public void showAdminMode() {
        boolean[] compatCheckedList = {DebugSettings.isForceDebug(), DebugSettings.isForceHideToolbar()};
        new AlertDialogBuilder2(this)
                .setTitle(getString(R.string.admin_mode))
                .setMultiChoiceItems(R.array.admin_mode_list, compatCheckedList, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                        if (which == 0) {
                            DebugSettings.setForceDebug(isChecked);
                            AppRestarter.restartApp(MainActivity.this, 0);
                        } else if (which == 1) {
                            DebugSettings.setForceHideToolbar(isChecked);
                            AppRestarter.restartApp(MainActivity.this, 0);
                        }
                    }
                })
                .setPositiveButton(getString(R.string.admin_action_bar_change_server), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppRestarter.changeServerMode(MainActivity.this);
                    }
                })
                .setNegativeButton(getString(R.string.admin_mode_close), null).show();
    }

    /**
     * Static, so it adds the tutorial through the application's stored activity context rather
     * than a given instance.
     */
    public static void showTutorialPopup() {
        FragmentUtils.addAlwaysOnTopScreen(SsgApplication.sActivityContext, MainTutorialFragment.newInstance(MallManager.getPackageMall()));
    }

    /**
     * Finishes startup off the main thread in stages: an immediate push count check, a 700 ms
     * wait, UI-thread setup, a 2000 ms wait, then receivers and background requests. Weak
     * references mean the sleeping thread does not keep a finished activity alive, and each stage
     * stops once any reference is gone.
     */
    public static class MainInitThread extends Thread {

        public final WeakReference<MainActivity> activityRef;
        public final WeakReference<MainPresenter> presenterRef;
        public final WeakReference<SsgApplication> appRef;

        public MainInitThread(MainActivity activity, MainPresenter presenter, SsgApplication app) {
            this.activityRef = new WeakReference<>(activity);
            this.presenterRef = new WeakReference<>(presenter);
            this.appRef = new WeakReference<>(app);
        }

        /**
         * The stored URL is removed even when tracking is inactive, so it is handled at most once.
         */
        public final void sendTrackingDeepLink() {

            String trackingUrl = SsgPrefs.getString("TrackingDeepLink");
            if (!TextUtils.isEmpty(trackingUrl)) {
                if (AppPopupManager.getFbTrkDlActive()) {
                    EventReactor.getInstance().sendEventTrackingLog("TrackingDeepLink", trackingUrl);
                }
                SsgPrefs.removeValue("TrackingDeepLink");
            }
        }

        @Override
        public void run() {
            if (this.activityRef.get() == null || this.presenterRef.get() == null || this.appRef.get() == null) return;
            // FCM 키 생성완료 후 푸쉬카운팅 요청
            if (!TextUtils.isEmpty(FcmTokenStore.getInstance().getOldFcmToken()) && !TextUtils.isEmpty(FcmTokenStore.getInstance().getNewFcmToken())) {
                CountRequester.getInstance().request("PUSH");
            }

            // Interruption is only printed, and the thread continues with the next stage.
            try {
                Thread.sleep(700);
            } catch (Exception e) {
                e.printStackTrace();
            }

            MainActivity activity = this.activityRef.get();
            MainPresenter presenter = this.presenterRef.get();
            if (activity == null || presenter == null) return;
            // The runnable reads the weak references again because it runs later on the main
            // thread, after this thread may have moved on.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity owner = MainInitThread.this.activityRef.get();
                    MainPresenter ownerPresenter = MainInitThread.this.presenterRef.get();
                    if (owner == null || ownerPresenter == null) return;

                    if (owner.adminToolbar != null) {
                        //어드민 기능 보여주기
                        owner.adminToolbar.showAdminToolbar();
                        owner.adminToolbar.updateAdminToolbar();

                        if (SsgPrefs.isApiMonitoring()) {
                            owner.adminToolbar.showApiMonitoringButton();
                        }

                        if (MonitoringSettings.isShowNewReactingLog()) {
                            owner.adminToolbar.showReactMonitoringButton();
                        }

                        if (MonitoringSettings.isShowAdvertiseTrackingLog()) {
                            owner.adminToolbar.showAdPayMonitoringButton();
                        }

                        if (CollectViewState.isShownCollectView()) {
                            owner.adminToolbar.showCollectTemplateFloatingButton();
                        }
                    }

                    // Main creation and deep-link handling run after the admin toolbar setup, on
                    // the UI thread.
                    ownerPresenter.processCreateMain();

                    ownerPresenter.actionSsgDeepLink(owner);
                }
            });

            // 지문 프리퍼런스 키 생성은 이곳에서 초기화.
            presenter.initFingerPrintCreateKey();
            // Dropped before sleeping so only the weak references remain during the wait.
            activity = null;
            presenter = null;

            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            activity = this.activityRef.get();
            presenter = this.presenterRef.get();
            SsgApplication app = this.appRef.get();
            if (activity == null || presenter == null || app == null) return;

            // The system receiver is registered first, so the local registration that follows has
            // a non-null receiver to add.
            activity.registerConnectivityReceiver();
            activity.registerLocalBroadcastReceiver();


            // 메모리상에 있는 talk 데이터가 없을 경우에는 다시 가져온다.
            if(TextUtils.isEmpty(SsgPrefs.getTalkKc())){
                KeyChainManager.INSTANCE. getGlobalKeyChain();
            }

            // appWidget을 위한 데이터 전송
            presenter.broadcastAppWidgetUpdate();

            presenter.initBadgeCount();
            presenter.initFilterNotiCount();

            // The remaining calls are independent background requests, made only if all three
            // references survived the 2000 ms wait.
            sendTrackingDeepLink();

            presenter.reqAdvertisingId();

            app.createNotificationChannel();
            //바로가기 생성
            ShortcutManager.getInstance().createShortcut(SsgApplication.getContext());
        }
    }
}
