package unnamed

/**
 * Told which item of an option select layer was chosen.
 */
interface OnSelectBoxEventListener {
    fun onSelectedSelectBox(position: Int)
}
