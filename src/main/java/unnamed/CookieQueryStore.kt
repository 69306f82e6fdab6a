package unnamed

/**
 * Keeps the cookie viewer's last search text for the life of the process, so reopening the viewer
 * restores it. Null until a viewer has been closed once.
 */
object CookieQueryStore {
    var cookieQuery: String? = null
}
