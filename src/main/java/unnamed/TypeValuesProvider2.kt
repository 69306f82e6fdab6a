package unnamed

/**
 * Exposes RadioButtonTypeValues to callers through getTypeValues.
 */
interface TypeValuesProvider2 {
    fun getTypeValues(): RadioButtonTypeValues
}
