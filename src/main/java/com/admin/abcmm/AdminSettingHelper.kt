/*
 * Attaches an admin toolbar and a set of floating debug buttons to one activity. The constructor
 * turns the `adminToolbar` view into the action bar, opens the admin setting screen when the
 * toolbar is tapped, and hooks lifecycle callbacks that register with `AppEventBus` while the
 * activity is started. `updateToolbarText` rebuilds the title and subtitle. It runs on resume, on
 * `ADD_SCREEN`/`REMOVE_SCREEN` events and when `ckWhere` changes. `onActivityCreated` adds one
 * floating button per saved admin toggle that is on. Each button's dismiss handler in the
 * companion saves its toggle as off, so the button is not restored the next time
 * `onActivityCreated` runs.
 */
package com.admin.abcmm

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.admin.AdminSettingFragment
import com.admin.feature.appstatic.AppStaticViewerFragment
import com.admin.feature.emptystack.EmptyStackFragment
import com.admin.feature.image.history.ImageHistoryFragment
import com.admin.feature.linkmgr.LinkManagerTestFragment
import com.admin.feature.log.adpay.AdPayHistoryFragment
import com.admin.feature.log.adpay.util.AdPayHistoryManager
import com.admin.feature.log.ext.ExtLogHistoryFragment
import com.admin.feature.log.reacting.ReactHistoryFragment
import com.admin.feature.log.reacting.util.ReactHistoryManager
import com.admin.feature.log.tracking.TrackingHistoryFragment
import com.admin.feature.log.tracking.util.TrackingHistoryManager
import com.admin.feature.uichecker.SpacingCheckerFragment
import com.admin.feature.web.history.WebHistoryFragment
import com.admin.feature.web.storage.WebDataStorageFragment
import com.talmetec.firebase.fcm.pushdatashow.PushDataShowFragment
import com.environs.SsgApplication
import com.melvetix.activity.BaseActivity
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.net.capture.ApiHistoryFragment
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import unnamed.DraggableViewManager as AdminOverlay
import unnamed.AdminMenuPrefs as AdminPrefs
import unnamed.NetConfig as ApiCapture
import unnamed.AppEventBus
import unnamed.EventSubscriber as AppEventListener
import unnamed.DeviceInfoUtils as AppInfo
import unnamed.CustomTypefaceSpan
import unnamed.FloatingButtonManager
import unnamed.LogBadgeManager as DebugBadgeHelper
import unnamed.MallManager as MallInfo
import unnamed.EventTag as OnAppEvent
import unnamed.RecentLogQueue as PushDataStore
import kr.co.minolio.R
import unnamed.ScreenNavigator
import unnamed.AppConfig as ServerConfig
import unnamed.AdminPreferences as ToolbarConfig
import unnamed.LongPressHelper as ToolbarTapListener
import unnamed.setBold
import unnamed.setRoundCorners
import unnamed.toPx

class AdminSettingHelper(activity: BaseActivity) : AppEventListener {

    /**
     * Held weakly so the helper does not keep the activity alive. Every method that needs the
     * activity goes through `get()` and does nothing once it has been collected.
     */
    private val activityRef = WeakReference(activity)
    /**
     * The observer feeding the push log badge from `PushDataStore.count`. It is kept so it can be
     * removed before a new one replaces it or when the button is hidden.
     */
    private var countObserver: Observer<Int>? = null
    /**
     * Extra value shown in the toolbar subtitle. It is appended only when it is neither null nor
     * empty.
     */
    private var ckWhere: String? = null

    fun getCkWhere() : String? {
        return ckWhere
    }

    /**
     * Refreshes the toolbar at once so the subtitle shows the new value without waiting for a
     * resume or screen event.
     */
    fun setCkWhere(ckWhere: String?) {
        this.ckWhere = ckWhere
        updateToolbarText()
    }

