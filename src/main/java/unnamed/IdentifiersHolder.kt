/*
 * Holds an optional identifiers string, null by default, plus an empty companion.
 */
package unnamed

class IdentifiersHolder(val identifiers: String? = null) {
    companion object
}
