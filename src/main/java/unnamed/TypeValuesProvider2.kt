package unnamed

/**
 * Exposes RadioButtonTypeValues to callers through typeValues.
 */
interface TypeValuesProvider2 {
    val typeValues: RadioButtonTypeValues
}
