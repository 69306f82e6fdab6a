package unnamed

/**
 * Describes what a URL-handling function of the link interface does (which screen the URL lands
 * on). Kept at run time so the functions can be listed with their descriptions.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class UrlFuncDescription(val description: String)
