/*
 * Builds a JSON object element by collecting string-keyed values in a map and wrapping them on
 * build.
 */
package unnamed

class JsonObjectBuilder internal constructor() {

    private val entries = mutableMapOf<String, SerializableValue>()

    /**
     * Putting a key again replaces its value and returns the old one, or null if the key is new.
     */
    fun put(key: String, element: SerializableValue): SerializableValue? = entries.put(key, element)

    fun build(): JsonObjectElement {
        // The builder's own map is passed, without a copy made here.
        return JsonObjectElement(entries)
    }
}
