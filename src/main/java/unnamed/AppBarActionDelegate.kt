/*
 * Drives a floating overlay view and an optional dynamic-message view through weak references, so
 * the delegate never keeps either view alive. Visibility queries look up the group, service and
 * progress children by id under the floating view. Show and hide change the floating view and the
 * message view together. After clearReference, every query returns false and every setter does
 * nothing.
 */
package unnamed

import android.view.View

import androidx.core.view.isVisible

import com.tool.appbar.view.AppBarViewDynamicMessage
import com.tool.appbar.view.AppBarViewGroupEvent
import com.tool.appbar.view.AppBarViewProgress
import com.tool.appbar.view.AppBarViewServiceEvent

import java.lang.ref.WeakReference

class AppBarActionDelegate(
    lyFloating: View,
    vDynamicMessage: AppBarViewDynamicMessage? = null,
) {

    private var viewRef = WeakReference(lyFloating)

    private var messageRef = vDynamicMessage?.let { WeakReference(it) }

    /**
     * Sticky flag that is never reset, so a message view that has never appeared is not forced
     * visible by a later show.
     */
    private var messageShown = false

    fun isAppBarVisible(): Boolean {
        val view = viewRef.get() ?: return false

        val groupView = view.findViewById<AppBarViewGroupEvent>(R.id.appbar_floating_group)
        val serviceView = view.findViewById<AppBarViewServiceEvent>(R.id.appbar_floating_service)

        return groupView?.isVisible == true || serviceView?.isVisible == true
    }

    fun isVisibleProgressBarFloating() : Boolean {
        val view = viewRef.get() ?: return false

        val progress = view.findViewById<AppBarViewProgress>(R.id.vFloatingProgress)

        // The progress bar counts as visible only when neither app bar child is visible, so the
        // app bar takes precedence over it.
        return !isAppBarVisible() && progress != null && progress.isVisible
    }

    fun isActiveFloating(): Boolean {
        return viewRef.get() != null
    }

    fun showFloating() {
        setFloatingVisible(true)
    }


    fun hideFloating() {
        setFloatingVisible(false)
    }

    fun setFloatingVisible(isVisible: Boolean) {
        viewRef.get()?.run {
            this.visibility = if (isVisible) View.VISIBLE else View.GONE
            messageRef?.get()?.apply {
                // This check runs before the message visibility changes, so a hide call first
                // records that the message had been shown.
                if (this.isVisible) messageShown = true
                if (messageShown) {
                    this.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            }
        }
    }

    fun clearReference() {
        viewRef.clear()
    }

    fun updateAppBarViewProgress(){
        this@AppBarActionDelegate.viewRef.get()?.findViewById<AppBarViewProgress>(R.id.vFloatingProgress)?.updateProgress(
            false
        )
    }
}
