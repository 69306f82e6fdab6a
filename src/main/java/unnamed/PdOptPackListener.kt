package unnamed

/**
 * Selection events of the option bar's pack items. [isInitFirst] is true when the pack item itself
 * was chosen, false when one of its child items changed.
 */
interface PdOptPackListener {
    fun onSelectedPackItem(isInitFirst: Boolean) {}
}
