package unnamed

/**
 * A category entry whose display is reported to analytics (AnalyticsTracker.sendShowCategory):
 * its id and the reacting area prefix a screen set on it before showing it.
 */
interface ShowCategoryTarget {
    fun getId(): String?

    fun getReactingDepth1(): String?
}
