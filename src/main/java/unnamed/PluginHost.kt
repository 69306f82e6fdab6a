package unnamed

class PluginHost {
    var userId: String? = null
        set(value) {
            // The field is assigned before notifying, so every plugin receives the new value,
            // including null.
            field = value
            for (plugin in synchronized(plugins) { plugins.toList() }) {
                plugin.onUserIdChanged(field)
            }
        }
    var deviceId: String? = null
        set(value) {
            field = value
            for (plugin in synchronized(plugins) { plugins.toList() }) {
                plugin.onDeviceIdChanged(field)
            }
        }

    val plugins = mutableListOf<AmplitudePlugin>()
    /**
     * add plugin to host
     * plugin will be plugged in current host. the [AmplitudePlugin.setup] will be called immediately
     */
    fun add(plugin: AmplitudePlugin, amplitude: Amplitude): Boolean {
        var result: Boolean
        synchronized(plugins) {
            // Setup runs under the lock and before the plugin is listed, so a plugin is never in
            // the list before its setup.
            plugin.setup(amplitude)
            result = plugins.add(plugin)
        }
        return result
    }

    /**
     * remove plugin from host
     * plugin will be unplugged from current host
     */
    fun remove(plugin: AmplitudePlugin): Boolean {
        var result: Boolean
        synchronized(plugins) {
            // Matches by identity, so every occurrence of this exact instance goes, but
            // equal-but-distinct plugins stay.
            result = plugins.removeAll { it === plugin }
        }
        return result
    }
}