    /**
     * Runs during construction, so the activity's layout must already contain `adminToolbar`. If
     * `findViewById` returns null, the toolbar setup is skipped and the later `supportActionBar`
     * calls act on whatever action bar the activity has, if any.
     */
    init {
        activity.apply {

            // After `setSupportActionBar`, the `supportActionBar` used here and in the other
            // methods refers to this toolbar.
            activity.findViewById<Toolbar>(R.id.adminToolbar)?.let { toolbar ->
                ToolbarTapListener(toolbar) { openAdminSetting() }
                setSupportActionBar(toolbar)
                try {
                    // `toBitmapOrNull` may yield null, and then no logo is set. Any exception from
                    // the icon lookup or scaling is swallowed, which leaves the toolbar without a
                    // logo.
                    val drawableIcon = activity.packageManager.getApplicationIcon(packageName).toBitmapOrNull()
                    drawableIcon?.let { bitmap ->
                        val size = 30.toPx().roundToInt()
                        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true)
                        val toolbarIconDrawable = BitmapDrawable(resources, resizedBitmap)
                        supportActionBar?.setLogo(toolbarIconDrawable)
                    }
                } catch (_: Exception) {}
            }

            AdminOverlay.setup(activity)

            // Registration is tied to start/stop, so bus events reach this helper only between
            // `onStart` and `onStop`. `onResume` refreshes the text because the stack count or
            // other shown values may have changed while the activity was stopped.
            activity.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
                override fun onStart(owner: LifecycleOwner) {
                    AppEventBus.get().register(this@AdminSettingHelper)
                }

                override fun onResume(owner: LifecycleOwner) {
                    updateToolbarText()
                }

                override fun onStop(owner: LifecycleOwner) {
                    AppEventBus.get().unRegister(this@AdminSettingHelper)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    // Removes this observer from the destroyed lifecycle, dropping the lifecycle's
                    // reference to the observer and, through it, to this helper.
                    owner.lifecycle.removeObserver(this)
                }
            })
        }
    }

    /**
     * Builds the title in one `SpannableStringBuilder`, hands a copy to the action bar, then
     * clears and reuses the same builder for the subtitle. It does nothing when the activity is
     * gone or has no action bar.
     */
    fun updateToolbarText() {
        activityRef.get()?.apply {
            supportActionBar?.let {
                // Indexed by `ServerConfig.SEVER_MODE` below. That value must be a valid index
                // into `server_zone_list`, or the lookup throws.
                val serverNames = SsgApplication.getContext().resources.getTextArray(R.array.server_zone_list)

                var iconEmoji = ""
                // A lock emoji prefix is added whenever `AppInfo.getClassName()` returns anything
                // other than `"AppInfoUtil"`.
                if (AppInfo.getClassName() != "AppInfoUtil") {
                    iconEmoji =  "[\uD83D\uDD10] "
                }

                // Three leading spaces, the optional prefix, the server name in bold, then version
                // name and code. Next comes the market or internal label chosen by
                // `isReleaseBuild()`, then the stack count label and a bold bracketed count. For
                // example, a stack count of 3 shows "[3]", while a count of 0 is shown as "[1]". A
                // calendar emoji ends the title only when `AdminPrefs.moduleCurDate` is not empty.
                val title = SpannableStringBuilder("   ")
                    .append(iconEmoji)
                    .append(
                        serverNames[ServerConfig.SEVER_MODE].toString(),
                        CustomTypefaceSpan(ResourcesCompat.getFont(SsgApplication.getContext(), R.font.gothic_bold)),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    .append(" | ${AppInfo.getVersionName()} (${AppInfo.getVersionCode()})")
                    .append(" : ${SsgApplication.getContext().getString(if ((SsgApplication.getContext() as SsgApplication).isReleaseBuild()) R.string.market else R.string.internal)}")
                    .append(" | ${SsgApplication.getContext().getString(R.string.stack_count)}")
                    .append(
                        "[${if (ScreenNavigator.getStackCount() == 0) 1 else ScreenNavigator.getStackCount() }]",
                        CustomTypefaceSpan(ResourcesCompat.getFont(SsgApplication.getContext(), R.font.gothic_bold)),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    .append(
                        if (AdminPrefs.moduleCurDate.isEmpty()) { "" }
                        else { " \uD83D\uDCC6" }
                    )

                // `SpannableString.valueOf` builds a new `SpannableString` from the builder.
                // Clearing the builder on the next line therefore leaves the shown title intact.
                it.title = SpannableString.valueOf(title)
                // `clear` removes both the text and the spans, so the subtitle starts without the
                // title's bold ranges.
                title.clear()

                // The Float is printed as is, for example 1.0 becomes "1.0" and 1.15 becomes
                // "1.15". Its length sets where the bold span starts.
                val fontScaleString = SsgApplication.getContext().resources.configuration.fontScale.toString()

                // For "   Font Scale : 1.15" the length is 20 and the value's length is 4, so the
                // span covers 16 to 20. The span is set before `ckWhere` is appended, and because
                // it is exclusive at both ends the appended text stays regular.
                title.append("   ")
                    .append("Font Scale : $fontScaleString")
                    .apply {
                        // only the font scale value is drawn in bold
                        setSpan(
                            CustomTypefaceSpan(ResourcesCompat.getFont(SsgApplication.getContext(), R.font.gothic_bold)),
                            length - fontScaleString.length,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (!ckWhere.isNullOrEmpty()) {
                            append(" | CKWHERE : $ckWhere")
                        }
                    }

                it.subtitle = SpannableString.valueOf(title)
            }
        }
    }

    /**
     * Shows the toolbar unless it is force-hidden, refreshes its text, then restores each floating
     * button whose toggle is saved on. Every key here matches the key that the button's disable
     * function saves as false.
     */
    fun onActivityCreated() {
        showAdminToolbar()
        updateToolbarText()

        if (AdminPrefs.getToggleState("ApiHistory")) { showApiMonitoringButton() }
        if (AdminPrefs.getToggleState("EmptyScreenStack")) { showEmptyStackButton() }
        if (AdminPrefs.getToggleState("SPACING_CHECKER")) { showSpacingChecker() }
        if (AdminPrefs.getToggleState("ImageHistory")) { showImageMonitoringButton() }
        if (AdminPrefs.getToggleState("TrackingLog")) { showTrackingMonitoringButton() }
        if (AdminPrefs.getToggleState("Reacting2Data")) { showReactMonitoringButton() }
        if (AdminPrefs.getToggleState("AdpayLog")) { showAdPayMonitoringButton() }
        if (AdminPrefs.getToggleState("AppStorageData")) { showWebDataStorageButton() }
        if (AdminPrefs.getToggleState("WebHistory")) { showWebHistoryButton() }
        if (AdminPrefs.getToggleState("LinkManagerTest")) { showLinkManagerTestButton() }
        if (AdminPrefs.getToggleState("AppStatic")) { showAppStaticButton() }
        if (AdminPrefs.getToggleState("ExternalSdkData")) { showExtLogButton() }
        if (AdminPrefs.getToggleState("PushData")) { showPushLogButton() }
    }

    /**
     * Screen pushes and pops change the stack count shown in the title. The event data is ignored.
     */
    @OnAppEvent(eventTag = "ADD_SCREEN")
    fun onAddScreen(data: Any?) {
        updateToolbarText()
    }

    @OnAppEvent(eventTag = "REMOVE_SCREEN")
    fun onRemoveScreen(data: Any?) {
        updateToolbarText()
    }

    /**
     * Uses the identity hash rather than `hashCode()`, so the value depends only on this instance
     * and matches `getObject` returning the instance itself.
     */
    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    /**
     * Hides only the action bar and leaves the floating buttons as they are.
     */
    fun hideAdminToolbar() {
        (activityRef.get() as? AppCompatActivity)?.apply {
            supportActionBar?.hide()
        }
    }

    /**
     * When `isForceHideToolbar` is true this returns without showing anything. This also applies
     * when it is called from `onActivityCreated`.
     */
    fun showAdminToolbar() {
        if (ToolbarConfig.isForceHideToolbar()) {
            return
        }

        (activityRef.get() as? AppCompatActivity)?.apply {
            supportActionBar?.show()
        }
    }

    /**
     * Pushes the admin setting screen for the top display mall. It passes this helper so that
     * screen can reach the show/hide methods.
     */
    private fun openAdminSetting() {
        activityRef.get()?.apply {
            ScreenNavigator.addScreen(this, AdminSettingFragment.newInstance(MallInfo.getTopDisplayMall(), this@AdminSettingHelper), true)
        }
    }

    /**
     * Buttons are removed by tag, so each hide method must use the same string as its matching
     * show method.
     */
    fun hideReactMonitoringButton() { FloatingButtonManager.removeViewByTag("REACTING") }
    /**
     * Detaches the badge observer before removing the button so count changes stop updating a
     * badge that is no longer shown. The field keeps the old observer, and the next show removes
     * it again before attaching a new one.
     */
    fun hidePushLogButton() {
        countObserver?.let {
            PushDataStore.count.removeObserver(it)
        }

        FloatingButtonManager.removeViewByTag("PUSH_LOG")
    }

    /**
     * Each show method follows the same pattern. The tag identifies the button for removal,
     * `onClick` receives the clicked button's `ClickInfo`, and `onDismiss` calls the companion's
     * disable function. This one's disable function also clears `ReactHistoryManager`.
     */
    fun showReactMonitoringButton() {
        FloatingButtonManager.addView(
            buttonName = "Reacting 2.0",
            tag = "REACTING",
            onClick = ::openReactHistory,
            onDismiss = { disableReactHistory() }
        )
    }

    /**
     * Dismissing this button also clears the stored ad pay history held by `AdPayHistoryManager`.
     */
    fun showAdPayMonitoringButton() {
        FloatingButtonManager.addView(
            buttonName = "Ad Pay",
            tag = "AD_PAY",
            onClick = ::openAdPayHistory,
            onDismiss = { disableAdPayLog() }
        )
    }

    fun hideAdPayMonitoringButton() { FloatingButtonManager.removeViewByTag("AD_PAY") }

    /**
     * Its click handler ignores `ClickInfo` and shows a fragment through the activity's fragment
     * manager.
     */
    fun showLinkManagerTestButton() {
        FloatingButtonManager.addView(
            buttonName = "LinkManager Test",
            tag = "LINK_MANAGER",
            onClick = ::openLinkManagerTest,
            onDismiss = { disableLinkManagerTest() }
        )
    }

    fun hideLinkManagerTestButton() { FloatingButtonManager.removeViewByTag("LINK_MANAGER") }

    /**
     * Dismissing this button only saves the `AppStorageData` toggle as off. No stored data is
     * cleared.
     */
    fun showWebDataStorageButton() {
        FloatingButtonManager.addView(
            buttonName = "앱 저장소",
            tag = "WEB_STORAGE",
            onClick = ::openWebDataStorage,
            onDismiss = { disableWebDataStorage() }
        )
    }

    fun hideWebDataStorageButton() { FloatingButtonManager.removeViewByTag("WEB_STORAGE") }

    fun showWebHistoryButton() {
        FloatingButtonManager.addView(
            buttonName = "Web History",
            tag = "WEB_HISTORY",
            onClick = ::openWebHistory,
            onDismiss = { disableWebHistory() }
        )
    }
    fun hideWebHistoryButton() { FloatingButtonManager.removeViewByTag("WEB_HISTORY") }

    /**
     * Dismissing this button clears `TrackingHistoryManager` before saving the toggle as off.
     */
    fun showTrackingMonitoringButton() {
        FloatingButtonManager.addView(
            buttonName = "Tracking",
            tag = "TRACKING",
            onClick = ::openTrackingHistory,
            onDismiss = { disableTrackingLog() }
        )
    }
    fun hideTrackingMonitoringButton() { FloatingButtonManager.removeViewByTag("TRACKING") }

    /**
     * Clicking this button hides the button itself while the checker screen is open (see
     * `openSpacingChecker`).
     */
    fun showSpacingChecker() {
        FloatingButtonManager.addView(
            buttonName = "Spacing Checker",
            tag = "SPACING",
            onClick = ::openSpacingChecker,
            onDismiss = { disableSpacingChecker() }
        )
    }
    fun hideSpacingChecker() { FloatingButtonManager.removeViewByTag("SPACING") }

    /**
     * Opening does nothing when an `EmptyStackFragment` is already on top (see `openEmptyStack`).
     */
    fun showEmptyStackButton() {
        FloatingButtonManager.addView(
            buttonName = "Empty Stack",
            tag = "EMPTY",
            onClick = ::openEmptyStack,
            onDismiss = { disableEmptyStack() }
        )
    }
    fun hideEmptyStackButton() { FloatingButtonManager.removeViewByTag("EMPTY") }

    fun showImageMonitoringButton() {
        FloatingButtonManager.addView(
            buttonName = "Image History",
            tag = "IMAGE",
            onClick = ::openImageHistory,
            onDismiss = { disableImageHistory() }
        )
    }
    fun hideImageMonitoringButton() { FloatingButtonManager.removeViewByTag("IMAGE") }

    /**
     * Dismissing this button also sets `ApiCapture.CAPTURE` to false, besides saving the toggle.
     */
    fun showApiMonitoringButton() {
        FloatingButtonManager.addView(
            buttonName = "Api",
            tag = "API",
            onClick = ::openApiHistory,
            onDismiss = { disableApiHistory() }
        )
    }
    fun hideApiMonitoringButton() { FloatingButtonManager.removeViewByTag("API") }

    fun showAppStaticButton() {
        FloatingButtonManager.addView(
            buttonName = "Static Json",
            tag = "STATIC",
            onClick = ::openAppStatic,
            onDismiss = { disableAppStatic() }
        )
    }
    fun hideAppStaticButton() { FloatingButtonManager.removeViewByTag("STATIC") }

    /**
     * `addView` may return null. The debug badge is applied only when a view comes back.
     */
    fun showExtLogButton() {
        FloatingButtonManager.addView(
            buttonName = "외부 SDK Log",
            tag = "EXT_LOG",
            onClick = ::openExtLog,
            onDismiss = { disableExtLog() }
        )?.let { DebugBadgeHelper.setDebugBadge(it) }
    }
    fun hideExtLogButton() { FloatingButtonManager.removeViewByTag("EXT_LOG") }

    /**
     * The count badge is added only when the returned view is a `ViewGroup`. Otherwise the button
     * shows no count and no observer is attached.
     */
    fun showPushLogButton() {
        FloatingButtonManager.addView(
            buttonName = "Push Log",
            tag = "PUSH_LOG",
            onClick = ::openPushData,
            onDismiss = { disablePushData() }
        )?.let { button ->
            if (button is ViewGroup) {
                // count badge shown on the push log button
                val badge = AppCompatTextView(button.context).apply {
                    // The value 16 passed through `toPx` serves as both the minimum width and the
                    // fixed height. A single digit therefore makes a circle of radius size/2, and
                    // longer counts stretch into a pill.
                    val size = 16.toPx(context = context)
                    minimumWidth = size.roundToInt()
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE)
                    setBold(true)

                    val pad = 4.toPx(context = context).roundToInt()
                    includeFontPadding = false
                    setPadding(pad, 0, pad, 0)

                    setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP, 10f
                    )

                    // Right gravity with negative top and right margins pushes the badge past the
                    // button's top-right corner.
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, size.roundToInt()
                    ).apply {
                        gravity = Gravity.RIGHT
                        topMargin = -4.toPx().roundToInt()
                        rightMargin = -12.toPx().roundToInt()
                    }

                    setBackgroundResource(R.color.primary)
                    setRoundCorners(size / 2.0f)
                }

                // Turning off child and padding clipping lets the part of the badge outside the
                // button's bounds be drawn.
                button.addView(badge, badge.layoutParams)
                (button as ViewGroup).setClipChildren(false)
                button.setClipToPadding(false)

                // Any earlier observer is removed first, so showing the button twice leaves only
                // the newest badge receiving counts. The new observer is bound to
                // `SsgApplication.sActivityContext` as owner, not to this helper's activity.
                countObserver?.let {
                    PushDataStore.count.removeObserver(it)
                }
                countObserver = Observer<Int> {
                    updateBadge(badge, it)
                }.also {
                    PushDataStore.count.observe(SsgApplication.sActivityContext, it)
                }
            }
        }
    }
    /**
     * A null or non-positive count hides the badge. For example, 0 hides it and 7 shows "7".
     */
    private fun updateBadge(textView: AppCompatTextView, count: Int?) {
        if (count != null && count > 0) {
            textView.isVisible = true
            textView.text = "$count"
        } else {
            textView.isVisible = false
        }
    }

    /**
     * These handlers reach the activity through `SsgApplication.sActivityContext`, not
     * `activityRef`, so they act on whatever activity that field holds at click time.
     */
    companion object {
        /**
         * The clicked button's centre is passed to the viewer along with a dismiss callback that
         * does nothing.
         */
        private fun openReactHistory(it: FloatingButtonManager.ClickInfo) {
            ReactHistoryFragment.newInstance(SsgApplication.sActivityContext, it.centerX, it.centerY) {
                onReactHistoryDismiss()
            }.show()
        }

        private fun onReactHistoryDismiss() {}
        /**
         * Clears the collected reacting data, then saves the `Reacting2Data` toggle as off and
         * notifies listeners of the change.
         */
        private fun disableReactHistory() { ReactHistoryManager.getInstance().clear(); AdminPrefs.saveToggleStateAndNotifyPrefChanged("Reacting2Data", false) }

        private fun openAdPayHistory(it: FloatingButtonManager.ClickInfo) {
            AdPayHistoryFragment.newInstance(SsgApplication.sActivityContext, it.centerX, it.centerY) {
                onAdPayHistoryDismiss()
            }.show()
        }

        private fun onAdPayHistoryDismiss() {}
        private fun disableAdPayLog() {
            AdPayHistoryManager.getInstance().clear()
            AdminPrefs.saveToggleStateAndNotifyPrefChanged("AdpayLog", false)
        }

        private fun openLinkManagerTest(it: FloatingButtonManager.ClickInfo) {
            LinkManagerTestFragment.newInstance().show(SsgApplication.sActivityContext.supportFragmentManager, "LinkManagerTestFragment")
        }
        private fun disableLinkManagerTest() { AdminPrefs.saveToggleStateAndNotifyPrefChanged("LinkManagerTest", false) }


        private fun openTrackingHistory(it: FloatingButtonManager.ClickInfo) {
            TrackingHistoryFragment.newInstance(SsgApplication.sActivityContext, it.centerX, it.centerY) {
                onTrackingHistoryDismiss()
            }.show()
        }

        private fun onTrackingHistoryDismiss() {}
        private fun disableTrackingLog() {
            TrackingHistoryManager.getInstance().clear()
            AdminPrefs.saveToggleStateAndNotifyPrefChanged("TrackingLog", false)
        }

        private fun openWebDataStorage(it: FloatingButtonManager.ClickInfo) {
            WebDataStorageFragment.newInstance(it.centerX, it.centerY)
                .show(SsgApplication.sActivityContext.supportFragmentManager, WebDataStorageFragment.javaClass.simpleName)
        }
        private fun disableWebDataStorage() {
            AdminPrefs.saveToggleStateAndNotifyPrefChanged("AppStorageData", false)
        }

        private fun openWebHistory(it: FloatingButtonManager.ClickInfo) {
            WebHistoryFragment.newInstance(it.centerX, it.centerY)
                .show(SsgApplication.sActivityContext.supportFragmentManager, WebHistoryFragment::class.java.simpleName)
        }
        private fun disableWebHistory() {
            AdminPrefs.saveToggleStateAndNotifyPrefChanged("WebHistory", false)
        }

        /**
         * Hides the clicked floating button, found by its id, while the checker screen is shown.
         * On close, `onSpacingCheckerClose` makes the view with the `ClickInfo`'s id visible
         * again.
         */
        private fun openSpacingChecker(it: FloatingButtonManager.ClickInfo) {
            AdminOverlay.findViewById<View>(it.id)?.apply { visibility = View.GONE }

            ScreenNavigator.addScreen(SsgApplication.sActivityContext, SpacingCheckerFragment.newInstance().setOnCloseEventListener {
                onSpacingCheckerClose(it)
            })
        }

        private fun onSpacingCheckerClose(buttonInfo: FloatingButtonManager.ClickInfo) {
            AdminOverlay.findViewById<View>(buttonInfo.id)?.apply { visibility = View.VISIBLE }
        }

        private fun disableSpacingChecker() {
            AdminPrefs.saveToggleStateAndNotifyPrefChanged("SPACING_CHECKER", false)
        }

        /**
         * Guards against stacking a second empty stack screen when one is already on top.
         */
        private fun openEmptyStack(it: FloatingButtonManager.ClickInfo) {
            if (ScreenNavigator.getTopFragment(SsgApplication.sActivityContext) is EmptyStackFragment) {
                return
            }
            ScreenNavigator.addScreen(SsgApplication.sActivityContext, EmptyStackFragment.newInstance(MallInfo.getPackageMall()))
        }

        private fun disableEmptyStack() {
            AdminPrefs.saveToggleStateAndNotifyPrefChanged("EmptyScreenStack", false)
        }

        private fun openImageHistory(it: FloatingButtonManager.ClickInfo) {
            ImageHistoryFragment.newInstance(SsgApplication.sActivityContext, it.centerX, it.centerY) {
                onImageHistoryDismiss()
            }.show()
        }

        private fun onImageHistoryDismiss() {

        }
        private fun disableImageHistory() { AdminPrefs.saveToggleStateAndNotifyPrefChanged("ImageHistory", false) }

        private fun openApiHistory(it: FloatingButtonManager.ClickInfo) {
            ApiHistoryFragment.newInstance(SsgApplication.sActivityContext, it.centerX, it.centerY) {
                onApiHistoryDismiss()
            }.show()
        }

        private fun onApiHistoryDismiss() {}
        /**
         * Turns off the toggle and also stops capture by setting `ApiCapture.CAPTURE` to false.
         */
        private fun disableApiHistory() { AdminPrefs.saveToggleStateAndNotifyPrefChanged("ApiHistory", false); ApiCapture.CAPTURE = false }

        private fun openExtLog(it: FloatingButtonManager.ClickInfo) {
            // Passes the clicked button's id to the log viewer.
            ExtLogHistoryFragment.newInstance(it.id).show()
        }
        private fun disableExtLog() { AdminPrefs.saveToggleStateAndNotifyPrefChanged("ExternalSdkData", false) }

        private fun openPushData(it: FloatingButtonManager.ClickInfo) {
            PushDataShowFragment.newInstance().show(SsgApplication.sActivityContext)
        }
        /**
         * Clears the stored push data, which drives the badge count, before saving the toggle as
         * off.
         */
        private fun disablePushData() { PushDataStore.clear(); AdminPrefs.saveToggleStateAndNotifyPrefChanged("PushData", false) }

        private fun openAppStatic(it: FloatingButtonManager.ClickInfo) {
            // Opens the static JSON viewer as a full screen, passing the clicked button's id.
            ScreenNavigator.addScreen(SsgApplication.sActivityContext, AppStaticViewerFragment.newInstance(it.id))
        }

        /**
         * Uses an expression body, so it returns whatever the save call returns.
         */
        private fun disableAppStatic() = AdminPrefs.saveToggleStateAndNotifyPrefChanged("AppStatic", false)
    }
}
