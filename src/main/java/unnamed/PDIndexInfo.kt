/*
 * Immutable locator of a section key with section and item positions, where NO_INDEX (-1) marks an
 * unset position.
 */
package unnamed

data class PDIndexInfo(val sectionKey: Enum<*>?, val sectionIndex: Int = NO_INDEX, val itemIndex: Int = NO_INDEX) {
    companion object {
        const val NO_INDEX = -1
    }

    override fun toString(): String {
        return "PDIndexInfo(sectionKey=$sectionKey, sectionIndex=$sectionIndex, itemIndex=$itemIndex)"
    }
}
