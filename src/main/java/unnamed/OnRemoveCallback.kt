package unnamed

/**
 * Told when the server has removed the item the user asked to remove.
 */
interface OnRemoveCallback {
    fun onRemoved()
}
