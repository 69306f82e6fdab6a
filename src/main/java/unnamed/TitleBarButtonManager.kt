package unnamed

import android.view.ViewGroup

/**
 * The right-side buttons of the title bar views that log their clicks through an [OptionReacting].
 * The buttons themselves are made and kept by an [ActionButtonBar] on the same container; this
 * manager keeps each button's reacting and sends it when that button is clicked, before the
 * title bar's callbacks hear of the click.
 */
internal class TitleBarButtonManager(container: ViewGroup) {
    private val buttonBar = ActionButtonBar(container)
    private val reactings = HashMap<String, OptionReacting>()
    private var callback: CallbackDispatcher? = null

    init {
        buttonBar.setCallback(CallbackDispatcher().apply {
            addCallback(object : ButtonClickListener {
                override fun onClickButton(buttonType: String, data: Any?) {
                    ReactingLogger.sendReacting(reactings[buttonType])
                    callback?.onClickButton(buttonType, data)
                }
            })
        })
    }

    fun setCallback(compositeCallback: CallbackDispatcher) {
        callback = compositeCallback
    }

    fun setBridgeCallback(bridgeCallback: BridgeCallback?) {
        buttonBar.setBridgeCallback(bridgeCallback)
    }

    /**
     * A type already shown keeps its button and gets the new data; its reacting is replaced, or
     * dropped when [reacting] is null.
     */
    fun addButton(btnType: String, data: Any?, reacting: OptionReacting?) {
        if (reacting != null) reactings[btnType] = reacting else reactings.remove(btnType)
        buttonBar.addButton(btnType, data)
    }

    fun removeButton(btnType: String) {
        reactings.remove(btnType)
        buttonBar.removeButton(btnType)
    }

    fun removeAllButtons() {
        reactings.clear()
        buttonBar.removeAllButtons()
    }
}
