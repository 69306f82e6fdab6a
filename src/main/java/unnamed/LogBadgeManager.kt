/*
 * Counts log entries that have not been read yet and shows that count in a badge on a FrameLayout.
 * enqueue adds to an observable pending buffer, and one shared observer forwards every change in
 * it to the current badge. Reading readableLogList drains that buffer into the kept history, which
 * empties the count. Only one badge at a time receives updates: setDebugBadge rebinds the
 * observer's target, and attach listeners set or clear it as the host view enters or leaves the
 * window.
 */
package unnamed

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.admin.feature.log.ext.util.ExtLogInfo
import kotlin.math.roundToInt

internal object LogBadgeManager {

    private val debugBadgeId = View.generateViewId()       // 개발자 로그 수 뱃지 view id

    // 로그 객체를 일원화 해서 관리하되 이중으로 버퍼를 둠.
    private val logList = ArrayList<ExtLogInfo>()
    /**
     * Holds entries added since the last read; its size is the badge number.
     */
    private val pendingLogs = ObservableArrayList<ExtLogInfo>()

    private val badgeObserver = BadgeCountObserver()

    init {
        pendingLogs.addOnListChangedCallback(badgeObserver)
    }

    fun clear() {
        logList.clear()
        pendingLogs.clear()
    }

    fun enqueue(info: ExtLogInfo) {
        pendingLogs.add(info)
    }

    /**
     * Reading has a side effect: pending entries move into logList and pending is emptied, which
     * hides the badge, and each read returns a new list copy.
     */
    val readableLogList
        get() = logList.run {
            addAll(pendingLogs)
            pendingLogs.clear()
            ArrayList(this)
        }

    /**
     * 카운트 배지를 추가한다.
     */
    fun setDebugBadge(view: View) {

        if (view is FrameLayout) {
            // Any view already carrying the badge id is detached from its parent before a new
            // badge is built.
            var badge: View? = view.findViewById(debugBadgeId)
            if (badge != null && badge.parent is ViewGroup) {
                val parentView = badge.parent as ViewGroup
                parentView.removeView(badge)
            }

            badge = TextView(view.context).apply {
                minimumWidth =
                    16.toPx().roundToInt()
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
                setTextColor(Color.WHITE)
                typeface = ResourcesCompat.getFont(context, FontResourceIds.gothic_bold)
                setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
                gravity = Gravity.CENTER

                setCircle(this)
            }

            // Binds the observer now when the host is on screen; otherwise the bind waits until
            // the host attaches.
            if (view.isAttachedToWindow) {
                badgeObserver.target = badge
                badgeObserver.onChanged(pendingLogs)
            } else {
                view.addOnAttachStateChangeListener(BadgeAttachListener(view, badge))
            }

            // A detached host leaves the observer without a target until its attach listener
            // fires, while an attached host clears the target again when it later detaches.
            if (!view.isAttachedToWindow) {
                badgeObserver.target = null
            } else {
                view.addOnAttachStateChangeListener(BadgeDetachListener(view))
            }

            // The badge sits at the top right with a negative right margin of 14dp, so it
            // overhangs the frame; turning clipping off keeps that overhang visible.
            view.clipToPadding = false
            view.clipChildren = false

            view.addView(
                badge, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    16.toPx().roundToInt()
                ).apply {
                    gravity = Gravity.TOP or Gravity.RIGHT
                    rightMargin =
                        -14.toPx().roundToInt()
                })
        }
    }

    private class BadgeCountObserver : ObservableList.OnListChangedCallback<ObservableList<ExtLogInfo>>() {
        var target: TextView? = null
        override fun onChanged(sender: ObservableList<ExtLogInfo>?) {
            target?.let {
                // Invisible rather than gone keeps the badge's space; the text is the full pending
                // count, recomputed on every kind of list change.
                it.isInvisible = sender.isNullOrEmpty()
                it.text = sender?.size?.toString()
            }
        }

        override fun onItemRangeChanged(sender: ObservableList<ExtLogInfo>?, positionStart: Int, itemCount: Int) {
            onChanged(sender)
        }

        override fun onItemRangeInserted(sender: ObservableList<ExtLogInfo>?, positionStart: Int, itemCount: Int) {
            onChanged(sender)
        }

        override fun onItemRangeMoved(
            sender: ObservableList<ExtLogInfo>?,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            onChanged(sender)
        }

        override fun onItemRangeRemoved(sender: ObservableList<ExtLogInfo>?, positionStart: Int, itemCount: Int) {
            onChanged(sender)
        }
    }

    private class BadgeAttachListener(private val view: View, private val badge: TextView) :
        View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {
            // One-shot: the listener removes itself before binding, so later attaches do not
            // rebind an old badge.
            view.removeOnAttachStateChangeListener(this)
            badgeObserver.target = badge
            badgeObserver.onChanged(pendingLogs)
        }

        override fun onViewDetachedFromWindow(v: View) {

        }

    }

    private class BadgeDetachListener(private val view: View) :
        View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {

        }

        override fun onViewDetachedFromWindow(v: View) {
            view.removeOnAttachStateChangeListener(this)
            badgeObserver.target = null
        }

    }
}
