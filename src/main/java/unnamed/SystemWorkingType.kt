package unnamed

/**
 * What the full-screen notice tells the user; screens pass it by ordinal, so the order is kept.
 * MAINTENANCE: the system is under maintenance (dated message), the button ends the app.
 * SCREEN_BLOCKING: the app can't go on here, the button closes the notice.
 * SCREEN_BLOCKING_N_GO_WEB: the app can't start, the button opens the mobile web and ends the app.
 */
enum class SystemWorkingType {
    MAINTENANCE,
    SCREEN_BLOCKING,
    SCREEN_BLOCKING_N_GO_WEB,
}
