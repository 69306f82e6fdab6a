/*
 * Base for home-screen widget providers that load data from the app's servers, redraw their views,
 * log taps to analytics and open the app at a chosen screen. onUpdate sends an info request whose
 * WidgetInfoCallback posts an UpdateWidgetTask, which calls the subclass's updateWidgetViews.
 * refreshWidget runs that path for every placed instance and then registers the provider on the
 * EventBus, so login, logout and refresh events start it again. Tap and alarm broadcasts built by
 * createPendingIntentWithRequestCode come back to onReceive, which logs them through
 * setWidgetInfraCode and then either refreshes or launches the app.
 */
package com.minolio.base;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;
import com.environs.SsgApplication;

import com.minolio.base.data.datastore.ApiRequest;
import com.minolio.base.data.datastore.ReqInfo3;
import com.minolio.feature.widget.point.data.ReqSsgPointPecn;
import com.api.abcmm.GetCommonData;
import com.minolio.feature.widget.point.data.SsgPointData;

import java.util.Calendar;

import unnamed.EventSubscriber;
import unnamed.AnalyticsLogger;
import unnamed.AppConfig2;
import unnamed.SsgPrefs;
import unnamed.AppForegroundTracker;
import unnamed.DataRequest;
import unnamed.EventBus;
import unnamed.EventTag;
import unnamed.InfraCode;
import unnamed.LogTags;
import unnamed.Logger;
import unnamed.LoginChecker;
import unnamed.MallManager;
import unnamed.ClassUtils;
import unnamed.RequestParams;

public abstract class BaseAppWidget extends AppWidgetProvider implements EventSubscriber {

    /**
     * Broadcast actions; onReceive compares the incoming action against them to choose between a
     * refresh and launching the app with deep-link extras.
     */
    public static final String TAG_COMMON_CLICK_LOGO = "TAG_COMMON_CLICK_LOGO", TAG_COMMON_CLICK_NATIVE = "TAG_COMMON_CLICK_NATIVE", TAG_COMMON_CLICK_REFRESH = "TAG_COMMON_CLICK_REFRESH";
    public static final String TAG_COMMON_CLICK_LOGIN = "TAG_COMMON_CLICK_LOGIN", TAG_COMMON_CLICK_MYSSG = "TAG_COMMON_CLICK_MYSSG";
    public static final String TAG_COMMON_CLICK_POINT_LOGIN = "TAG_COMMON_CLICK_POINT_LOGIN";
    public static final String TAG_COMMON_CLICK_DELIVERY_TIME = "TAG_COMMON_CLICK_DELIVERY_TIME";
    /**
     * One day in milliseconds, 86,400,000, which still fits in an int; used as the alarm repeat
     * interval and to move 09:00 to the next day.
     */
    public static final int DAY = 1000 * 60 * 60 * 24;
    /**
     * Fixed alarm request codes, one per point widget kind; a fixed code lets cancelUpdateAlarm
     * rebuild the PendingIntent that scheduleDailyUpdate registered, and distinct codes keep the
     * kinds' alarms apart.
     */
    public static final int REQ_CODE_SSG_POINT_WIDGET = 1004;
    public static final int REQ_CODE_EMALL_POINT_WIDGET = 1007;
    public static final int REQ_CODE_SMALL_POINT_WIDGET = 1010;

    /**
     * Extra key holding the widget kind; setWidgetInfraCode reads it to pick the analytics event
     * and category.
     */
    public static final String WIDGET_TYPE = "WIDGET_TYPE";
    public static final String Ssg_Widget_Point = "SsgPointAppWidget";
    public static final String WIDGET_TYPE_POINT_PECN_SSG = "WIDGET_TYPE_POINT_PECN_SSG";

    public static final String Emall_Widget_Point = "EmallPointAppWidget";
    public static final String WIDGET_TYPE_POINT_PECN_EMALL = "WIDGET_TYPE_POINT_PECN_EMALL";

