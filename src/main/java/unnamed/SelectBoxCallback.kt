package unnamed

/**
 * A select box of the option header that is told which entry was picked in it.
 */
interface SelectBoxCallback {
    fun onSelectedSelectBox(index: Int)
}
