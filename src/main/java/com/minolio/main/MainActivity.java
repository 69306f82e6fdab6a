/*
 * Hosts the app's main screen. onCreate stops early with a missing-WebView dialog, or relaunches
 * the app when restored state no longer matches the stored display settings; otherwise it builds
 * the presenter, shows the splash and loads the main API. Splash callbacks and the API result meet
 * in startMainPresenter, which registers listeners and starts an AppInitThread for background
 * setup. Back presses pass through the splash, loading-view and fragment-stack checks before the
 * app exits. The splashDone, splashFragment, presenter and globalLoadingView fields carry state
 * between the lifecycle callbacks, the EventBus-tagged receivers and the splash callbacks.
 */
package com.minolio.main;

import android.Manifest;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.admin.feature.checker.CheckerManager;
import com.api.launch.option.data.PopupItemDiData;
import com.environs.SsgApplication;
import com.melvetix.activity.BaseActivity;
import com.melvetix.data.DisplayMall;
import com.minolio.base.presentation.BaseFragment;
import com.milelia.notice.NoticePopupFragment;
import com.milelia.update.UpdatePopupActivity;
import com.minolio.feature.mallmain.MallMainFragment;
import com.minolio.feature.nontemplate.livecommerce.webview.LiveCommerceWebViewFragment;
import com.minolio.splash.view.SplashFragment;
import com.minolio.system.SystemWorkingNotiFragment;
import com.tutorial.TutorialLauncher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdminHost;
import unnamed.AdminPreferences;
import unnamed.AdminToolbarController;
import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsTracker;
import unnamed.AppConfig;
import unnamed.AppEventKeys;
import unnamed.AppForegroundTracker;
import unnamed.AppUtils;
import unnamed.BackPressHandler;
import unnamed.BottomPopupNaviMangerKt;
import unnamed.CartCache;
import unnamed.ClickGuard;
import kr.co.minolio.R;
import unnamed.DeviceInfoUtils;
import unnamed.EventBus;
import unnamed.EventSubscriber;
import unnamed.EventRegistrationHelper;
import unnamed.EventTag;
import unnamed.FcmTokenManager;
import unnamed.FragmentStackManager2;
import unnamed.GrocerySiteValidator;
import unnamed.HistoryThumbnailKt;
import unnamed.LayoutIds;
import unnamed.LoadingManager;
import unnamed.LogUtil;
import unnamed.LoginChecker;
import unnamed.MainMenuRepository;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.MallCacheManager;
import unnamed.MallManager;
import unnamed.MemoryUtil;
import unnamed.NavigationBarHelper;
import unnamed.OnCreateJobManager;
import unnamed.PendingActionStore;
import unnamed.PermissionHelper;
import unnamed.PermissionRequester2;
import unnamed.PermissionUtils2;
import unnamed.PushSettingSync;
import unnamed.BridgeCallback;
import unnamed.ScreenDensity;
import unnamed.ServerModeDialogs;
import unnamed.ShortcutHelper;
import unnamed.SsgContainers;
import unnamed.SsgPrefs;
import unnamed.SsgTalkManager;
import unnamed.StringResourceIds;
import unnamed.SystemWorkingType;
import unnamed.ToastManager;
import unnamed.UrlOpener;
import unnamed.UserLinkedDataGetter;
import unnamed.ViewIds;

/**
 * Abstract only because subclasses must supply getSplashFragment. The other interfaces are met by
 * the lifecycle, permission, mall-change and event methods below.
 */
public abstract class MainActivity extends BaseActivity implements MainView, AdminHost, SplashFragment.SplashListener, MallManager.ChangeMallListener, EventSubscriber, PermissionRequester2, PermissionUtils2.PermissionCallbacks, ComponentCallbacks2 {
    public static final String EXTRA_KEY_IS_EXTERNAL_INFLOW = "IS_EXTERNAL_INFLOW";
    public static final String EXTRA_KEY_IS_FROM_NOTIFICATION = "IS_FROM_NOTIFICATION";
    /**
     * Put on relaunch intents in onCreate when restored state forces a restart or when the last
     * pause was under an hour ago.
     */
    public static final String EXTRA_KEY_IS_RECOVERY = "IS_RECOVERY";
    /**
     * Created lazily by SHOW_GLOBAL_LOADING_VIEW and set back to null by
     * ABORT_GLOBAL_LOADING_VIEW. While it is showing, onBackPressed ignores back presses.
     */
    public LoadingManager globalLoadingView;
    /**
     * Stays null unless AppConfig.DEBUG is set in onCreate, so every use checks for null first.
     */
    public AdminToolbarController adminSettingHelper;
    /**
     * Stays null on the no-WebView path and when onCreate relaunches the app, so onPause,
     * onResume, onNewIntent and startMainPresenter return early in those cases.
     */
    public MainPresenter presenter;
    /**
     * Set by showSplash and cleared in onCompletedLandingOnSplash. startIfSplashComplete only acts
     * while it is still non-null.
     */
    public SplashFragment splashFragment;
    public MainActivityViewModel viewModel;
    /**
     * Becomes true only in onCompletedLandingOnSplash. Until then, back finishes the app, and
     * onPause and onResume skip their foreground and background work.
     */
    public boolean splashDone = false;
    /**
     * Holds the most recently started AppInitThread.
     */
    public Thread initThread = null;

