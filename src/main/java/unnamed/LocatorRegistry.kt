/*
 * Gives a lazily created factory that, for a logger, lists the position locators: a Compose
 * locator first, only when Compose is available, then the view locator.
 */
package unnamed

import com.amplitude.android.internal.locators.ComposeViewTargetLocator

object LocatorRegistry {
    private val allLocators: Lazy<(Logger2) -> List<PositionLocator>> = lazy {
        { logger ->
            buildList {
                if (ComposeSupport.isComposeAvailable()) {
                    add(ComposeViewTargetLocator(logger))
                }
                add(ViewPositionLocator())
            }
        }
    }

    val ALL: (Logger2) -> List<PositionLocator> get() = allLocators.value
}
