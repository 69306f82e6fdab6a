package com.tool.gnb

import android.view.View
import unnamed.SeasonLogoUtils
import unnamed.SsgTalkManager as TalkManager

internal class AttachListener(
    private val target: View,
    private val alarmView: GNBAlarmView
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removed on first attach so the observer is registered once, not on every re-attach.
        target.removeOnAttachStateChangeListener(this)
        val fragment = SeasonLogoUtils.findFragment(alarmView)
        fragment?.let {
            TalkManager.observeUnreadMessageCount(it.viewLifecycleOwner, UnreadCountObserver(alarmView))
        }
    }
    override fun onViewDetachedFromWindow(v: View) = Unit
}
