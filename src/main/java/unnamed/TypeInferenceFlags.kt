/*
 * Immutable holder for two boolean options, set once at construction.
 */
package unnamed

class TypeInferenceFlags(
    val leaveNonTypeParameterTypes: Boolean,
    val intersectUpperBounds: Boolean
)
