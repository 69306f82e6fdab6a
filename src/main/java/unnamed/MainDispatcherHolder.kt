/*
 * Builds the main coroutine dispatcher once when the object is first used. It discovers every
 * MainDispatcherFactory through ServiceLoader and lets the highest-priority one create the
 * dispatcher, passing it the full list. When none is found, or anything throws, it uses the
 * missing-dispatcher fallback.
 */
package unnamed

import kotlinx.coroutines.internal.MainDispatcherFactory
import java.util.ServiceLoader

object MainDispatcherHolder {

    /**
     * The init block is declared before dispatcher, so the property is set before loadDispatcher
     * runs.
     */
    init {
        systemProp("kotlinx.coroutines.fast.service.loader", true)
    }

    @JvmField
    val dispatcher: MainCoroutineDispatcher = loadDispatcher()

    private fun loadDispatcher(): MainCoroutineDispatcher {
        return try {
            val factories =
                ServiceLoader.load(
                    MainDispatcherFactory::class.java,
                    MainDispatcherFactory::class.java.classLoader
                ).iterator().asSequence().toList()

            factories.maxByOrNull { it.loadPriority }
                ?.tryCreateDispatcher(factories)
                ?: createMissingDispatcher()
        } catch (e: Throwable) {
            createMissingDispatcher(cause = e)
        }
    }
}
