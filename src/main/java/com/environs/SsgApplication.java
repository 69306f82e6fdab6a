package com.environs;

import android.app.Application;
import android.content.Context;
import android.webkit.CookieManager;

import androidx.fragment.app.FragmentActivity;

import unnamed.AdminPreferences;
import unnamed.AirbridgeInitData;
import unnamed.AppConfig;
import unnamed.AppLoginFacade;
import unnamed.ScreenDensity;

/**
 * Base application of the app. It holds the application context and the activity that is in
 * front, for code that has neither at hand, and declares the build values each app supplies.
 * On creation it readies the login store (its encrypted preferences), which the first screen
 * reads, and turns debug on when the admin mode forced it; trackers, SDKs and the notification
 * channels are the concrete application's.
 */
public abstract class SsgApplication extends Application {

    /** The application; set first thing in onCreate. */
    public static Context context;

    /** The activity in front; the activities set it as they start, release() clears it. */
    public static FragmentActivity sActivityContext;

    /** True when the device has no usable WebView; the main activity then only explains that. */
    public static boolean noWebview = false;

    // 최초 진입 여부: true for the first showing after start; the screens clear them once used.
    public static boolean baroQuickFirstInit = true;
    public static boolean hotelFirstInit = true;
    public static boolean flightFirstInit = true;

    public boolean tablet;

    public static Context getContext() {
        return context;
    }

    public static void release() {
        sActivityContext = null;
    }

    public boolean isTablet() {
        return tablet;
    }

    public void setTablet(boolean tablet) {
        this.tablet = tablet;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        noWebview = !hasWebView();
        if (AdminPreferences.isForceDebug()) {
            AppConfig.DEBUG = true;
        }
        AppLoginFacade.initialize(this);
        ScreenDensity.setDefaultDensity(getResources().getConfiguration());
    }

    /**
     * CookieManager needs the WebView package: without one it throws, whatever the Android
     * version says about the exception.
     */
    public boolean hasWebView() {
        try {
            CookieManager.getInstance();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Creates the app's notification channels (API 26 and up); the main activity calls it once
     * start-up is done. The app supplies it, as the channel code reads app classes.
     */
    public abstract void createNotificationChannel();

    public abstract AirbridgeInitData getAppTexts();

    public abstract String getAnalyticsKey();

    public abstract String getApiBaseUrl();

    public abstract String getBetaAppCode();

    public abstract String getPushKey();

    public abstract boolean isReleaseBuild();

    public abstract String getAdRmAppKey();

    public abstract String getAdRmSecKey();

    public abstract String getBuildTypeName();

    public abstract String getBuildNo();

    public abstract String getBrazeKey(boolean onUseDev);

    public abstract String getCheckerAdRmAppKey();

    /** The head of the YouTube API key; the player joins it with the ytapikey_tail resource. */
    public abstract String getYtHeadKey();
}
