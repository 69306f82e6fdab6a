package unnamed

import java.io.Serializable

class EnumEntriesList2<E : Enum<E>>(entries: Array<E>) : Serializable {

    /**
     * Taken from the array type, not an element, so this works even for an empty entries array.
     */
    @Suppress("UNCHECKED_CAST")
    private val elementClass: Class<E> = entries.javaClass.componentType!! as Class<E>

    // Rebuilds the entries from the enum class when deserialized
    private fun readResolve(): Any = enumEntries(elementClass.enumConstants)

    companion object {
        private const val serialVersionUID: Long = 0
    }

}
