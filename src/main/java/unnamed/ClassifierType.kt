/*
 * Describes a classified type as an annotated element: its classifier, its type arguments, whether
 * it is raw, and its display names.
 */
package unnamed

public interface ClassifierType : AnnotatedElement2 {
    public val classifier: AnnotatedDescriptor?

    public val typeArguments: List<AnnotatedElement2>

    public val isRaw: Boolean

    public val classifierQualifiedName: String

    public val presentableText: String
}
