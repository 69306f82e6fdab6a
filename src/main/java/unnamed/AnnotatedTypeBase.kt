/*
 * Abstract delegating simple type whose attribute and nullability replacements must return this
 * same base type, so callers can chain them without casting.
 */
package unnamed

abstract class AnnotatedTypeBase : DelegatingSimpleType(), ViewItemMarker,
    ArgumentsMarker {
    abstract override fun replaceAttributes(newAttributes: AttributeSet2): AnnotatedTypeBase
    abstract override fun makeNullableAsSpecified(nullable: Boolean): AnnotatedTypeBase

    /**
     * Example: one annotation, constructor List, argument Int and nullable gives "[rendered
     * annotation] List<Int>?"; arguments are omitted entirely when empty.
     */
    override fun toString(): String = buildString {
        annotations.forEach {
            val annotationString = AnnotationRenderer.DEBUG_TEXT.renderAnnotation(it)
            append("[$annotationString] ")
        }

        append(constructor)
        if (arguments.isNotEmpty()) arguments.joinTo(this, separator = ", ", prefix = "<", postfix = ">")
        if (isMarkedNullable) append("?")
    }
}
