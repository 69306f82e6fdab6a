/*
 * Passes each keyboard height event to every registered KeyboardCallback. The callbacks are held
 * in an ArraySet, so a callback added twice is stored once.
 */
package unnamed

import androidx.collection.ArraySet

class KeyboardHeightDispatcher : KeyboardCallback {

    private val listeners = ArraySet<KeyboardCallback>()

    private fun handleDispatchError(e: Exception) {
        // An exception from any listener ends the loop, so later listeners are not called. It is
        // rethrown as IllegalStateException only when SEVER_MODE is nonzero.
        if (AppConfig.SEVER_MODE != 0) {
            throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported :\n$e", e)
        }
    }

    /**
     * Gives false for a null callback or one already present.
     */
    fun addCallback(callback: KeyboardCallback?) = callback?.let { listeners.add(it) } ?: false

    fun clear() = listeners.clear()

    override fun onKeyboardHeightChanged(isShown: Boolean, height: Int, orientation: Int) {
        try {
            listeners.forEach {
                it.onKeyboardHeightChanged(isShown, height, orientation)
            }
        } catch (e: Exception) {
            handleDispatchError(e)
        }
    }

    fun removeCallback(callback: KeyboardCallback?) = callback?.let { listeners.remove(it) } ?: false
}
