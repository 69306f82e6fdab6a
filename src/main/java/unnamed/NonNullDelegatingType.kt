/*
 * Wraps a delegate type and always reports it as not marked nullable, even after the delegate is
 * replaced.
 */
package unnamed

internal class NonNullDelegatingType(delegate: AnnotatedTypeBase) : DelegatingSimpleTypeBase(delegate) {
    override val isMarkedNullable: Boolean
        get() = false

    override fun replaceDelegate(delegate: AnnotatedTypeBase): NonNullDelegatingType = NonNullDelegatingType(delegate)
}
