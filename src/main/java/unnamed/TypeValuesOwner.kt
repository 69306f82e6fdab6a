/*
 * Marks a type that exposes its CheckBoxTypeValues through typeValues.
 */
package unnamed

interface TypeValuesOwner {
    val typeValues: CheckBoxTypeValues
}
