/*
 * Contract for types that expose a readable description string.
 */
package unnamed

interface Describable {
    val description: String
}
