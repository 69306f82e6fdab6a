/*
 * Builds and maintains an admin toolbar on an activity's support action bar, and manages a set of
 * floating admin buttons. The constructor wires the toolbar, a lifecycle observer and a
 * preferences listener. While the activity is started, the controller is registered on the event
 * bus, so screen add and remove events redraw the title. An optional countdown, driven by the
 * stored authentication valid time, redraws the title every tick. Each floating feature follows a
 * show, open, clear and hide pattern, in which the clear callback switches its persisted toggle
 * off; onActivityCreated re-adds every button whose toggle is still on.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.admin.feature.appstatic.AppStaticViewerFragment
import com.admin.feature.emptystack.EmptyStackFragment
import com.admin.feature.image.history.ImageHistoryFragment
import com.admin.feature.linkmgr.LinkManagerTestFragment
import com.admin.feature.log.adpay.AdPayHistoryFragment
import com.admin.feature.log.ext.ExtLogHistoryFragment
import com.admin.feature.log.reacting.ReactHistoryFragment
import com.admin.feature.log.tracking.TrackingHistoryFragment
import com.admin.feature.web.cookie.HttpCookieFragment
import com.admin.feature.web.history.WebHistoryFragment
import com.admin.feature.web.storage.WebDataStorageFragment
import com.talmetec.firebase.fcm.pushdatashow.PushDataShowFragment
import com.environs.SsgApplication
import com.melvetix.activity.BaseActivity
import com.minolio.net.capture.ApiHistoryFragment

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToInt
import unnamed.EventTag as EventSubscribe
import unnamed.NetConfig as NetCaptureConfig
import unnamed.FragmentStackManager2.showAdminSetting
import unnamed.FragmentStackManager2.getStackCount
import unnamed.MallManager.packageMall

/**
 * Implements AdminHost, whose identity is reported through getHashCode and getObject, and is
 * passed to showAdminSetting when the toolbar is long-pressed.
 */
class AdminToolbarController(activity: BaseActivity) : AdminHost {
    /**
     * Held weakly so the controller does not keep the activity alive; every use goes through get()
     * and does nothing once the activity has been collected.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Remembers the one observer currently attached to RecentLogQueue.count, so it can be detached
     * before a new badge is wired and when the push button is hidden.
     */
    private var badgeObserver: androidx.lifecycle.Observer<Int?>? = null

