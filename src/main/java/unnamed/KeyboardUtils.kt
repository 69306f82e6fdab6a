package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard and tells whether it is open.
 */
object KeyboardUtils {
    /**
     * The keyboard covers at least this share of the window when it is open; smaller gaps are
     * status and navigation bars.
     */
    private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15f

    /**
     * Whether the keyboard was last shown (true) or hidden (false) through this class, or last
     * measured open by isKeyboardOpen.
     */
    @Volatile
    private var shown = false

    @JvmStatic
    fun isShown(): Boolean = shown

    /**
     * Hides the keyboard from the activity's focused view, or from its window when nothing has
     * focus. A context that is not an activity does nothing.
     */
    @JvmStatic
    fun hide(context: Context?) {
        val activity = context?.findActivity() ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hide(activity, view, null)
    }

    /**
     * Hides the keyboard that view's window shows and clears the view's focus.
     */
    @JvmStatic
    @JvmOverloads
    fun hide(context: Context?, view: View?, resultReceiver: ResultReceiver? = null) {
        if (context == null || view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0, resultReceiver)
        view.clearFocus()
        shown = false
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        hide(activity)
    }

    /**
     * Shows the keyboard for the activity's focused view.
     */
    @JvmStatic
    fun show(context: Context?) {
        val activity = context?.findActivity() ?: return
        show(activity, activity.currentFocus ?: return, null)
    }

    /**
     * Focuses view and shows the keyboard for it.
     */
    @JvmStatic
    @JvmOverloads
    fun show(context: Context?, view: View?, resultReceiver: ResultReceiver? = null) {
        if (context == null || view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        view.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT, resultReceiver)
        shown = true
    }

    /**
     * Measures the activity's window: the keyboard is open when the visible frame is shorter than
     * the root view by more than KEYBOARD_MIN_HEIGHT_RATIO of its height.
     */
    @JvmStatic
    fun isKeyboardOpen(context: Context?): Boolean {
        val rootView = context?.findActivity()?.window?.decorView?.rootView ?: return false
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val rootHeight = rootView.height
        if (rootHeight <= 0) return false
        val open = rootHeight - visible.height() > rootHeight * KEYBOARD_MIN_HEIGHT_RATIO
        shown = open
        return open
    }

    @JvmStatic
    fun isKeyboardClosed(context: Context?): Boolean = !isKeyboardOpen(context)

    private fun Context.findActivity(): Activity? {
        var current: Context? = this
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}

/** Whether the soft keyboard is open over this context's activity window; false without an activity. */
fun Context?.isKeyboardOpen(): Boolean = KeyboardUtils.isKeyboardOpen(this)
