/*
 * Wraps an AttributeUsage in UsageAttributes, turning a given type parameter into a one-element
 * set and passing null otherwise.
 */
package unnamed

fun AttributeUsage.toAttributes(
    isUseDefault: Boolean = false,
    isVariableAttributesAllowed: Boolean = false,
    typeParameter: AttributeTypeParameter? = null,
): UsageAttributes {
    return UsageAttributes(this, isVariableAttributesAllowed = isVariableAttributesAllowed, isUseDefault = isUseDefault, declarationsWithNoConversion = typeParameter?.let { setOf(it) })
}
