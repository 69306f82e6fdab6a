package unnamed

/**
 * Told which tab the user picked, by its adapter position.
 */
fun interface TabSelectListener {
    fun tabSelected(position: Int)
}
