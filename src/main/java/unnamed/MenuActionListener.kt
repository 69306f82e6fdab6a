/*
 * Receives menu item events: detail and checker button taps, toggle changes and submitted URLs.
 */
package unnamed

import com.tool.component.ButtonComponent

interface MenuActionListener {
    fun onDetailClicked(menuItem: MenuItem2)
    fun onCheckerButtonClicked(menuItem: MenuItem2, button: ButtonComponent)
    fun onToggleChanged(menuItem: MenuItem2, isEnabled: Boolean)
    fun onUrlSubmitted(menuItem: MenuItem2, url: String)
}
