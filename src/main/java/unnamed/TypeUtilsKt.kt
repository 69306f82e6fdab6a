/*
 * Extension helpers that rebuild a type with new arguments or annotations and return the receiver
 * itself when nothing changes. The general replace unwraps the type, then either rebuilds a simple
 * type directly or rebuilds both bounds of a flexible type through the simple-type overload.
 */
package unnamed

fun AbstractSimpleType.asSimpleType(): AnnotatedTypeBase = unwrap() as? AnnotatedTypeBase ?: throw IllegalStateException("This is should be simple type: $this".toString())

@JvmOverloads
fun AbstractSimpleType.replace(
        newArguments: List<TypeProjection> = arguments,
        newAnnotations: Annotations = annotations,
        newArgumentsForUpperBound: List<TypeProjection> = newArguments
): AbstractSimpleType {
    // Sameness is checked by identity, so an equal but distinct argument list or annotations
    // object still causes a rebuild.
    if ((newArguments.isEmpty() || newArguments === arguments) && newAnnotations === annotations) return this
    // Filtered annotations that are empty become Annotations.EMPTY; all other annotations are kept
    // as given.
    val newAttributes = attributes.replaceAnnotations(newAnnotations.takeIf { it !is FilteredAnnotations || !it.isEmpty() } ?: Annotations.EMPTY)
    val unwrappedType = unwrap()
    // For a delegating type the upper bound uses newArgumentsForUpperBound, which defaults to
    // newArguments; any other unwrapped kind throws.
    return when (unwrappedType) {
        is AnnotatedTypeBase -> unwrappedType.replace(newArguments, newAttributes)
        is DelegatingType -> FlexibleTypeFactory2.flexibleType(
                unwrappedType.lowerBound.replace(newArguments, newAttributes),
                unwrappedType.upperBound.replace(newArgumentsForUpperBound, newAttributes))
        else -> throw AppException2()
    }
}

fun AnnotatedTypeBase.replace(newArguments: List<TypeProjection> = arguments, newAttributes: AttributeSet2 = attributes): AnnotatedTypeBase {
    if (newArguments.isEmpty() && newAttributes === attributes) return this
    // With no new arguments only the attributes change; error types accept argument replacement
    // alone, and all other types are rebuilt from the same constructor with their nullability
    // kept.
    if (newArguments.isEmpty()) return replaceSimpleTypeAttributes(newAttributes)
    if (this is ErrorType2) return replaceArguments(newArguments)
    return FlexibleTypeFactory2.simpleType(newAttributes, constructor, newArguments, isMarkedNullable)
}
