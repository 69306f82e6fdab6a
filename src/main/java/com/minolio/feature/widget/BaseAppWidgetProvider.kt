/*
 * Base for home-screen widget providers that redraws every widget of the concrete provider class
 * on a daily alarm, on the update broadcast, and on login, logout and refresh events from the
 * event bus. onReceive sends the update action to refreshAllWidgets, which reruns onUpdate with
 * all current widget ids; any other action is handled as a click that may open the app with
 * deep-link extras. onUpdate draws on the main thread through the subclass's updateAppWidget and
 * keeps one event-bus registration per provider class in a shared map. When no ids remain, the
 * subclass cancels its widgets and that registration is dropped.
 */
package com.minolio.feature.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build

import com.environs.SsgApplication
import unnamed.AdminHost
import unnamed.AppEventKeys
import unnamed.AppForegroundTracker
import unnamed.AppUrls
import unnamed.EventBus
import unnamed.EventRegistrationHelper
import unnamed.EventTag
import unnamed.LogUtil
import unnamed.MainDispatch as MainContextHelper
import unnamed.getTriggerTime
import unnamed.launchCoroutineScope

/**
 * 앱 위젯의 기본 클래스.
 *
 *
 * 공통 동작(갱신, 로그인/로그아웃 이벤트, 알람 등록 등)을 구현.
 */
abstract class BaseAppWidgetProvider : AppWidgetProvider(), AdminHost {

    /**
     * 모든 위젯인스턴스를 갱신
     */
    fun refreshAllWidgets(context: Context) {
        // Declared nullable so that a missing manager skips the refresh without error.
        val appWidgetManager: AppWidgetManager? = AppWidgetManager.getInstance(context)
        if (appWidgetManager != null) {
            val componentName: ComponentName = ComponentName(context, this.javaClass)
            // Because the component is built from the runtime class, these are the ids of the
            // concrete subclass's widgets only; an empty array sends onUpdate into its cleanup
            // path.
            val appWidgetIds: IntArray = appWidgetManager.getAppWidgetIds(componentName)
            onUpdate(context, appWidgetManager, appWidgetIds)
        }
    }

