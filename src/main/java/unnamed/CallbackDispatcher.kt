/*
 * Fans one button click out to every registered listener in the order they were added; a listener
 * added twice is called twice.
 */
package unnamed

internal class CallbackDispatcher : ButtonClickListener {
    private val callbacks = mutableListOf<ButtonClickListener>()

    override fun onClickButton(buttonType: String, data: Any?) {
        callbacks.forEach { it.onClickButton(buttonType, data) }
    }

    fun addCallback(callback: ButtonClickListener) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: ButtonClickListener) {
        callbacks.remove(callback)
    }
}
