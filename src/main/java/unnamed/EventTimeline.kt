/*
 * Runs Amplitude events through plugin registries grouped by type. add sets up a plugin with the
 * amplitude instance and files it under its type. process then passes an event through Before,
 * Enrichment and Destination in that order.
 */
package unnamed

import com.amplitude.core.Amplitude
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin

open class EventTimeline {
    /**
     * This must be assigned before add or process is called, or the lateinit access throws.
     */
    lateinit var amplitude: Amplitude
    internal val plugins: Map<Plugin.Type, PluginRegistry> = mapOf(
        Plugin.Type.Before to PluginRegistry(),
        Plugin.Type.Enrichment to PluginRegistry(),
        Plugin.Type.Destination to PluginRegistry(),
        Plugin.Type.Utility to PluginRegistry()
    )

    private fun applyMediator(mediator: PluginRegistry?, event: BaseEvent?): BaseEvent? {
        // A null event skips the registry, so once a stage yields null, each later stage also gets
        // null.
        return event?.let { mediator?.execute(it) }
    }

    fun add(plugin: Plugin) {
        plugin.setup(amplitude)
        plugins[plugin.type]?.add(plugin)
    }

    fun applyClosure(closure: (Plugin) -> Unit) {
        plugins.forEach { (_, plugin) -> plugin.applyClosure(closure) }
    }

    fun applyPlugins(type: Plugin.Type, event: BaseEvent?): BaseEvent? {
        return applyMediator(plugins[type], event)
    }

    open fun process(incomingEvent: BaseEvent) {
        // An opted-out configuration drops the event before any plugin sees it, and Utility
        // plugins never run in process.
        if (amplitude.configuration.optOut) {
            return
        }
        var event: BaseEvent? = incomingEvent
        event = applyPlugins(Plugin.Type.Before, event)
        event = applyPlugins(Plugin.Type.Enrichment, event)
        applyPlugins(Plugin.Type.Destination, event)
    }

    fun remove(plugin: Plugin) {
        this.plugins.forEach { (_, timeline) ->
            if (timeline.remove(plugin)) {
                plugin.teardown()
            }
        }
    }
}
