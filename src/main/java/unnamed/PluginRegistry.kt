/*
 * Keeps an ordered list of plugins and passes events through them in list order. The list is a
 * CopyOnWriteArrayList, so add and remove can run while applyClosure or execute walks a snapshot
 * of the list. execute is a fold: each plugin gets the event the previous one returned. Once any
 * step yields null, every later plugin is skipped.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Class PluginRegistry.
 * @property plugins CopyOnWriteArrayList
 */
class PluginRegistry(@JvmField val plugins: CopyOnWriteArrayList<Plugin> = CopyOnWriteArrayList()) {

    /**
     * add Plugin
     */
    fun add(plugin: Plugin) {
        plugins.add(plugin)
    }

    /**
     * @return number of plugins
     */
    internal fun size() = plugins.size

    /**
     * Apply closure to all plugins
     */
    fun applyClosure(closure: (Plugin) -> Unit) {
        for (plugin in plugins) {
            closure(plugin)
        }
    }

    /**
     * Run event through all plugins
     */
    fun execute(event: BaseEvent): BaseEvent? {
        // Example with three plugins where the second is an EventPlugin returning null: the third
        // sees null and execute returns null.
        return plugins.fold<Plugin, BaseEvent?>(event) { e, plugin ->
            when {
                e == null -> null
                // A destination consumes the event without replacing it. The incoming event goes
                // on unchanged even when process throws, because the exception is only printed.
                plugin is DestinationPlugin -> {
                    try {
                        plugin.process(e)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    e
                }
                // The result of execute is routed by its runtime type to identify, groupIdentify
                // or revenue, and any other non-null type goes to track. That hook's return
                // becomes the next event.
                plugin is EventPlugin -> when (val result = plugin.execute(e)) {
                    is IdentifyEvent -> plugin.identify(result)
                    is GroupIdentifyEvent -> plugin.groupIdentify(result)
                    is RevenueEvent -> plugin.revenue(result)
                    null -> null
                    else -> plugin.track(result)
                }
                else -> plugin.execute(e)
            }
        }
    }

    /**
     * Remove Plugin
     */
    fun remove(plugin: Plugin) = plugins.removeAll { it === plugin }
}