    public static final String Small_Widget_Point = "SmallPointAppWidget";
    public static final String WIDGET_TYPE_POINT_PECN_SMALL = "WIDGET_TYPE_POINT_PECN_SMALL";

    public static final String SITE_NO = "WIDGET_SITE_NO";
    public static final String WEB_URL = "WEB_URL";
    public static final String APP_URL = "APP_URL";
    public static final String MENU_NM = "MENU_NM";
    public static final String ITEM_ID = "ITEM_ID";

    /**
     * Builds the views that unregisterAndRefresh pushes to every instance of this provider.
     */
    public abstract RemoteViews createRemoteViews(Context context);

    public abstract void updateWidgetViews(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds);

    /**
     * Rebuilds a PendingIntent with the same class, action, request code and flags as
     * scheduleDailyUpdate, which the system treats as the same one, so this cancels that alarm;
     * changing either side alone leaves the old alarm running.
     */
    public void cancelUpdateAlarm(Context context, int reqCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createPendingIntentWithRequestCode(context, "kr.co.ssgbase.intent.APPWIDGET_UPDATE", null, null, reqCode);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * With -1 the request code comes from the current time, so calls in different milliseconds get
     * separate PendingIntents instead of one replacing another's extras.
     */
    public PendingIntent createPendingIntent(Context context, String action, Bundle bundle, String widgetType) {
        return createPendingIntentWithRequestCode(context, action, bundle, widgetType, -1);
    }

    /**
     * Targets this provider's own class, so the same subclass's onReceive handles the tap or
     * alarm. A reqCode of -1 means the low 32 bits of the current time in ms become the request
     * code; any other value is used as given.
     */
    public PendingIntent createPendingIntentWithRequestCode(Context context, String action, Bundle bundle, String widgetType, int reqCode) {
        long time = System.currentTimeMillis();
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!TextUtils.isEmpty(widgetType)) {
            intent.putExtra(BaseAppWidget.WIDGET_TYPE, widgetType);
        }
        PendingIntent pendingIntent;
        // From Android 12 a mutability flag is required; older versions use FLAG_UPDATE_CURRENT,
        // which replaces the extras of an existing PendingIntent with the same request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, reqCode == -1 ? (int) time : reqCode, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, reqCode == -1 ? (int) time : reqCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    /**
     * Returns today's 09:00:00.000 in the default time zone if still ahead, otherwise one DAY
     * later. Example: at 08:30 it gives 09:00 today, at 10:15 09:00 tomorrow; at exactly
     * 09:00:00.000 the test is not strictly greater, so today's time is returned.
     */
    public final long getNextUpdateTime() {
        long time = System.currentTimeMillis();

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 9);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long startTime = cal.getTimeInMillis();
        if (time > startTime) {
            startTime += DAY;
        }
        return startTime;
    }

