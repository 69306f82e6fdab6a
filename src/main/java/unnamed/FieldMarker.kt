package unnamed

/**
 * Marks a field; readable at runtime.
 */
@Target(AnnotationTarget.FIELD)
annotation class FieldMarker1