    /**
     * Ignores which key changed and simply recomputes the countdown. It is kept in a field so the
     * exact same instance can be unregistered in onDestroy.
     */
    private val prefListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        refreshAuthTimer()
    }

    /**
     * Non-null only while a countdown is running; it is cancelled before being replaced, so two
     * timers never redraw the title at once.
     */
    private var authTimer: CountDownTimer? = null

    /**
     * Uses identity rather than any equals or hashCode override, so each controller instance is
     * distinct to whatever keys on it.
     */
    override fun getHashCode(): Int = System.identityHashCode(this)

    override fun getObject(): Any = this

    init {
        // A layout without adminToolbar skips the long press and logo, but the lifecycle hooks and
        // the timer below are still set up.
        activity.findViewById<Toolbar?>(R.id.adminToolbar)?.also {
            LongPressHelper(it) {
                openAdminSetting()
            }

            activity.setSupportActionBar(it)
            // Any failure while loading or scaling the icon is swallowed, which leaves the action
            // bar without a logo.
            try {
                val icon = activity.packageManager.getApplicationIcon(activity.packageName)
                val bitmap = icon.toBitmapOrNull()
                bitmap?.let { bitmap ->
                    val size = 30.toPx().roundToInt()
                    Bitmap.createScaledBitmap(bitmap, size, size, true)
                }?.also {
                    activity.supportActionBar?.setLogo(BitmapDrawable(activity.resources, it))
                }
            } catch (e: Exception) {
            }

        }
        DraggableViewManager.setup(activity)
        // Register on start and unregister on stop, so onAddScreen and onRemoveScreen only fire
        // while the activity is visible. onResume redraws the title to pick up any change made
        // while it was away.
        activity.lifecycle.addObserver(object : LifecycleObserverAdapter() {
            override fun onStart(owner: LifecycleOwner) {
                AppEventBus.get().register(this@AdminToolbarController)
            }
            override fun onResume(owner: LifecycleOwner) {
                updateTitle()
            }
            override fun onStop(owner: LifecycleOwner) {
                AppEventBus.get().unRegister(this@AdminToolbarController)
            }
            // Without cancelling here, a running timer would keep calling updateTitle through its
            // owner after the activity is gone. Unregistering the listener stops preference edits
            // from restarting the timer.
            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
                AdminMenuPrefs.prefs.unregisterOnSharedPreferenceChangeListener(prefListener)
                authTimer?.cancel()
                authTimer = null
            }
        })

        // Runs once at construction, so an authentication window that is already open shows its
        // countdown immediately. The listener is registered after that, so later edits restart the
        // timer.
        refreshAuthTimer()
        AdminMenuPrefs.prefs.registerOnSharedPreferenceChangeListener(prefListener)
    }

    /**
     * Called by the event bus for the matching tag. The payload is ignored because only the stack
     * count in the title changes.
     */
    @EventSubscribe(eventTag = "ADD_SCREEN")
    fun onAddScreen(@Suppress("unused") o: Any?) {
        updateTitle()
    }

    @EventSubscribe(eventTag = "REMOVE_SCREEN")
    fun onRemoveScreen(@Suppress("unused") o: Any?) {
        updateTitle()
    }

    private fun openAdminSetting() {
        activityRef.get()?.also { showAdminSetting(it, this) }
    }

    /**
     * Measures the milliseconds from now until the stored valid time. For example, a valid time 90
     * seconds ahead gives 90000, and a new timer starts after any old one is cancelled. A null
     * time cancels the timer and redraws the title without the countdown text.
     */
    private fun refreshAuthTimer() {
        val authValidTime = AdminMenuPrefs.menuAuthValidTime
        if (authValidTime != null) {
            val now = LocalDateTime.now()
            val millis = ChronoUnit.MILLIS.between(now, authValidTime)
            if (millis > 0) {
                authTimer?.cancel()
                authTimer = AuthCountdownTimer(millis, this)
                    .apply { start() }
            }
        } else {
            authTimer?.cancel()
            authTimer = null
            updateTitle()
        }
    }

    /**
     * Ticks every 200 ms, passing the remaining milliseconds to updateTitle. It keeps a strong
     * reference to its owner until it finishes or is cancelled.
     */
    private class AuthCountdownTimer(
        millis: Long,
        private val owner: AdminToolbarController
    ) : CountDownTimer(millis, 200) {

        override fun onTick(millisUntilFinished: Long) {
            owner.updateTitle(millisUntilFinished)
        }

        /**
         * Clears the owner's field first, so a later refresh does not cancel an already finished
         * timer. It then redraws the title without the countdown.
         */
        override fun onFinish() {
            owner.authTimer = null
            owner.updateTitle()
        }
    }

    /**
     * Shows the toolbar and title, then restores each floating button whose persisted toggle is
     * on. The toggle keys checked here differ from the view tags used by the buttons ("ApiHistory"
     * against "API"), so both must be kept in step when renaming.
     */
    fun onActivityCreated() {
        showAdminToolbar()
        updateTitle()

        if (AdminMenuPrefs.getToggleState("ApiHistory"))
            showApiMonitoringButton()
        if (AdminMenuPrefs.getToggleState("EmptyScreenStack"))
            showEmptyStackButton()
        if (AdminMenuPrefs.getToggleState("UI_CHECKER"))
            showUiChecker()
        if (AdminMenuPrefs.getToggleState("ImageHistory"))
            showImageMonitoringButton()
        if (AdminMenuPrefs.getToggleState("TrackingLog"))
            showTrackingMonitoringButton()
        if (AdminMenuPrefs.getToggleState("Reacting2Data"))
            showReactMonitoringButton()
        if (AdminMenuPrefs.getToggleState("AdpayLog")) {
            showAdPayMonitoringButton()
        }
        if (AdminMenuPrefs.getToggleState("AppStorageData"))
            showWebDataStorageButton()
        if (AdminMenuPrefs.getToggleState("WebHistory"))
            showWebHistoryButton()
        if (AdminMenuPrefs.getToggleState("LinkManagerTest"))
            showLinkManagerTestButton()
        if (AdminMenuPrefs.getToggleState("AppStatic"))
            showAppStaticButton()
        if (AdminMenuPrefs.getToggleState("ExternalSdkData"))
            showExtLogButton()
        if (AdminMenuPrefs.getToggleState("PushData"))
            showPushLogButton()
        if (AdminMenuPrefs.getToggleState("HttpCookie"))
            showHttpCookieButton()
    }

    fun showHttpCookieButton() {
        // addView receives a label, the tag later used by removeViewByTag, a click handler and a
        // second callback. In every button in this class, that second callback turns the feature's
        // toggle off.
        FloatingButtonManager.addView("Http Cookie", "HttpCookie", ::openHttpCookie, ::clearHttpCookie)
    }

    private fun openHttpCookie(it: FloatingButtonManager.ClickInfo) {
        HttpCookieFragment.newInstance().show()
    }

    private fun clearHttpCookie() {
        // The key saved here must match the one checked in onActivityCreated, or the button would
        // come back on the next activity.
        AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("HttpCookie", false)
    }

    fun hideHttpCookieButton() {
        FloatingButtonManager.removeViewByTag("HttpCookie")
    }



    fun showAppStaticButton() {
        FloatingButtonManager.addView("Static Json", "STATIC", ::openAppStatic, ::clearAppStatic)
    }

    private fun openAppStatic(it: FloatingButtonManager.ClickInfo) {
        // Passes the id from the click info into the viewer and pushes it as a new screen on the
        // current activity context.
        SsgApplication.sActivityContext.addScreen(AppStaticViewerFragment.newInstance(it.id))
    }

    private fun clearAppStatic() {
        AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("AppStatic", false)
    }

    fun hideAppStaticButton() {
        FloatingButtonManager.removeViewByTag("STATIC")
    }


    fun showExtLogButton() {
        // The badge is attached only when addView returns a view.
        FloatingButtonManager.addView("\uc678\ubd80 SDK Log", "EXT_LOG", ::openExtLog, ::clearExtLog,)
            ?.let {
                LogBadgeManager.setDebugBadge(it)
            }
    }

    private fun openExtLog(it: FloatingButtonManager.ClickInfo) {
        ExtLogHistoryFragment.newInstance(it.id).show()
    }

    private fun clearExtLog() {
        AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("ExternalSdkData", false)
    }

    fun hideExtLogButton() {
        FloatingButtonManager.removeViewByTag("EXT_LOG")
    }


    fun showPushLogButton() {
        FloatingButtonManager.addView("Push Log", "PUSH_LOG", ::openPushData, ::clearPushData)
            ?.also { floatingView ->
                if (floatingView is ViewGroup) {
                    // Builds a pill badge 16 units tall with a minimum width of 16, and a corner
                    // radius of half its height, so a single digit renders as a circle.
                    val badge = AppCompatTextView(floatingView.context)
                    val size = 16.toPx(context = badge.context)
                    badge.minimumWidth = size.roundToInt()
                    badge.gravity = Gravity.CENTER
                    badge.setTextColor(Color.WHITE)
                    badge.setBold(true)
                    val hPadding = 4.toPx(context = badge.context).roundToInt()
                    badge.includeFontPadding = false
                    badge.setPadding(hPadding, 0, hPadding, 0)
                    badge.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                    // The negative top and right margins push the badge past the button's
                    // top-right corner. That is why clipChildren and clipToPadding are turned off
                    // below, so the overflowing part stays visible.
                    badge.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size.roundToInt()).also {
                        it.gravity = Gravity.RIGHT
                        it.topMargin = -4.toPx().roundToInt()
                        it.rightMargin = -12.toPx().roundToInt()
                    }
                    badge.setBackgroundResource(R.color.primary)
                    badge.setRoundCorners(size / 2)
                    floatingView.addView(badge, badge.layoutParams)
                    floatingView.clipChildren = false
                    floatingView.clipToPadding = false
                    // Detaches any earlier observer first, so calling show twice does not leave an
                    // old observer writing to a detached badge.
                    badgeObserver?.let(RecentLogQueue.count::removeObserver)
                    // A null or non-positive count hides the badge. For example, a count of 3
                    // shows it with the text "3".
                    Observer<Int?> {
                        if (it != null && it > 0) {
                            badge.visibility = View.VISIBLE
                            badge.text = it.toString()
                        } else {
                            badge.visibility = View.GONE
                        }
                    }.also {
                        // Observes with the current activity context as the lifecycle owner, and
                        // keeps the observer so hidePushLogButton can remove it.
                        RecentLogQueue.count.observe(SsgApplication.sActivityContext, it)
                        badgeObserver = it
                    }
                }
            }
    }

    private fun openPushData(it: FloatingButtonManager.ClickInfo) {
        PushDataShowFragment.newInstance().show(SsgApplication.sActivityContext)
    }

    private fun clearPushData() {
        // Empties the queue before switching the toggle off, so the badge count drops along with
        // the button.
        RecentLogQueue.clear()
        AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("PushData", false)
    }

    fun hidePushLogButton() {
        // Removes the observer before the view, so the count stops updating a badge that is about
        // to be detached.
        badgeObserver?.let(RecentLogQueue.count::removeObserver)
        FloatingButtonManager.removeViewByTag("PUSH_LOG")
    }


    fun showUiChecker() {
        // Uses a ready-made panel view instead of a label, with only one callback, which switches
        // the toggle off.
        FloatingButtonManager.addView(
            UiChecker.createUiPanel(SsgApplication.sActivityContext),
            "UI_CHECKER",
            { clearUiChecker() },
        )
    }

    private fun clearUiChecker() {
        AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("UI_CHECKER", false)
    }

    fun hideUiChecker() {
        FloatingButtonManager.removeViewByTag("UI_CHECKER")
    }



    fun showEmptyStackButton() {
        FloatingButtonManager.addView("Empty Stack", "EMPTY", ::openEmptyStack, ::clearEmptyStack)
    }

    private fun openEmptyStack(it: FloatingButtonManager.ClickInfo) {
        // Only adds EmptyStackFragment when it is not already the top screen, so repeated taps do
        // not stack copies.
        if (SsgApplication.sActivityContext.getTopFragment() !is EmptyStackFragment) {
            SsgApplication.sActivityContext.addScreen(EmptyStackFragment.newInstance(packageMall))
        }
    }

    private fun clearEmptyStack() {
        AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("EmptyScreenStack", false)
    }

    fun hideEmptyStackButton() {
        FloatingButtonManager.removeViewByTag("EMPTY")
    }




    fun showApiMonitoringButton() {
        FloatingButtonManager.addView("Api", "API", ::openApiLog, ::clearApiLog)
    }

    private fun openApiLog(it: FloatingButtonManager.ClickInfo) {
        // Passes the button's centre coordinates to the history dialog, with an empty callback.
        ApiHistoryFragment.newInstance(SsgApplication.sActivityContext, it.centerX, it.centerY, {})
            .show()
    }

    private fun clearApiLog() {
        AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("ApiHistory", false)
        // Besides switching the toggle off, this also sets the capture flag on NetCaptureConfig to
        // false.
        NetCaptureConfig.CAPTURE = false
    }

    fun hideApiMonitoringButton() {
        FloatingButtonManager.removeViewByTag("API")
    }



    fun showImageMonitoringButton() {
        FloatingButtonManager.addView("Image History", "IMAGE", ::openImageHistory, ::clearImageHistory)
    }

    private fun openImageHistory(it: FloatingButtonManager.ClickInfo) {
        ImageHistoryFragment.newInstance(SsgApplication.sActivityContext, it.centerX, it.centerY, {})
            .show()
    }

    private fun clearImageHistory() {
        AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("ImageHistory", false)
    }

    fun hideImageMonitoringButton() {
        FloatingButtonManager.removeViewByTag("IMAGE")
    }



    fun showTrackingMonitoringButton() {
        FloatingButtonManager.addView("Tracking", "TRACKING", ::openTrackingLog, ::clearTrackingLog)
    }

    private fun openTrackingLog(it: FloatingButtonManager.ClickInfo) {
        TrackingHistoryFragment.newInstance(SsgApplication.sActivityContext, it.centerX, it.centerY, {})
            .show()
    }

    private fun clearTrackingLog() {
        // Clears the tracking queue before the toggle is switched off.
        DataQueue.instance.clear()
        AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("TrackingLog", false)
    }

    fun hideTrackingMonitoringButton() {
        FloatingButtonManager.removeViewByTag("TRACKING")
    }

    fun showReactMonitoringButton() {
        FloatingButtonManager.addView("Reacting 2.0", "REACTING", ::openReactLog, ::clearReactLog)
    }

    private fun openReactLog(it: FloatingButtonManager.ClickInfo) {
        ReactHistoryFragment.newInstance(SsgApplication.sActivityContext, it.centerX, it.centerY, {})
            .show()
    }

    private fun clearReactLog() {
        // Clears ProductQueue before the toggle is switched off.
        ProductQueue.getInstance().clear()
        AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("Reacting2Data", false)
    }

    fun hideReactMonitoringButton() {
        FloatingButtonManager.removeViewByTag("REACTING")
    }


    fun showAdPayMonitoringButton() {
        FloatingButtonManager.addView("Ad Pay", "AD_PAY", ::openAdPayLog, ::clearAdPayLog)
    }

    fun hideAdPayMonitoringButton() {
        FloatingButtonManager.removeViewByTag("AD_PAY")
    }

    private fun openAdPayLog(it: FloatingButtonManager.ClickInfo) {
        AdPayHistoryFragment.newInstance(SsgApplication.sActivityContext, it.centerX, it.centerY, {})
            .show()
    }

    private fun clearAdPayLog() {
        // This handler clears ReactingLogQueue, and then switches off the "AdpayLog" toggle.
        ReactingLogQueue.getInstance().clear()
        AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("AdpayLog", false)
    }


    fun showWebDataStorageButton() {
        FloatingButtonManager.addView("\uc571 \uc800\uc7a5\uc18c", "WEB_STORAGE", ::openWebStorage, ::clearWebStorage)
    }

    private fun openWebStorage(it: FloatingButtonManager.ClickInfo) {
        // The simple name is used as the fragment tag when the dialog is shown on the activity's
        // fragment manager.
        val tag = WebDataStorageFragment.javaClass.simpleName
        WebDataStorageFragment.newInstance(it.centerX, it.centerY)
            .show(SsgApplication.sActivityContext.supportFragmentManager, tag)
    }

    private fun clearWebStorage() {
        AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("AppStorageData", false)
    }

    fun hideWebDataStorageButton() {
        FloatingButtonManager.removeViewByTag("WEB_STORAGE")
    }

    fun showWebHistoryButton() {
        FloatingButtonManager.addView("Web History", "WEB_HISTORY", ::openWebHistory, ::clearWebHistory)
    }

    private fun openWebHistory(it: FloatingButtonManager.ClickInfo) {
        val tag = WebHistoryFragment::class.java.simpleName
        WebHistoryFragment.newInstance(it.centerX, it.centerY)
            .show(SsgApplication.sActivityContext.supportFragmentManager, tag)
    }

    private fun clearWebHistory() {
        AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("WebHistory", false)
    }

    fun hideWebHistoryButton() {
        FloatingButtonManager.removeViewByTag("WEB_HISTORY")
    }

    fun showLinkManagerTestButton() {
        FloatingButtonManager.addView("LinkManager Test", "LINK_MANAGER", ::openLinkManagerTest, ::clearLinkManagerTest)
    }

    private fun openLinkManagerTest(it: FloatingButtonManager.ClickInfo) {
        LinkManagerTestFragment.newInstance().show(SsgApplication.sActivityContext.supportFragmentManager, "LinkManagerTestFragment")
    }

    private fun clearLinkManagerTest() {
        AdminMenuPrefs.saveToggleStateAndNotifyPrefChanged("LinkManagerTest", false)
    }

    fun hideLinkManagerTestButton() {
        FloatingButtonManager.removeViewByTag("LINK_MANAGER")
    }


    fun hideAdminToolbar() {
        activityRef.get()?.supportActionBar?.hide()
    }

    fun showAdminToolbar() {
        // Returns early when the force-hide preference is set, so showing the toolbar never
        // overrides that choice.
        if (AdminPreferences.isForceHideToolbar())
            return      // 어드민 기능 툴바가 강제로 숨김 처리 되어 있으면 출력처리 중지 !!

        activityRef.get()?.supportActionBar?.show()
    }

    var ckWhere: String? = null
        set(value) {
            field = value
            updateTitle()
        }

    /**
     * Rebuilds both title and subtitle from current state, and is a no-op when the activity or
     * action bar is gone. A non-null millisUntilFinished, passed only by the countdown timer, adds
     * the remaining-time label.
     */
    private fun updateTitle(millisUntilFinished: Long? = null) {
        activityRef.get()?.also { activity ->
            activity.supportActionBar?.let { actionbar ->
                val context = SsgApplication.getContext()

                // Indexes the server zone array with AppConfig.SEVER_MODE, so that value must stay
                // within the array's bounds.
                val serverMode = context.resources
                    .getTextArray(R.array.server_zone_list)[AppConfig.SEVER_MODE]

                val font = R.font.gothic_bold
                val span = SpannableStringBuilder()
                span.append("   ")

                // Prefixes a lock marker unless DeviceInfoUtils.getClassName returns exactly
                // "AppInfoUtil".
                val secured = when (DeviceInfoUtils.getClassName()) {
                    "AppInfoUtil" -> ""
                    else -> "[🔐] "
                }
                span.append(secured)

                // Only the server-mode text gets the bold custom typeface; the surrounding pieces
                // stay in the default font.
                span.append(serverMode.toString(),
                    CustomTypefaceSpan(ResourcesCompat.getFont(context, font)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


                span.append(" | " + DeviceInfoUtils.getVersionName() + " (" + DeviceInfoUtils.getVersionCode() + ")")

                // Casts the application context to SsgApplication, so the label depends on the
                // application being that class.
                val marketStr = if ((SsgApplication.getContext() as SsgApplication).isReleaseBuild)
                    context.getString(R.string.market)
                else
                    context.getString(R.string.internal)
                span.append(" : $marketStr")

                val totalStackLabel = context.getString(R.string.stack_count)
                span.append(" | $totalStackLabel")
                // A stack count of 0 is shown as 1, so an empty stack and a single screen both
                // read "[1]", while 3 reads "[3]".
                val totalStack = if (getStackCount() == 0) 1 else getStackCount()
                val stackCount = "[" + totalStack + "]"
                span.append(stackCount,
                    CustomTypefaceSpan(ResourcesCompat.getFont(context, font)),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // 📆
                val isModuleInfo = if (AdminMenuPrefs.moduleCurDate.isEmpty()) "" else " \uD83D\uDCC6"
                // An empty moduleCurDate adds nothing here.
                span.append(isModuleInfo)

                if (millisUntilFinished != null) {
                    // Formats the remaining milliseconds as a time of day in UTC, so the epoch
                    // offset reads as a duration. For example, 3725000 ms becomes 01:02:05.
                    val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    val timeText = sdf.format(Date(millisUntilFinished))

                    span.append(" | ")
                    val label = "인증 유효 시간 : $timeText"
                    // The countdown label is drawn at a smaller absolute size than the rest of the
                    // title.
                    span.append(
                        label,
                        AbsoluteSizeSpan(8.toPx(context = context).roundToInt()),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // The title is taken from the builder before it is cleared, so the same builder
                // can be reused for the subtitle.
                actionbar.title = SpannableString.valueOf(span)
                span.clear()

                // 폰트 관련 타이틀
                val fontScale =context.resources.configuration.fontScale.toString()

                span.append("   ")
                val fontTitle = "Font Scale : $fontScale"
                span.append(fontTitle)
                val fontScaleSpan = CustomTypefaceSpan(ResourcesCompat.getFont(context, font))
                // Applies the bold typeface to just the trailing scale value. For example, a font
                // scale of 1.15 gives "1.15", so the span covers the last four characters.
                span.setSpan(fontScaleSpan, span.length - fontScale.length, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)



                if (!ckWhere.isNullOrEmpty()) {
                    span.append(" | CKWHERE : ${ckWhere}")
                }

                actionbar.subtitle = SpannableString.valueOf(span)
            }
        }
    }
}
