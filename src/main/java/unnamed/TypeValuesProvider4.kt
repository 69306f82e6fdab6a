/*
 * Exposes one IconTypeValues through a read-only property.
 */
package unnamed

interface TypeValuesProvider4 {
    val typeValues: IconTypeValues
}
