/*
 * Wraps an AnnotatedTypeBase as a simple type that always reports itself as marked nullable, and
 * keeps that when the delegate is replaced.
 */
package unnamed

class NullableDelegatingType(delegate: AnnotatedTypeBase) : DelegatingSimpleType(delegate) {
    override fun replaceDelegate(delegate: AnnotatedTypeBase) = NullableDelegatingType(delegate)

    override val isMarkedNullable: Boolean
        get() = true
}