    /**
     * Resets every instance to the views from createRemoteViews, then stops EventBus delivery,
     * undoing the registration made in refreshWidget.
     */
    public void unregisterAndRefresh(Context context) {

        RemoteViews remoteViews = createRemoteViews(context);

        Class clazz = getClass();
        ComponentName componentName = new ComponentName(context, clazz);

        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.updateAppWidget(componentName, remoteViews);

        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, BaseAppWidget.class));
    }

    /**
     * True only when the stored auto-login preference is set and the user is currently logged in.
     */
    public boolean isAutoLoginEnabled(Context context) {
        return SsgPrefs.getAutoLogin() && LoginChecker.isLogin();
    }

    /**
     * EventBus identity uses the identity hash and the instance itself, so each provider object is
     * its own subscriber whatever equals says.
     */
    @Override
    public int getHashCode() {
        return System.identityHashCode(this);
    }

    @Override
    public Object getObject() {
        return this;
    }

    /**
     * 해당 위젯의 현재 상태 표시(NotifyDataSetChanged)
     */
    public void refreshWidget(Context context) {
        // Runs all placed instances of this subclass through onUpdate; the registration afterwards
        // keeps the event handlers below calling this again.
        ComponentName componentName = new ComponentName(context, getClass());
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = manager.getAppWidgetIds(componentName);

        onUpdate(context, manager, appWidgetIds);

        EventBus.get().register(this, ClassUtils.getRegistClass(this, BaseAppWidget.class));
    }

    /**
     * Clears any earlier alarm with the same code, then sets an RTC_WAKEUP alarm repeating each
     * DAY from the next 09:00; its broadcast reaches onReceive and refreshWidget.
     */
    public void scheduleDailyUpdate(Context context, int reqCode) {

        cancelUpdateAlarm(context, reqCode);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = createPendingIntentWithRequestCode(context, "kr.co.ssgbase.intent.APPWIDGET_UPDATE", null, null, reqCode);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, getNextUpdateTime(), DAY, pendingIntent);
    }

    /**
     * Only a success with non-null result and data reaches onPointDataLoaded; errors are logged
     * and then handed to the default error handling.
     */
    public void requestPointData(Context context) {
        new ReqSsgPointPecn().send(new ApiRequest.MallSiteInfo(MallManager.getPackageMall().getSiteNo()), new DataRequest.ResultCallback<ReqSsgPointPecn, GetCommonData<SsgPointData>>() {
            @Override
            public boolean onResultError(ReqSsgPointPecn request, GetCommonData<SsgPointData> result) {
                Logger.e("ReqSsgPointPecn :onResultError");
                return super.onResultError(request, result);
            }

            @Override
            public void onResultSuccess(boolean isImmediate, ReqSsgPointPecn request, GetCommonData<SsgPointData> result) {
                Logger.d("ReqSsgPointPecn : onResultSuccess");
                if (result != null && result.getData() != null) {
                    onPointDataLoaded(context, result.getData());
                }
            }
        });
    }

    /**
     * Does nothing by default; receives the point data from requestPointData for a subclass to
     * draw.
     */
    public void onPointDataLoaded(Context context, SsgPointData data) {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Lets the AppWidgetProvider base dispatch standard widget broadcasts, such as update
            // to onUpdate, before custom actions are checked.
            super.onReceive(context, intent);

            if (context == null || intent == null) {
                return;
            }
            setWidgetInfraCode(context, intent);

            // 외부 유입 표시
            String targetPackage = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            // Launch intent for the app's own package, marked as external inflow; only the tap
            // branch below starts it.
            Intent launchIntent = packageManager.getLaunchIntentForPackage(targetPackage);
            launchIntent.putExtra("IS_EXTERNAL_INFLOW", true);

            // Replaces the existing flags with CLEAR_TOP and adds NEW_TASK, which is needed
            // because the activity is started from the application context, not an activity.
            if (AppForegroundTracker.sIsAppRunning) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            if (TAG_COMMON_CLICK_REFRESH.equals(intent.getAction()) || "kr.co.ssgbase.intent.APPWIDGET_UPDATE".equals(intent.getAction())) {
                refreshWidget(context);
            } else if (TAG_COMMON_CLICK_LOGO.equals(intent.getAction()) || TAG_COMMON_CLICK_LOGIN.equals(intent.getAction()) || TAG_COMMON_CLICK_MYSSG.equals(intent.getAction())
                    || TAG_COMMON_CLICK_NATIVE.equals(intent.getAction()) || TAG_COMMON_CLICK_POINT_LOGIN.equals(intent.getAction()) || TAG_COMMON_CLICK_DELIVERY_TIME.equals(intent.getAction())) {
                // Each tap adds its own deep-link type, action code and, where needed, URL; a logo
                // tap adds none and just opens the app, as does a native tap without extras.
                if (TAG_COMMON_CLICK_LOGIN.equals(intent.getAction())) {
                    launchIntent.putExtra("dl_type", 1006);
                    launchIntent.putExtra("dl_action", 2000);
                } else if (TAG_COMMON_CLICK_MYSSG.equals(intent.getAction())) {
                    launchIntent.putExtra("dl_type", 1006);
                    launchIntent.putExtra("dl_action", 2004);
                    launchIntent.putExtra("dl_url", AppConfig2.getInstance().getMenuCommonMySSG());
                } else if (TAG_COMMON_CLICK_NATIVE.equals(intent.getAction())) {
                    // 네이티브 타입일때 연결
                    if (intent.getExtras() != null) {
                        launchIntent.putExtra("dl_type", 1006);
                        launchIntent.putExtra("dl_action", 2003);
                        // APP_URL에 해당하는 Url이 있는경우 해당 Url을 전달해준다
                        launchIntent.putExtra("dl_url", intent.getExtras().getString(APP_URL));
                        launchIntent.putExtra("dl_site_no", intent.getExtras().getString(SITE_NO));
                    }

                } else if (TAG_COMMON_CLICK_POINT_LOGIN.equals(intent.getAction())) {
                    launchIntent.putExtra("dl_type", 1006);
                    launchIntent.putExtra("dl_action", 2010);
                    launchIntent.putExtra("dl_url", AppConfig2.getInstance().getUnitedJoinSsgUrl());
                } else if (TAG_COMMON_CLICK_DELIVERY_TIME.equals(intent.getAction())) {
                    launchIntent.putExtra("dl_type", 1006);
                    launchIntent.putExtra("dl_action", 2011);
                    launchIntent.putExtra("dl_url", AppConfig2.getInstance().getSsgDeliveryUrl(MallManager.getPackageMall().getSiteNo()));
                }
                SsgApplication.getContext().startActivity(launchIntent);
            }
        } catch (Exception e) {
            // Any exception, including a failed launch, is logged and swallowed so the broadcast
            // does not crash the receiver.
            Logger.e("BaseAppWidget onReceive : " + e);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // With no placed instances no request is sent and nothing is redrawn.
        if (appWidgetIds == null || appWidgetIds.length <= 0) {
            return;
        }

        // The info request uses the top display mall's site, while the point request and analytics
        // use the package mall's; the callback carries this provider and the ids for the redraw
        // after the response.
        RequestParams params      = RequestParams.create();
        params.put("siteNo", MallManager.getTopDisplayMall().getSiteNo());
        new ReqInfo3().send(new ApiRequest.MallSiteInfo(MallManager.getTopDisplayMall().getSiteNo()), params, new WidgetInfoCallback(this, context, appWidgetManager, appWidgetIds));
    }

    /**
     * Handlers active once refreshWidget has registered this object; each one redraws through
     * refreshWidget using the application context.
     */
    @EventTag(eventTag = "LOGOUT_COMPLETED")
    public void receiveLogOut(String message) {
        Logger.d(LogTags.LOG, "Widget |  LOGOUT_COMPLETED");
        refreshWidget(SsgApplication.getContext());
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    public void receiveLoginFinish() {
        Logger.d(LogTags.LOG, "Widget |  LOGIN_COMPLETED");
        refreshWidget(SsgApplication.getContext());
    }

    @EventTag(eventTag = "UPDATE_WIDGET")
    public void receiveRefresh() {
        Logger.d(LogTags.LOG, "Widget |  UPDATE_WIDGET");
        refreshWidget(SsgApplication.getContext());
    }

    @EventTag(eventTag = "REFRESH_ALL_DATA")
    public void receiveRefreshData() {
        Logger.d(LogTags.LOG, "Widget |  REFRESH_ALL_DATA");
        refreshWidget(SsgApplication.getContext());
    }

    /**
     * Maps the action plus WIDGET_TYPE to an event name and category. Example:
     * TAG_COMMON_CLICK_LOGO with WIDGET_TYPE_POINT_PECN_EMALL sends WIDGET_EMALL_POINT_LOGO under
     * EmallPointAppWidget. Actions other than refresh, login, logo and point login return without
     * logging.
     */
    public void setWidgetInfraCode(Context context, Intent intent) {
        String action = intent.getAction();

        String widgetType = intent.getStringExtra(WIDGET_TYPE);
        String eventName = "";
        String category = "";

        if (TAG_COMMON_CLICK_REFRESH.equals(action)) {
            if (WIDGET_TYPE_POINT_PECN_SSG.equals(widgetType)) {
                eventName = InfraCode.Widget.WIDGET_SSG_POINT_REFRESH;
                category = Ssg_Widget_Point;
            } else if (WIDGET_TYPE_POINT_PECN_EMALL.equals(widgetType)) {
                eventName = InfraCode.Widget.WIDGET_EMALL_POINT_REFRESH;
                category = Emall_Widget_Point;
            } else if (WIDGET_TYPE_POINT_PECN_SMALL.equals(widgetType)) {
                eventName = InfraCode.Widget.WIDGET_SMALL_POINT_REFRESH;
                category = Small_Widget_Point;
            }
        } else if (TAG_COMMON_CLICK_LOGIN.equals(action)) {
            if (WIDGET_TYPE_POINT_PECN_SSG.equals(widgetType)) {
                eventName = InfraCode.Widget.WIDGET_SSG_POINT_LOGIN;
                category = Ssg_Widget_Point;
            } else if (WIDGET_TYPE_POINT_PECN_SMALL.equals(widgetType)) {
                eventName = InfraCode.Widget.WIDGET_SMALL_POINT_LOGIN;
                category = Small_Widget_Point;
            } else if (WIDGET_TYPE_POINT_PECN_EMALL.equals(widgetType)) {
                eventName = InfraCode.Widget.WIDGET_EMALL_POINT_LOGIN;
                category = Emall_Widget_Point;
            }
        } else if (TAG_COMMON_CLICK_LOGO.equals(action)) {
            if (WIDGET_TYPE_POINT_PECN_SSG.equals(widgetType)) {
                eventName = InfraCode.Widget.WIDGET_SSG_POINT_LOGO;
                category = Ssg_Widget_Point;
            } else if (WIDGET_TYPE_POINT_PECN_SMALL.equals(widgetType)) {
                eventName = InfraCode.Widget.WIDGET_SMALL_POINT_LOGO;
                category = Small_Widget_Point;
            } else if (WIDGET_TYPE_POINT_PECN_EMALL.equals(widgetType)) {
                eventName = InfraCode.Widget.WIDGET_EMALL_POINT_LOGO;
                category = Emall_Widget_Point;
            }
        } else if (TAG_COMMON_CLICK_POINT_LOGIN.equals(action)) {
            if (WIDGET_TYPE_POINT_PECN_SSG.equals(widgetType)) {
                eventName = InfraCode.Widget.WIDGET_SSG_POINT_MEMBER;
                category = Ssg_Widget_Point;
            } else if (WIDGET_TYPE_POINT_PECN_SMALL.equals(widgetType)) {
                eventName = InfraCode.Widget.WIDGET_SMALL_POINT_MEMBER;
                category = Small_Widget_Point;
            } else if (WIDGET_TYPE_POINT_PECN_EMALL.equals(widgetType)) {
                eventName = InfraCode.Widget.WIDGET_EMALL_POINT_MEMBER;
                category = Emall_Widget_Point;
            }
        } else {
            return;
        }
        // A known action with a missing or unknown widget kind leaves eventName empty, so nothing
        // is sent.
        if (!TextUtils.isEmpty(eventName)) {
            AnalyticsLogger.send(category, MallManager.getPackageMall().getSiteNo(), "", "", "", "", "", "", eventName);
        }
    }
}