    /**
     * Runs startup work off the main thread. It holds only weak references, so a destroyed
     * activity or presenter can be collected and the remaining steps are then skipped.
     */
    public static class AppInitThread extends Thread {
        public final WeakReference<MainActivity> activityRef;
        public final WeakReference<MainPresenter> presenterRef;
        public final WeakReference<SsgApplication> applicationRef;

        public AppInitThread(MainActivity activity, MainPresenter presenter, SsgApplication application) {
            this.activityRef = new WeakReference<>(activity);
            this.presenterRef = new WeakReference<>(presenter);
            this.applicationRef = new WeakReference<>(application);
        }

        @Override
        public void run() {
            // If anything was collected before the thread ran, none of the work is done.
            if (this.activityRef.get() == null || this.presenterRef.get() == null || this.applicationRef.get() == null) {
                return;
            }

            // The PUSH linked-data request is sent only when a new FCM token exists.
            if (!TextUtils.isEmpty(FcmTokenManager.getNewFcmToken())) {
                UserLinkedDataGetter.getInstance().request("PUSH");
            }
            // This block is posted to the UI thread and runs independently of the rest of this
            // thread, so it may run before or after the fingerprint key is created below. It
            // references are read again because the activity may be gone by the time the block
            // runs.
            this.activityRef.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity activity = AppInitThread.this.activityRef.get();
                    MainPresenter presenter = AppInitThread.this.presenterRef.get();
                    if (activity == null || presenter == null) {
                        return;
                    }
                    // The admin helper exists only in debug builds, so it is null-checked here.
                    if (adminHelperOf(activity) != null) {
                        adminHelperOf(activity).onActivityCreated();
                    }
                    presenter.processCreateMain();
                    presenter.actionSsgDeepLink(activity);

                }
            });

            MainPresenter presenter = this.presenterRef.get();
            if (presenter == null) {
                return;
            }
            // Creating the fingerprint key runs on this background thread rather than on the UI
            // thread.
            presenter.initFingerPrintCreateKey();
            // Dropped before sleeping so only the weak references remain during the wait.
            presenter = null;

            try {
                // Waits two seconds before updating the widget, creating the notification channel,
                // syncing push settings and creating the shortcut. If interrupted, it prints the
                // stack trace and continues straight on to that work.
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Either may have been collected during the sleep; the remaining work is then skipped.
            presenter = this.presenterRef.get();
            SsgApplication application = this.applicationRef.get();
            if (presenter == null || application == null) {
                return;
            }

            presenter.broadcastAppWidgetUpdate();
            application.createNotificationChannel();
            PushSettingSync.INSTANCE.syncOnResumePush();
            ShortcutHelper.createShortcut(SsgApplication.getContext());
        }
    }

    /**
     * Static entry point that delegates to UrlOpener, so a Runnable can open a URL without holding
     * an activity instance.
     */
    public static void openUrl(String url) {
        UrlOpener.INSTANCE.openUrl(url);
    }

    /**
     * Tries each handler in order and stops at the first that consumes the press: enabled
     * dispatcher callbacks, then the live area, then the main fragment stack, and finally the
     * double-press app exit.
     */
    public final void handleBackPress() {
        LogUtil.debugDefault("JDOE : onBackSingleClick()");

        // Enabled OnBackPressedCallbacks take precedence over every fragment-stack rule below.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }

        // 라이브 미니 플레이어 상태인지 체크 (라이브 영역만 관여)
        Fragment fragment = FragmentStackManager2.getTopFragmentAtSsgLiveArea(this);
        // Any fragment in the live area other than the live-commerce web view is simply removed.
        // The web view closes itself when expanded.
        if (fragment != null) {
            if (!(fragment instanceof LiveCommerceWebViewFragment)) {
                FragmentStackManager2.liveScreenRemove(this, fragment.getTag());
                return;
            }

            boolean miniPlayerState = ((LiveCommerceWebViewFragment) fragment).isMinimized();
            if (!miniPlayerState) {
                ((BaseFragment) fragment).onBackPressed();
                return;
            } else {
                // When the mini player is minimized and the stack holds a single entry, the live
                // screen is removed. With more entries, control falls through to the main stack
                // and the mini player stays.
                if (FragmentStackManager2.getStackCount() == 1) {
                    FragmentStackManager2.liveScreenRemove(this, fragment.getTag());
                    return;
                }
            }
        }

        // 최상단 Fragment
        Fragment topFragment = FragmentStackManager2.getTopFragment(this);
        // fragment 스택 2개 이상
        if (FragmentStackManager2.getStackCount() > 1) {
            // With more than one entry, only a BackPressHandler top fragment is asked. A true
            // result means the press was consumed; false pops one entry.
            if (topFragment instanceof BackPressHandler) {
                BackPressHandler handler = (BackPressHandler) topFragment;
                if (handler.onBackPressed()) {
                    return;
                } else {
                    // onBackPressed() = false, pop
                    FragmentStackManager2.back(this);
                }
            }
        } else {
            // With a single entry, MallMainFragment gets the first chance through its back policy.
            if (topFragment instanceof MallMainFragment && ((MallMainFragment) topFragment).processBackPolicy()) {
                return;
            }

            // A BaseFragment that is not removed as a group handles back itself or is popped.
            // Anything else reaches the app-exit check.
            if (topFragment instanceof BaseFragment && ((BaseFragment) topFragment).isRemoveAsGroup() == false) {
                boolean processed = ((BaseFragment) topFragment).onBackPressed();
                if (!processed) {
                    FragmentStackManager2.back(this);
                }

                return;
            }

            // 앱 종료 처리
            handleAppFinish();
        }
    }

    /**
     * When isOnCreate is true, a successful load continues startup through startIfSplashComplete.
     * When it is false (from onResume), success does nothing more. Failure shows the blocking
     * screen in both cases. The lambda returns null to satisfy the callback's return type.
     */
    public final void loadMainApi(boolean isOnCreate) {
        viewModel.loadApi(res -> {
            if (res) {
                if (isOnCreate) {
                    startIfSplashComplete();
                }
            } else {
                // 화면 차단 후 웹 이동
                SystemWorkingNotiFragment.newInstance(SystemWorkingType.SCREEN_BLOCKING_N_GO_WEB).show();
            }
            return null;
        });
    }

    public final void handleAppFinish() {
        // When ClickGuard reports a repeat press, the app finishes. Otherwise only the exit toast
        // is shown.
        if (ClickGuard.checkAppFinishDoubleClick()) {
            finishApp2();
        } else {
            Drawable iconDrawable = null;

            try {
                // If the icon lookup throws, iconDrawable stays null and the toast is shown
                // without an icon.
                iconDrawable = getPackageManager().getApplicationIcon(getPackageName());
            } catch (Exception e) {
                // 아이콘 없이 토스트 표시
            }

            ToastManager.show(
                    StringResourceIds.app_finish_toast_msg,
                    Gravity.BOTTOM,
                    new ToastManager.UiOption.Builder()
                            .setIcon(iconDrawable)
                            .setIconTintColor(null)
                            .setTextGravity(Gravity.LEFT)
                            .build()
            );
        }
    }

    /**
     * Brings the top display mall's main screen forward and broadcasts REFRESH_ALL_DATA. The URL
     * is then opened on a later message, after these stack changes.
     */
    @EventTag(eventTag="GO_MAIN_AND_RETURN_URL")
    public void goReturnUrlAfterRemoveStack(String url){
        FragmentStackManager2.showMallMain(SsgApplication.sActivityContext, MallManager.getTopDisplayMall());
        EventBus.get().send("REFRESH_ALL_DATA");
        openUrlDelayed(url);
    }

    /**
     * Reached from onCompletedNetOnSplash and from startIfSplashComplete. Each call registers the
     * listeners again and starts a new AppInitThread, replacing the initThread reference.
     */
    public final void startMainPresenter() {
        // A missing presenter is reported to analytics with the activity's toString, and no setup
        // happens.
        if (presenter == null) {
            Bundle bundle = new Bundle();
            bundle.putString("activity", toString());
            AnalyticsTracker.logEvent("MainPresenter_is_null", bundle);
            return;
        }

        // this is a instance of the MainPresenter!
        presenter.setExternalInflowMode(getIntent());
        // Removed again in finishApp2 and in onDestroy.
        MallManager.addChangeMallListener(this);
        GrocerySiteValidator.registerSiteValidObserver(this);

        if (SsgPrefs.willShowMainTutorial()) {
            // Posted to the main looper so the tutorial opens after the current message finishes.
            new Handler(Looper.getMainLooper()).post(TutorialLauncher::showMainTutorial);
        }

        initThread = new AppInitThread(this, presenter, (SsgApplication) getApplication());
        initThread.start();
    }

    @Override
    public void onChangeMall(DisplayMall displayMall, DisplayMall preDisplayMall) {
        LogUtil.debugDefault("JDOE_MALL : onChangeMall() " + MallManager.getMallName(displayMall.getSiteNo()) + ", preDisplayMall = " + (preDisplayMall != null ? preDisplayMall.getSiteNo() : "null"));
        NavigationBarHelper.setSystemBarTheme(displayMall);
        HistoryThumbnailKt.updateHistoryThumbnail(displayMall);
    }

    @Override
    public void onChangeMallCompleted(DisplayMall displayMall) {
        LogUtil.infoDefault("JDOE_MALL : onChangeMallCompleted() " + displayMall);
    }

    /**
     * A null or empty URL is ignored. Otherwise opening is posted to the current thread's looper,
     * so it runs after the caller's stack changes complete.
     */
    public final void openUrlDelayed(final String url) {
        if (!TextUtils.isEmpty(url))
            new Handler().post(() -> openUrl(url));
    }

    /**
     * Extras are null when there is no intent or the intent has none. The subclass builds the
     * splash from whatever is passed.
     */
    public final void showSplash() {
        Bundle extra = null;
        if (getIntent() != null)
            extra = getIntent().getExtras();
        splashFragment = getSplashFragment(extra);
        FragmentStackManager2.showSplashScreen(this, splashFragment);
    }

    /**
     * Subclasses create the splash screen. It must be a SplashFragment, because
     * startIfSplashComplete reads isCompleteAll from it.
     */
    public abstract SplashFragment getSplashFragment(Bundle extra);

    /**
     * Confirming the missing-WebView dialog finishes the app, as cancelling it does.
     */
    public final void onWebViewMissingConfirm(DialogInterface dialog, int which) {
        AppUtils.finishApp(this);
    }

    @Override
    public void onCheckedFirstPermAndPushNotice(boolean firstExecutePermReqSuccess, boolean firstExecutePushReqSuccess) {
        presenter.reqInfo2AfterFirstPermAndPushNotice(firstExecutePermReqSuccess, firstExecutePushReqSuccess);
    }

    /**
     * The stored version is overwritten when it is negative, or when it is positive and older than
     * the current code. Examples: stored 120 with current 125 becomes 125; stored -1 becomes 125;
     * stored 0 is left unchanged.
     */
    public final void updateAppVersion() {
        int currentVer = DeviceInfoUtils.getVersionCode();
        int preference = SsgPrefs.getAppVersion();
        if (preference < 0 || (preference > 0 && currentVer > preference)) {
            SsgPrefs.setAppVersion(currentVer);
        }
    }

    @Override
    public void onCompletedLandingOnSplash() {
        MainMenuRepository.onStartMenuInit();

        splashDone = true;
        FragmentStackManager2.removeSplashParentView(this);
        splashFragment = null;

        // 네비게이션 색상 설정
        NavigationBarHelper.setSystemBarTheme(MallManager.getPackageMall());

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.white);
        }
        MallCacheManager.preCache(MallManager.getPackageMall());

        CheckerManager.INSTANCE.showValidateAndCheckerView();
        CheckerManager.INSTANCE.checkBetaApp(this);
    }

    @Override
    public void onCompletedNetOnSplash() {
        startMainPresenter();
    }

    @Override
    public void onFinishAppOnSplash() {
        finishApp2();
    }

    /**
     * Removes all mall-change listeners, then delegates the actual exit to the presenter when one
     * exists.
     */
    public final void finishApp2() {
        LogUtil.debugDefault("JDOE : finishApp()");
        MallManager.removeAllChangeMallListener();

        if (presenter != null) {
            presenter.processFinish();
        }
    }

    /**
     * Acts only when the splash is still attached and reports every stage complete. If the common
     * menu is already loaded, it also runs the landing completion immediately instead of waiting
     * for the splash to call it.
     */
    public final void startIfSplashComplete() {
        if (splashFragment != null && splashFragment.isCompleteAll()) {
            startMainPresenter();

            if (MainMenuRepository.getCommonMenu() != null) {
                onCompletedLandingOnSplash();
            }
        }
    }

    @Override
    public void showUpdateVersionPopup(String desc) {
        Intent intent = new Intent(this, UpdatePopupActivity.class);
        intent.putExtra("UPDATE_API_DESC", desc);
        intent.putExtra("UPDATE_FLAG", "F");
        startActivity(intent);
    }

    @Override
    public void showLocalDataNoticePopup() {
        new Handler().post(() -> showLocalNoticeScreen());

    }

    public final void showLocalNoticeScreen() {
        // Adds the notice to the always-on-top area, where onKeyUp routes back presses to
        // onBackPressed.
        FragmentStackManager2.addAlwaysOnTopScreen(this, NoticePopupFragment.getInstance(MallManager.getPackageMall(), this));
    }

    @Override
    public void showServerDataNoticePopup(ArrayList<PopupItemDiData> popupList) {
        new Handler().post(() -> showServerNoticeScreen(popupList));
    }

    public final void showServerNoticeScreen(ArrayList<PopupItemDiData> popupList) {
        LogUtil.debugDefault("showServerDataNoticePopup");
        BottomPopupNaviMangerKt.openBottomPopup(this, MallManager.getPackageMall(), popupList);
    }

    @Override
    public void finish() {
        LogUtil.debugDefault("JDOE : finish()");
        super.finish();
    }

    public final void createFcmToken() {
        FcmTokenManager.createNewFcmToken();
    }

    /**
     * The checked state of the two items comes from AdminPreferences. Index 0 toggles force-debug
     * and index 1 toggles force-hide-toolbar, and each toggle saves the value and restarts the app
     * at once. The positive button opens the server-mode change.
     */
    public void showAdminMode() {
        boolean[] initialItemCheckedBooleanList =
                {AdminPreferences.isForceDebug(), AdminPreferences.isForceHideToolbar()};

        new AlertDialogBuilder(this)
                .setTitle(getString(StringResourceIds.admin_mode))
                .setMultiChoiceItems(R.array.admin_mode_list, initialItemCheckedBooleanList, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int index, boolean checked) {
                        // edit server log mode
                        if (index == 0) {
                            AdminPreferences.setForceDebug(checked);
                            ServerModeDialogs.restartApp(MainActivity.this, 0);
                        } else if (index == 1) {
                            AdminPreferences.setForceHideToolbar(checked);
                            ServerModeDialogs.restartApp(MainActivity.this, 0);
                        }
                    }
                })
                .setPositiveButton(
                        getString(StringResourceIds.admin_action_bar_change_server),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ServerModeDialogs.changeServerMode(MainActivity.this);
                            }
                        })
                .setNegativeButton(getString(StringResourceIds.admin_mode_close), null)
                .show();
    }

    public AdminToolbarController getAdminSettingHelper() {
        return adminSettingHelper;
    }

    /**
     * Static accessor used by AppInitThread, which only holds a MainActivity reference.
     */
    public static AdminToolbarController adminHelperOf(MainActivity mainActivity) {
        return mainActivity.adminSettingHelper;
    }

    /**
     * Static entry used by the common-menu observer in onCreate.
     */
    public static void showMallMainOf(MainActivity mainActivity) {
        mainActivity.showMallMainFragment();
    }

    @Override
    public void requestEssentialPermission() {
        LogUtil.debugDefault("JDOE : requestEssentialPermission");
        // 최초 install 이후 최초 실행 시 한번만 체크
        if (SsgPrefs.getEssentialPermissionCheck() == false) {
            return;
        }

        SsgPrefs.setEssentialPermissionCheck(false);
        String[] permissions = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[] {Manifest.permission.POST_NOTIFICATIONS};
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            permissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }

        if (permissions != null) {
            PermissionHelper.requestPermissions(this, 1000, permissions);
        }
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils2.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onBackPressed() {
        LogUtil.debugDefault("JDOE : onBackPressed");

        // 스플래시 화면에서 뒤로가기 클릭 시 앱 종료 처리
        if (splashDone == false) {
            finishApp2();
            return;
        }

        // 글로벌 로딩 뷰가 보여지는 중에는 무시
        if (globalLoadingView != null && globalLoadingView.isShowing()) {
            return;
        }

        if (FragmentStackManager2.getTopFragmentAtAlwaysOnTopArea(this) != null) {
            handleBackPress();
        } else {
            handleBackPress();
        }
    }

    /**
     * Without a presenter (no-WebView start), new intents are ignored and not even stored. The
     * inflow mode is read from the newly delivered intent, which setIntent then stores.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (presenter == null) {
            return;
        }

        presenter.setExternalInflowMode(intent);

        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ScreenDensity.setConfiguration(newConfig);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        ScreenDensity.setIsMultiWindow(isInMultiWindowMode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);

        // On the no-WebView path, only the ViewModel and the dialog are set up. Cancelling the
        // dialog also finishes the app.
        if (SsgApplication.noWebview) {
            setContentView(LayoutIds.activity_nowebview);
            // Only for this one package name, the root layout gets the primary colour as its
            // background.
            if (SsgApplication.getContext().getPackageName().contains("com.shinsegae.mobile.froyo")) {
                findViewById(ViewIds.root_layout).setBackgroundColor(getResources().getColor(R.color.shinsegaemall_primary));
            }

            new AlertDialogBuilder(getContext())
                    .setCancelable(true)
                    .setMessage(SsgApplication.getContext().getString(StringResourceIds.noti_noinstall_webview))
                    .setPositiveButton(StringResourceIds.ok, (dialog, which) -> onWebViewMissingConfirm(dialog, which))
                    .setOnCancelListener((DialogInterface dialog) -> AppUtils.finishApp(SsgApplication.sActivityContext))
                    .show();
            return;
        }

        LogUtil.v("SsgTimeCheck", String.format("[%s] %s", getClass().getSimpleName(), "onCreate start"));

        AppForegroundTracker.sIsAppRunning = true;
        // The fragment stack is released before any screen is added, so nothing from a previous
        // instance remains.
        FragmentStackManager2.release();
        LoginChecker.setAppDvicCdCookie();
        SsgContainers.setSsgContentView(this);
        CheckerManager.INSTANCE.onCreate(this);

        // 앱 강제 종료 후(백그라운드) 단말설정에서 앱의 글자크기등 변경 후 켜졌을경우 초기화 처리를 한다.
        if (savedInstanceState != null) {
            // 인증 세션 쿠키 제거
            LoginChecker.removeAuthSessionCookies(true);
            // Set by any of the four checks below. Each check compares a cached display setting
            // with the current one.
            boolean shouldReloadApp = false;

            // Check the font scale
            float cacheFontSize = SsgPrefs.getFontScale();

            // A cached font scale of 0 means none was stored, so that case is skipped.
            if (cacheFontSize != 0 && cacheFontSize != getResources().getConfiguration().fontScale) {
                shouldReloadApp = true;
            }

            // SDK_INT 31
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // We are checking the fontWeightAdjustment
                int currentWeightAdvaanced = SsgPrefs.getFontWeightAdjustment();

                // -1 means no value was stored. The weight adjustment is only checked on API 31
                // and up.
                if (currentWeightAdvaanced != -1 && currentWeightAdvaanced != getResources().getConfiguration().fontWeightAdjustment) {
                    shouldReloadApp = true;
                }
            }

            // We are checking the displaySize
            int currentDisplaySize = SsgPrefs.getDensityDpi();
            if (currentDisplaySize != -1 && currentDisplaySize != getResources().getConfiguration().densityDpi) {
                shouldReloadApp = true;
            }

            // We are checking the Font Size
            Paint fontPaint = new Paint();
            // Builds a string from a default Paint's metrics as descent:ascent:leading:top:bottom.
            // An empty cached string skips the comparison.
            Paint.FontMetrics metrics = fontPaint.getFontMetrics();

            if (metrics != null) {
                String cacheFontInfo = SsgPrefs.getFontInfo();
                String currentFontInfo = metrics.descent + ":" + metrics.ascent + ":" + metrics.leading + ":" + metrics.top + ":" + metrics.bottom;
                if (!TextUtils.isEmpty(cacheFontInfo) && !cacheFontInfo.equals(currentFontInfo)) {
                    shouldReloadApp = true;
                }
            }

            // Finishes this instance and relaunches through the launch intent marked IS_RECOVERY,
            // instead of continuing on mismatched display settings.
            if (shouldReloadApp) {
                finish();
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                if (intent != null) {
                    intent.putExtra(EXTRA_KEY_IS_RECOVERY, true);
                }
                startActivity(intent);
                return;
            }

            // 공통 메뉴가 없으면 기존 task 를 정리하고 앱을 다시 시작한다.
            if (MainMenuRepository.getCommonMenu() == null) {
                // A pending action bundle is copied onto the relaunch intent. Without one, the
                // recovery flag is added only if a pause time exists and is at most 3,600,000 ms
                // (one hour) old. For example, a pause 30 minutes ago gives a difference of
                // 1,800,000 and adds the flag; a stored time of 0 adds nothing.
                Bundle bundle = PendingActionStore.getInstance().getBundle();
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());

                if (intent != null) {
                    if (bundle == null) {
                        long lastPauseTime = SsgPrefs.getLifecyclePauseTime();
                        long diffTime = System.currentTimeMillis() - lastPauseTime;
                        boolean isValidDiffTime = diffTime <= (1 * 60 * 60 * 1000);

                        // lastPauseTime이 있고 1시간 이내일 때만 복구 플래그 추가
                        if ((lastPauseTime != 0) && isValidDiffTime) {
                            intent.putExtra(EXTRA_KEY_IS_RECOVERY, true);
                        }
                    } else {
                        // 중요: mPendingActionBundle 내 전송된 값 처리를 위함
                        intent.putExtras(bundle);
                    }

                    // 기존 task 정리한다음 클린하게 초기화하여 시작한다.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // Finishes every activity in this task before starting the new-task, clear-top
                    // launch.
                    finishAffinity();
                    startActivity(intent);
                }
                // Returns even when no launch intent was found, so setup never continues once the
                // common menu is missing.
                return;
            }
        }

        // The bridge supplies this activity and the top display mall. It has no lifecycle owner
        // and no screen, so both return null.
        presenter = new MainActivityPresenter(this, new BridgeCallback() {

            @Override
            public LifecycleOwner getViewLifecycleOwner() {
                return null;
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
            public DisplayMall getDisplayMall() {
                return MallManager.getTopDisplayMall();
            }

        });

        createFcmToken();
        // showSplash runs before loadMainApi, so splashFragment is already set when the load
        // callback reaches startIfSplashComplete.
        showSplash();
        updateAppVersion();
        loadMainApi(true);
        // 7018 몰은 공통 메뉴 로드 후 메인 화면을 띄운다.
        if (MallManager.getPackageMall().getSiteNo().equals("7018")) {
            MainMenuRepository.getCommonMenuLiveData().observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    if (aBoolean) {
                        MainMenuRepository.getCommonMenuLiveData().removeObserver(this);
                        showMallMainOf(MainActivity.this);
                    }
                }
            });
        } else {
            showMallMainFragment();
        }

        OnCreateJobManager.getInstance().doOnCreateJob(this);

        // The admin toolbar helper exists only in debug builds.
        if (AppConfig.DEBUG) {
            adminSettingHelper = new AdminToolbarController(this);
        }

        presenter.sendAppDeviceInfo(this);

        LogUtil.v("SsgTimeCheck", String.format("[%s] %s", getClass().getSimpleName(), "onCreate end"));
    }

    /**
     * Builds a fresh MallMainFragment for the package mall and makes it the first main entry in
     * the stack.
     */
    public final void showMallMainFragment() {
        DisplayMall packageMall = MallManager.getPackageMall();
        MallMainFragment mallMainFragment = MallMainFragment.Companion.newInstance(packageMall, null, null, true);
        FragmentStackManager2.replaceFirstMain(this, mallMainFragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentStackManager2.saveStackInfo(SsgApplication.sActivityContext);
        SsgPrefs.setLifecyclePauseTime(System.currentTimeMillis());

        if (presenter == null) {
            return;
        }
        // processOnPause runs even before the splash is done. Background handling and the push
        // pause wait until afterwards.
        presenter.processOnPause();

        if (splashDone == false) {
            LogUtil.debugDefault("JDOE : Intro is not complete......");
            return;
        }

        LogUtil.debugDefault("JDOE : onPause()");
        presenter.processBackgroundMain();
        PushSettingSync.INSTANCE.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        MemoryUtil.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        MemoryUtil.onTrimMemory(level);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter == null) {
            return;
        }
        presenter.processOnResume();

        if (splashDone == false) {
            LogUtil.debugDefault("JDOE : Intro is not complete......");
            return;
        }

        // 권한 다이얼로그 보여서 온 것은 일단 무시..
        if (AppForegroundTracker.sIsShowingPermissionDialog) {
            AppForegroundTracker.sIsShowingPermissionDialog = false;
            return;
        }

        presenter.processForegroundMain();
        presenter.actionSsgDeepLink(SsgApplication.sActivityContext);
        loadMainApi(false);

        // 푸시 설정값 sync
        PushSettingSync.INSTANCE.syncOnResumePush();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.get().send("VIDEO_STOP");
    }

    @Override
    public void onDestroy() {
        LogUtil.debugDefault("JDOE : onDestroy()");
        MallManager.removeAllChangeMallListener();
        CheckerManager.INSTANCE.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 항상 위 영역에 화면이 있으면 뒤로가기 처리
            Fragment fragment = FragmentStackManager2.getTopFragmentAtAlwaysOnTopArea(this);
            if (fragment != null) {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void registEvent() {
        LogUtil.debug(AppEventKeys.LOG, "MainActivity | registEvent");
        EventBus.get().register(this, EventRegistrationHelper.getRegistClass(this, MainActivity.class));
    }

    @Override
    public void unregistEvent() {
        LogUtil.debug(AppEventKeys.LOG, "MainActivity | unregistEvent");
        EventBus.get().unRegister(this, EventRegistrationHelper.getRegistClass(this, MainActivity.class));
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    public void receiveLoginFinish() {
        LogUtil.debug(AppEventKeys.LOG, "MainActivity |  LOGIN_COMPLETED");
        if ("7018".equals(MallManager.getPackageMall().getSiteNo())) {
            CartCache.INSTANCE.clearCartItems();
        }

        // 로그인 시점 로그인 완료 팝업 요청
        if (SsgPrefs.isUsePopupAfterLogin()) {
            presenter.requestMemberPopup();
        } else {
            SsgPrefs.setUsePopupAfterLogin(true);
        }

        // 회원 메뉴 갱신
        presenter.requestSwipeMenu(true);

        // 로그인 사용자 연동 데이터 요청
        UserLinkedDataGetter.getInstance().request("ALL");
        UserLinkedDataGetter.getInstance().request("PUSH_FOR_LOGIN_SYNC");
        SsgTalkManager.requestInit();
    }

    @EventTag(eventTag = "LOGOUT_COMPLETED")
    public void receiveLogOut(String url) {
        LogUtil.debug(AppEventKeys.LOG, "xyz receiveLogOut() : " + url);

        FragmentStackManager2.removeAll(this);
        presenter.requestSwipeMenu(false);

        // 로그아웃 동기화 데이터 요청
        UserLinkedDataGetter.getInstance().request("PUSH_FOR_LOGOUT_SYNC");
        openUrlDelayed(url);
    }

    @EventTag(eventTag = "RELOAD_MALL_SWIPE_MENU_DATA")
    public void receiveCommonMenuRefresh(Object o) {
        LogUtil.debug(AppEventKeys.LOG, "xyz receiveCommonMenuRefresh()");
        presenter.requestSwipeMenu(false);
    }

    @EventTag(eventTag = "REFRESH_USER_INFO")
    public void refreshUserInfo() {
        LogUtil.debug(AppEventKeys.LOG, "refreshUserInfo()");
        SsgApplication.baroQuickFirstInit = true;
        presenter.requestUserInfo();
    }

    @EventTag(eventTag = "SHOW_GLOBAL_LOADING_VIEW")
    public void receiveShowGlobalLoadingView() {
        if (globalLoadingView == null) {
            globalLoadingView = new LoadingManager((ViewGroup) getWindow().getDecorView());
        }
        globalLoadingView.showLoading();
    }

    @EventTag(eventTag = "HIDE_GLOBAL_LOADING_VIEW")
    public void receiveHideGlobalLoadingView() {
        if (globalLoadingView == null)
            return;
        globalLoadingView.hideLoading();
    }

    @EventTag(eventTag = "ABORT_GLOBAL_LOADING_VIEW")
    public void receiveAbortGlobalLoadingView() {
        if (globalLoadingView == null)
            return;
        globalLoadingView.abort();
        globalLoadingView = null;
    }

    @Override
    public Object getObject() {
        return this;
    }

    @Override
    public int getHashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public void showAccessibilityTutorial() {
        new Handler().post(
                new Runnable() {
                    @Override
                    public void run() {
                        TutorialLauncher.showAccessibilityTutorial(MainActivity.this);
                    }
                }
        );
    }
}
