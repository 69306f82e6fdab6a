package com.tool.gnb

internal class UnreadCountObserver(
    private val alarmView: GNBAlarmView
) : (Int?) -> Unit {
    /**
     * A null count is treated as zero, leaving only the push count.
     */
    override fun invoke(count: Int?) {
        alarmView.updateBadge(count ?: 0)
    }
}
