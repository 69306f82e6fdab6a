package unnamed

/**
 * UrlOpener under the name the stack manager uses.
 */
object UrlNavigator {

    @JvmOverloads
    fun openUrl(url: String?, params: Map<String, Any?>? = null): Boolean = UrlOpener.openUrl(url, params)
}
