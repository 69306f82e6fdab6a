package unnamed

/**
 * An entry of a filter spinner of the collect template screen. [key] is the unit type or screen
 * key the entry filters by ("ALL" keeps everything), [uiText] the text shown, and a disabled entry
 * matches nothing in the current data. [tag] holds what the presenter counts per entry.
 */
class CollectFilterItem(
    val key: String?,
    var uiText: String,
    var isEnabled: Boolean,
    var tag: Any? = null
) {

    /** The filter spinners of the collect template screen. */
    enum class FilterType {
        UnitType,
        Screen,
    }

    override fun toString(): String = uiText
}
