/*
 * Implements Window.Callback with bodies that take no action: query and dispatch methods return
 * false, the panel-view and action-mode factories return null, and the notification callbacks are
 * empty.
 */
package unnamed

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

/**
 * An empty implementation of Window.Callback
 */
class NoOpWindowCallback : Window.Callback {
    /**
     * False reports the menu item selection as not handled.
     */
    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return false
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
    }

    override fun onContentChanged() {
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return false
    }

    override fun onSearchRequested(): Boolean {
        return false
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        return false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
    }

    /**
     * False tells the window the key event was not consumed; the other dispatch methods answer the
     * same way for their own events.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return false
    }

    override fun onAttachedToWindow() {
    }

    /**
     * False from creating or preparing a panel menu means the panel is not shown.
     */
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return false
    }

    /**
     * Null means no custom panel view is supplied.
     */
    override fun onCreatePanelView(featureId: Int): View? {
        return null
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return false
    }

    override fun onActionModeFinished(mode: ActionMode?) {
    }

    override fun onActionModeStarted(mode: ActionMode?) {
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun onDetachedFromWindow() {
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        return false
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        return false
    }

    /**
     * Null means this callback starts no action mode, leaving that to the system.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return null
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return null
    }
}
