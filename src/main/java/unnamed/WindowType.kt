/*
 * Lists window kinds: phone window, popup window, tooltip, toast, or UNKNOWN.
 */
package unnamed

enum class WindowType{
    PHONE_WINDOW, POPUP_WINDOW, TOOLTIP, TOAST, UNKNOWN
}
