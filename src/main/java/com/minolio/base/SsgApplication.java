/*
 * Base Application that stores the process-wide context and runs start-up in a fixed order:
 * WebView directory setup, data sync and cookies, logging and server-mode flags with mall setup,
 * third-party SDKs, then a security check and final initialization. Subclasses supply the build
 * flag, security keys and SDK keys through the abstract getters. Widgets and other code reach the
 * application context through the static getContext.
 */
package com.minolio.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.sendbird.android.SendBird;
import com.minolio.base.presentation.ssgtalk.database.Helper;

import unnamed.AmplitudeSdk;
import unnamed.AnalyticsManager;
import unnamed.AppConfig;
import unnamed.AppDebug;
import unnamed.AppInitializer;
import unnamed.SsgPrefs;
import unnamed.BrazeSdk;
import unnamed.DebugSettings;
import unnamed.ImageLoader;
import unnamed.KakaoSdk;
import unnamed.Logger;
import unnamed.LoginChecker;
import unnamed.MallInitializer;
import unnamed.MallManager;
import unnamed.NetworkSettings;
import unnamed.NotificationChannelManager;
import unnamed.SecurityChecker;
import unnamed.ServiceLifecycleManager;
import unnamed.SyncManager;
import unnamed.TalkManager;
import unnamed.TalkUnreadChecker;
import unnamed.TrackingScheduler;

public abstract class SsgApplication extends Application {

    public boolean tablet;
    /**
     * Set at the start of onCreate; getContext returns null before that.
     */
    public static Context appContext;

    public static FragmentActivity sActivityContext;

    public static Context getContext() {
        return appContext;
    }

    public abstract boolean isReleaseBuild();

    public abstract String getSecurityKey1();

    public abstract String getSecurityKey2();

    public abstract String getSecurityKey3();

    /**
     * Drops the static activity reference held in sActivityContext.
     */
    public static void release() {
        sActivityContext = null;
    }

    /**
     * Runs the check, with the three subclass keys and the release flag, only when SEVER_MODE is
     * neither 2 nor 3; it runs after syncServerMode, so a mode picked in debug settings counts.
     */
    public void checkSsgAppsSecurity() {
        if (AppConfig.SEVER_MODE != 2 && AppConfig.SEVER_MODE != 3)
            SecurityChecker.getInstance().checkSecurity(getSecurityKey1(), getSecurityKey2(), getSecurityKey3(), isReleaseBuild());
    }

    /**
     * Resets the local chat store and unread counter, disconnects the chat SDK with a handler that
     * does nothing, then clears its cached data.
     */
    public static void resetTalkData() {
        //talk Data
        Helper.init();
        TalkUnreadChecker.getInstance().reset();
        SendBird.disconnect(new SendBird.DisconnectHandler() {
            @Override
            public void onDisconnected() {

            }
        });
        //sendBird Cache Data
        TalkManager.getInstance().clearAll();

    }

    public void createNotificationChannel() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelManager.getInstance().createNotificationChannel(getApplicationContext());
        }
    }

    public final void initDataServices() {
        // Initialize sync manager
        SyncManager.createInstance(getApplicationContext());
        SyncManager.startSync();

        // Set app cookies
        LoginChecker.setAppCookies();
    }

    public final void initThirdPartySdks() {
        // Initialize image loaders
        ImageLoader.init(this);
        ImageLoader.init(this);
        
        // Initialize analytics
        TrackingScheduler.initSdk(this);
        AnalyticsManager.getInstance().initSdk(this);
        
        // Clear video cache
        NetworkSettings.getInstance().clearVideoCache(this);
        
        // Initialize third-party SDKs
        KakaoSdk.init(this, AppConfig.SEVER_MODE == 0);
        AmplitudeSdk.initialize(this, getAmplitudeApiKey());
        BrazeSdk.initialize(this);
        registerActivityLifecycleCallbacks(BrazeSdk.getBrazeActivityLifecycleCallbackListener());
    }

    /**
     * syncServerMode runs here, before initThirdPartySdks reads SEVER_MODE for its SDK flag.
     */
    public final void initAppState() {
        // Enable logging in debug mode
        configureLogging();
        
        // Sync server mode with debug settings
        syncServerMode();
        
        // Initialize mall configuration
        MallManager.setTopDisplayMall(MallManager.getPackageMall(), true);
        
        // Initialize lifecycle listener
        ServiceLifecycleManager.getInstance().init();
        
        // Initialize mall-specific components
        MallInitializer.getInstance();
        MallInitializer.init();
    }

    /**
     * On Android 9 and later a secondary process gets its own WebView data directory suffix, since
     * processes of one app may not share it; this must run before any WebView use, and it needs
     * appContext set.
     */
    public final void setWebViewDataDirectorySuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(appContext);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Finds the running process whose pid matches this one; returns null for a null context or no
     * match.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Logging starts on; a release build turns it and both debug flags off, forced debug then
     * turns only AppConfig.DEBUG back on, and API monitoring turns on capture.
     */
    public final void configureLogging() {
        Logger.sLogOn = true;
        if (isReleaseBuild()) {
            Logger.sLogOn = false;
            AppConfig.DEBUG = false;
            AppDebug.DEBUG = false;
        }
        if (DebugSettings.isForceDebug()) {
            AppConfig.DEBUG = true;
        }
        if (SsgPrefs.isApiMonitoring()) {
            AppDebug.CAPTURE = true;
        }
    }

    public final void syncServerMode() {
        // The current mode is passed in and a possibly different value from debug settings is
        // returned; SEVER_MODE is overwritten only when they differ.
        int debugServerMode = DebugSettings.getServerMode(AppConfig.SEVER_MODE);
        if (AppConfig.SEVER_MODE != debugServerMode) {
            AppConfig.SEVER_MODE = debugServerMode;
        }
    }

    public boolean isTablet() {
        return tablet;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first because the later steps, starting with the WebView suffix, read it.
        appContext = this;

        setWebViewDataDirectorySuffix();
        // Initialize in stages
        initDataServices();
        initAppState();
        initThirdPartySdks();
        checkSsgAppsSecurity();
        AppInitializer.init(this);
    }

    public void setTablet(boolean tablet) {
        this.tablet = tablet;
    }

    public abstract String getAdRmAppKey();

    public abstract String getAdRmSecKey();

    public abstract String getAmplitudeApiKey();

    public abstract String getBuildNo();

    public abstract String getYtHeadKey();

    public abstract String getSk1HeadKey();

    public abstract String getFpHeadKey();
}