    /**
     * 위젯 화면 갱신 (메인 스레드에서 호출됨).
     *
     * @param context        컨텍스트
     * @param appWidgetManager  위젯 매니저
     * @param appWidgetIds   위젯 ID 배열
     */
    abstract fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray)

    /**
     * 알람 취소
     *
     * @param context   컨텍스트
     * @param reqCode  요청 코드
     */
    fun cancelAlarm(context: Context?, reqCode: Int) {
        val am = context?.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        // Matches the alarm that registAlarm scheduled (same class, action and request code), so
        // the alarm manager can find and cancel it.
        val pi = getPendingIntent(context, "kr.co.ssgbase.intent.APPWIDGET_UPDATE", reqCode)

        if (pi != null && am != null) {
            am.cancel(pi)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base call still sends standard widget broadcasts to their callbacks before the
        // custom handling below.
        super.onReceive(context, intent)

        if (context != null && intent != null) {
            try {
                if (intent.action == "kr.co.ssgbase.intent.APPWIDGET_UPDATE") {
                    refreshAllWidgets(context)
                } else {
                    // Every action other than the update one, including system widget broadcasts,
                    // reaches processWidgetClick, which ignores actions it does not recognise.
                    processWidgetClick(context, intent)
                }
            } catch (e: Exception) {
                // Failures are only logged, so a broken refresh or launch does not crash the
                // receiver.
                LogUtil.e("BaseAppWidgetProvider onReceive : $e")
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        if (appWidgetIds.isEmpty()) {
            // No ids means no widget of this class is left: the subclass tears down, and then both
            // this instance and any stored instance leave the event bus.
            cancelAppWidget(context, appWidgetManager, appWidgetIds)
            EventBus.get().unRegister(this, EventRegistrationHelper.getRegistClass(this, BaseAppWidgetProvider::class.java))
            synchronized(registeredProviders) {
                registeredProviders.remove(this.javaClass)?.let {
                    EventBus.get().unRegister(it, EventRegistrationHelper.getRegistClass(it, BaseAppWidgetProvider::class.java))
                }
            }
            return
        }

        // Drawing is asynchronous, so the registration below runs without waiting for it.
        launchCoroutineScope {
            MainContextHelper.withContextMain {
                this@BaseAppWidgetProvider.updateAppWidget(context, appWidgetManager, appWidgetIds)
            }
        }

        // Unregistering the previously registered instance first means repeated onUpdate calls leave a single registration.
        synchronized(registeredProviders) {
            registeredProviders.put(this.javaClass, this)?.let {
                EventBus.get().unRegister(it, EventRegistrationHelper.getRegistClass(it, BaseAppWidgetProvider::class.java))
            }
            EventBus.get().register(this, EventRegistrationHelper.getRegistClass(this, BaseAppWidgetProvider::class.java))
        }
    }

    override fun getHashCode(): Int {
        // An identity hash keeps two instances of the same provider class distinct as registrants.
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    abstract fun cancelAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray)

    /**
     * 지정된 요청 코드와 액션으로 PendingIntent
     *
     * @param context        컨텍스트
     * @param action         액션
     * @param reqCode  요청 코드
     * @return PendingIntent
     */
    fun getPendingIntent(context: Context?, action: String?, reqCode: Int = 0): PendingIntent? {
        val intent = Intent(context, this.javaClass)
        intent.setAction(action)

        // Android 12 and later require an explicit mutability flag; earlier releases update a
        // matching existing PendingIntent instead.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        return PendingIntent.getBroadcast(context, reqCode, intent, flags)
    }

    open fun processWidgetClick(context: Context, intent: Intent) {
        val pm = context.getPackageManager()
        // If this package has no launchable activity, the click does nothing.
        val baseIntent = pm.getLaunchIntentForPackage(context.getPackageName())
        if (baseIntent == null) {
            return
        }

        // 지정된 인텐트 플래그
        if (AppForegroundTracker.sIsAppRunning) {
            // Only while the app is running, activities above the launch target are cleared and a
            // new task is requested; setFlags replaces the intent's earlier flags.
            baseIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            baseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        val action = intent.getAction()

        if (action != null) {
            when (action) {
                TAG_COMMON_CLICK_LOGIN -> {
                    // The login click sends fixed deep-link type and action extras with no URL.
                    baseIntent.putExtra("dl_type", 1006)
                    baseIntent.putExtra("dl_action", 2000)
                    SsgApplication.getContext().startActivity(baseIntent)
                }
                TAG_COMMON_CLICK_POINT -> {
                    // Both point actions share these type and action extras and differ only in the
                    // URL they pass.
                    baseIntent.putExtra("dl_type", 1006)
                    baseIntent.putExtra("dl_action", 2010)
                    baseIntent.putExtra("dl_url", AppUrls.sPointUrl)
                    SsgApplication.getContext().startActivity(baseIntent)
                }
                TAG_COMMON_CLICK_POINT_LOGIN -> {
                    baseIntent.putExtra("dl_type", 1006)
                    baseIntent.putExtra("dl_action", 2010)
                    baseIntent.putExtra("dl_url", AppUrls.unitedJoinSsgUrl)

                    SsgApplication.getContext().startActivity(baseIntent)
                }
            }
        }
    }

    @EventTag(eventTag = "LOGOUT_COMPLETED")
    fun receiveLogOut(returnUrl: String?) {
        LogUtil.d(AppEventKeys.LOG, "Widget |  LOGOUT_COMPLETED")
        refreshAllWidgets(SsgApplication.getContext())
    }

    @EventTag(eventTag = "LOGIN_COMPLETED")
    fun receiveLoginFinish() {
        LogUtil.d(AppEventKeys.LOG, "Widget |  LOGIN_COMPLETED")
        refreshAllWidgets(SsgApplication.getContext())
    }

    @EventTag(eventTag = "UPDATE_WIDGET")
    fun receiveRefresh() {
        LogUtil.d(AppEventKeys.LOG, "Widget |  UPDATE_WIDGET")
        refreshAllWidgets(SsgApplication.getContext())
    }

    @EventTag(eventTag = "REFRESH_ALL_DATA")
    fun receiveRefreshData() {
        LogUtil.d(AppEventKeys.LOG, "Widget |  REFRESH_ALL_DATA")
        refreshAllWidgets(SsgApplication.getContext())
    }

    /**
     * 주어진 요청 코드로 알람을 등록합니다.
     *
     * @param context      컨텍스트
     * @param reqCode 요청 코드
     */
    fun registAlarm(context: Context?, reqCode: Int) {
        // Cancelling first leaves at most one repeating alarm per request code.
        cancelAlarm(context, reqCode)

        val am = context?.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        val pi = getPendingIntent(context, "kr.co.ssgbase.intent.APPWIDGET_UPDATE", reqCode)

        if (pi != null && am != null) {
            // Wakes the device daily from getTriggerTime; the broadcast carries the update action,
            // which onReceive turns into a full refresh.
            am.setRepeating(AlarmManager.RTC_WAKEUP, getTriggerTime(), AlarmManager.INTERVAL_DAY, pi)
        }
    }

    companion object {
        const val REQ_CODE_POINT_WIDGET: Int = 1004

        const val TAG_COMMON_CLICK_LOGIN = "TAG_COMMON_CLICK_LOGIN"
        const val TAG_COMMON_CLICK_POINT_LOGIN = "TAG_COMMON_CLICK_POINT_LOGIN"
        const val TAG_COMMON_CLICK_POINT = "TAG_COMMON_CLICK_POINT"

        const val REACTING_INSTALL: String = "REACTING_INSTALL"

        /**
         * The provider instance currently registered on the event bus, per provider class.
         */
        private val registeredProviders = HashMap<Class<*>, BaseAppWidgetProvider>()
    }
}
