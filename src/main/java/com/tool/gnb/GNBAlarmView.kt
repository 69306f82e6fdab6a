package com.tool.gnb

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import unnamed.AdminHost
import unnamed.AppUrls
import unnamed.ButtonColorSet
import unnamed.EventBus
import unnamed.EventRegistrationHelper
import unnamed.EventTag
import unnamed.GnbAlarmBinding
import unnamed.MallManager
import unnamed.SsgPrefs as PushPrefs
import unnamed.ScreenLogBuilder
import unnamed.SeasonLogoUtils
import unnamed.StringResourceIds
import unnamed.SsgTalkManager as TalkManager
import unnamed.UrlOpener
import unnamed.sendReacting

@StabilityInferred(parameters = 0)
class GNBAlarmView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AdminHost {
    private val displayMall by lazy {
        MallManager.getTopDisplayMall()
    }
    private val vBinding by lazy {
        GnbAlarmBinding.inflate(LayoutInflater.from(context), this)
    }
    private val reactingTracker = ScreenLogBuilder(this, "00042_000000090") // 리액팅 로그 호출하는데 필요

    init {

        // A view is usually not yet attached while its constructor runs, so the unread-count
        // observation normally waits for AttachListener. Either way it is tied to the fragment's
        // view lifecycle and is skipped when no fragment is found.
        if (isAttachedToWindow) {
            val fragment = SeasonLogoUtils.findFragment(this)
            fragment?.let {
                TalkManager.observeUnreadMessageCount(it.viewLifecycleOwner, UnreadCountObserver(this))
            }
        } else {
            addOnAttachStateChangeListener(AttachListener(this, this))
        }
        with(vBinding) {
            bcAlarm.setOnClickListener { view ->
                sendReacting(
                    "t00060",
                    logData,
                    arrayOf(UnitTextInfo("tarea_addt_val", "알림함"))
                )
                clearPushCount()
                UrlOpener.openUrl(AppUrls.pushAlarmURL)
            }
        }
    }

    // The "new" suffix follows badge visibility, so this must run after every badge change.
    private fun updateContentDescription() {
        val string = buildString {
            append(context.getString(StringResourceIds.accessibility_gnb_alarm))
            if (vBinding.ncBadge.isVisible) {
                append(", ")
                append(context.getString(StringResourceIds.accessibility_gnb_alarm_new))
            }
        }
        vBinding.bcAlarm.contentDescription = string
    }

    val buttonType
        get() = vBinding.bcAlarm.buttonType

    // Button and badge are hidden when the top display mall's siteNo is "7013". displayMall is
    // read once per view.
    fun isNotDefaultMall() = "7013" != displayMall.siteNo

    fun updateBadge(count: Int) {
        if (isNotDefaultMall()) {
            // The badge shows when the stored push count plus the unread count is positive. For
            // example, 0 pushes and 3 unread makes it visible.
            vBinding.ncBadge.isVisible = PushPrefs.getPushGnbCount() + count > 0
        } else {
            vBinding.ncBadge.isVisible = false
        }
        updateContentDescription()
    }

    override fun getHashCode(): Int = System.identityHashCode(this)

    override fun getObject(): Any = this

    fun clearPushCount() {
        PushPrefs.setPushGnbCount(0)
        receiveNewPush()
    }

    override fun onAttachedToWindow() {
        // Registered only while attached, so UPDATE_PUSH_STATUS events reach receiveNewPush
        // without the bus referencing a detached view.
        EventBus.get().register(
            this,
            EventRegistrationHelper.getRegistClass(this, GNBAlarmView::class.java)
        )
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(
            this,
            EventRegistrationHelper.getRegistClass(this, GNBAlarmView::class.java)
        )
        super.onDetachedFromWindow()
    }

    @EventTag(eventTag = "UPDATE_PUSH_STATUS")
    fun receiveNewPush() {
        if (isNotDefaultMall()) {
            // Only the stored push count is considered here, so this event can hide a badge that
            // updateBadge showed for unread messages alone.
            vBinding.ncBadge.isVisible = PushPrefs.getPushGnbCount() > 0
        } else {
            vBinding.ncBadge.isVisible = false
        }
        updateContentDescription()
    }

    fun setColorSet(colorSet: ButtonColorSet) {
        vBinding.bcAlarm.normalSet = colorSet
    }


    fun setVisibility() {
        vBinding.bcAlarm.isVisible = isNotDefaultMall()
        vBinding.ncBadge.isVisible = isNotDefaultMall() && PushPrefs.getPushGnbCount() > 0
        updateContentDescription()
    }

    private val logData: ReactingLogData?
        get() = reactingTracker.logBuilder?.setDtlInfo(ReactingLogData.DtlInfo("text"))?.get()
}
