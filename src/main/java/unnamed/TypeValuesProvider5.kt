/*
 * Exposes the button type values that an implementer provides.
 */
package unnamed

interface TypeValuesProvider5 {
    val typeValues: ButtonTypeValues
}
