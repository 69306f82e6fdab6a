package unnamed

/**
 * Opens a landing URL in the app: the native screen its web URL list entry names, or else the
 * web view. params are handed to the link function (e.g. "webForceTitle", "thumbnail").
 */
object UrlOpener {

    /**
     * Returns false only for an empty URL or when the web view could not be opened either.
     */
    @JvmOverloads
    fun openUrl(url: String?, params: Map<String, Any?>? = null): Boolean {
        val landingUrl = url?.trim()
        if (landingUrl.isNullOrEmpty()) return false
        val action = WebActionRouter.checkUrl(WebActionType.PRE_ACTION, landingUrl)
        if (action != null && action.runFunction(landingUrl, params)) {
            return true
        }
        return WebActionRouter.loadWebView(landingUrl, params)
    }
}
