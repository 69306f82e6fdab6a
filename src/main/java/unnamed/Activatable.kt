/*
 * Keeps an on/off flag; only while it is on does emitSignal pass a Plugin's signal to its
 * amplitude.
 */
package unnamed

interface Activatable {
    var active: Boolean

    fun activate() {
        active = true
    }

    fun deactivate() {
        active = false
    }

    fun Plugin.emitSignal(signal: Signal) {
        if (active) {
            amplitude.emitSignal(signal)
        }
    }
}
