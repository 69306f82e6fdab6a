package unnamed

/**
 * Clicks on the app bar's buttons: AppBarViewBack reports its back button and AppBarViewTop its
 * scroll-to-top button. App bar containers hand one listener down to all their bars.
 *
 * Both clicks do nothing unless overridden, so a screen overrides only the ones it handles.
 */
interface AppBarEventListener {

    fun onAppbarGoBackClick() {
    }

    fun onAppbarTopClick() {
    }

    /**
     * A listener to subclass (Java callers included) that ignores both clicks.
     */
    open class Adapter : AppBarEventListener {
        override fun onAppbarGoBackClick() {
        }

        override fun onAppbarTopClick() {
        }
    }
}
