package unnamed

import unnamed.SnsClickType as ClickType2

/**
 * Callbacks for show and click events, each keyed by a type.
 */
interface TypeEventListener {
    fun show(type: ShowType)
    fun click(type: ClickType2)
}
